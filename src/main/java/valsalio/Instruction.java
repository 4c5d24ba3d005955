/*
 * Base of all instructions; each subclass passes itself to the Visitor overload for its own type.
 */
package valsalio;

import valsalio.visitor.Visitor;

public abstract class Instruction {
	public abstract void accept(Visitor v);
}
