/*
 * Instruction that sets lhs from an allocation sized by register size, printed in the source form
 * lhs = alloc(size).
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Alloc extends Instruction {
	public Register lhs, size;

	public Alloc(Register lhs, Register size) {
		this.lhs = lhs;
		this.size = size;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return lhs + " = alloc(" + size + ")";
	}
}
