/*
 * Instruction that sets lhs to arg1 times arg2; the parser builds it for the * operator, and
 * accept calls the Visitor's Multiply overload.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Multiply extends Instruction {
	public Register lhs, arg1, arg2;

	public Multiply(Register lhs, Register arg1, Register arg2) {
		this.lhs = lhs;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return lhs + " = " + arg1 + " * " + arg2;
	}
}
