/*
 * Copies register rhs into identifier lhs; the parser builds it for a = b whenever a is not in
 * Registers.riscVregs.
 */
package valsalio;

import token.Identifier;
import token.Register;

import valsalio.visitor.Visitor;

public class Move_Id_Reg extends Instruction {
	public Identifier lhs;
	public Register rhs;

	public Move_Id_Reg(Identifier lhs, Register rhs) {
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
