/*
 * Finds the index of a label's LabelInstr in a block, leaving result at -1 when absent. It must be
 * accepted by a Block directly; with a repeated label the last index wins, as the loop does not
 * stop early.
 */
package valsalio.visitor;

import token.Label;

import valsalio.Block;
import valsalio.Instruction;
import valsalio.LabelInstr;

public class Find extends DoNothing {
	Label label;
	int result = -1;

	public Find(Label label) {
		this.label = label;
	}

	public void visit(Block n) {
		for(int i=0; i<n.instructions.size(); i++) {
			Instruction in = n.instructions.get(i);
			if(in instanceof LabelInstr && ((LabelInstr) in).label.toString().equals(label.toString())) {
				result = i;
			}
		}
	}
}
