/*
 * Copies one register into another; the parser picks it only when both names are in
 * Registers.riscVregs.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Move_Reg_Reg extends Instruction {
	public Register lhs, rhs;

	public Move_Reg_Reg(Register lhs, Register rhs) {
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
