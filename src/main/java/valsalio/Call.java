/*
 * Instruction that calls the function held in register callee with the listed identifiers and sets
 * lhs to the result.
 */
package valsalio;

import java.util.List;

import token.Identifier;
import token.Register;

import valsalio.visitor.Visitor;

public class Call extends Instruction {
	public Register lhs, callee;
	public List<Identifier> args;

	public Call(Register lhs, Register callee, List<Identifier> args) {
		this.lhs = lhs;
		this.callee = callee;
		this.args = args;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	/**
	 * Arguments are joined with single spaces, so args x and y print as lhs = call callee(x y).
	 */
	public String toString() {
		return lhs + " = call " + callee + "(" + String.join(" ", args.stream().map(Object::toString).toList()) + ")";
	}
}
