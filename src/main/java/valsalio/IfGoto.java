/*
 * Jump to label guarded by register condition; toString prints if0, the keyword the parser reads,
 * and Checker checks the label as for Goto.
 */
package valsalio;

import token.Label;
import token.Register;

import valsalio.visitor.Visitor;

public class IfGoto extends Instruction {
	public Register condition;
	public Label label;

	public IfGoto(Register condition, Label label) {
		this.condition = condition;
		this.label = label;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return "if0 " + condition + " goto " + label;
	}
}
