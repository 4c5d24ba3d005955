/*
 * Writes register rhs to the word at base plus a constant offset; the parser recognizes its source
 * form, [base + offset] = rhs, by the opening bracket.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Store extends Instruction {
	public Register base;
	public int offset;
	public Register rhs;

	public Store(Register base, int offset, Register rhs) {
		this.base = base;
		this.offset = offset;
		this.rhs = rhs;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return "[" + base + " + " + offset + "] = " + rhs;
	}
}
