package valsalio.visitor;

import java.util.Map;

import valsalio.Block;

import value.Value;

/**
 * Groups a Block, a map from names to Values and an int pc, all set by the constructor.
 */
public class LocalState {
	Block block;
	Map<String,Value> env;
	int pc;

	public LocalState(Block block, Map<String,Value> env, int pc) {
		this.block = block;
		this.env = env;
		this.pc = pc;
	}
}
