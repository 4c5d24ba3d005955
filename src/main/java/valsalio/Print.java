/*
 * Instruction that prints the value in register content; the parser reads it as print followed by
 * one register in parentheses.
 */
package valsalio;

import token.Register;

import valsalio.visitor.Visitor;

public class Print extends Instruction {
	public Register content;

	public Print(Register content) {
		this.content = content;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return "print(" + content + ")";
	}
}
