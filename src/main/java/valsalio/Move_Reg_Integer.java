/*
 * Sets register lhs to a constant; the parser picks it when the token after = is an optional minus
 * followed by digits.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Move_Reg_Integer extends Instruction {
	public Register lhs;
	public int rhs;

	public Move_Reg_Integer(Register lhs, int rhs) {
		this.lhs = lhs;
		this.rhs = rhs;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return lhs + " = " + rhs;
	}
}
