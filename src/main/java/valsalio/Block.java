/*
 * Holds a function body: its instructions in order and the identifier written after return. accept
 * hands over the whole block, so a visitor such as Find walks the list itself.
 */
package valsalio;

import java.util.List;

import token.Identifier;

import valsalio.visitor.Visitor;

public class Block {
	public List<Instruction> instructions;
	public Identifier return_id;

	public Block(List<Instruction> instructions, Identifier return_id) {
		this.instructions = instructions;
		this.return_id = return_id;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}
}
