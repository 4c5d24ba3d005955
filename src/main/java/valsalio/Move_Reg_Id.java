/*
 * Copies identifier rhs into register lhs; the parser picks it for a = b when a is a listed
 * register and b is not.
 */
package valsalio;

import token.Identifier;
import token.Register;

import valsalio.visitor.Visitor;

public class Move_Reg_Id extends Instruction {
	public Register lhs;
	public Identifier rhs;

	public Move_Reg_Id(Register lhs, Identifier rhs) {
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
