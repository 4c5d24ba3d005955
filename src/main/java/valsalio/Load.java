/*
 * Instruction that reads into lhs the word at base plus a constant offset, printed as lhs = [base
 * + offset], the form the parser reads.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Load extends Instruction {
	public Register lhs, base;
	public int offset;

	public Load(Register lhs, Register base, int offset) {
		this.lhs = lhs;
		this.base = base;
		this.offset = offset;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return lhs + " = [" + base + " + " + offset + "]";
	}
}
