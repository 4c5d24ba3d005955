/*
 * Holds one parsed function: its name, its formal parameters in order and its body block, all read
 * directly by Checker and GetFunctionDecl.
 */
package valsalio;

import java.util.List;

import token.FunctionName;
import token.Identifier;

public class FunctionDecl {
	public FunctionName functionName;
	public List<Identifier> formalParameters;
	public Block block;

	public FunctionDecl(FunctionName functionName, List<Identifier> formalParameters, Block block) {
		this.functionName = functionName;
		this.formalParameters = formalParameters;
		this.block = block;
	}
}
