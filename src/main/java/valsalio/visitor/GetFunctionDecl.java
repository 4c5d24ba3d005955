package valsalio.visitor;

import token.FunctionName;

import valsalio.FunctionDecl;
import valsalio.Program;

/**
 * Looks up a function declaration by name string in a Program; result stays null when none
 * matches, and with duplicates the last match wins.
 */
public class GetFunctionDecl extends DoNothing {
	FunctionName name;
	FunctionDecl result;

	public GetFunctionDecl(FunctionName name) {
		this.name = name;
	}

	public void visit(Program n) {
		for(FunctionDecl fd: n.funDecls) {
			if(fd.functionName.toString().equals(name.toString())) {
				result = fd;
			}
		}
	}
}
