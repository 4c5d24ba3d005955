/*
 * Holds the parsed functions in source order; Checker and GetFunctionDecl both walk this list.
 */
package valsalio;

import java.util.List;

import valsalio.visitor.Visitor;

public class Program {
	public List<FunctionDecl> funDecls;

	public Program(List<FunctionDecl> funDecls) {
		this.funDecls = funDecls;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}
}
