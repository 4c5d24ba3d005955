/*
 * Walks each function's instructions and, for every Goto and IfGoto, checks with a fresh Find that
 * the label is defined in that same function, adding a message to the shared ErrorReport when it
 * is not. current is set before a function's instructions are visited because check reads it;
 * other instruction types reach the empty DoNothing methods.
 */
package valsalio.visitor;

import errors.ErrorReport;

import token.Label;

import valsalio.FunctionDecl;
import valsalio.Goto;
import valsalio.IfGoto;
import valsalio.Instruction;
import valsalio.Program;

public class Checker extends DoNothing {
	ErrorReport report;
	FunctionDecl current;

	public Checker(ErrorReport report) {
		this.report = report;
	}

	public void visit(Program n) {
		for(FunctionDecl fd: n.funDecls) {
			current = fd;
			for(Instruction i: fd.block.instructions) {
				i.accept(this);
			}
		}
	}

	public void visit(Goto n) {
		check(n.label);
	}

	public void visit(IfGoto n) {
		check(n.label);
	}

	// Interpreter.visit(Goto) looks for the label in the current function only.
	void check(Label label) {
		Find f = new Find(label);
		current.block.accept(f);
		// Find leaves result at -1 when no LabelInstr in the block has this name.
		if(f.result < 0) {
			report.addError("Label " + label + " is not defined in function " + current.functionName);
		}
	}
}
