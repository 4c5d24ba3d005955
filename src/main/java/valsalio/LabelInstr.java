/*
 * Marks a jump target inside a block; Find gives its index in the instruction list as the label's
 * position.
 */
package valsalio;

import token.Label;

import valsalio.visitor.Visitor;

public class LabelInstr extends Instruction {
	public Label label;

	public LabelInstr(Label label) {
		this.label = label;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return label + ":";
	}
}
