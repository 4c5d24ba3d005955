/*
 * Puts a reference to a function into register lhs; the source form is lhs = @name, and a Call can
 * later take its callee from that register.
 */
package valsalio;

import token.FunctionName;
import token.Register;

import valsalio.visitor.Visitor;

public class Move_Reg_FuncName extends Instruction {
	public Register lhs;
	public FunctionName rhs;

	public Move_Reg_FuncName(Register lhs, FunctionName rhs) {
		this.lhs = lhs;
		this.rhs = rhs;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return lhs + " = @" + rhs;
	}
}
