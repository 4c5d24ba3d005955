/*
 * Jump to a label; Checker reports the label when the current function's block does not define it.
 */
package valsalio;

import token.Label;

import valsalio.visitor.Visitor;

public class Goto extends Instruction {
	public Label label;

	public Goto(Label label) {
		this.label = label;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return "goto " + label;
	}
}
