/*
 * Wraps a function name as a Value; toString returns the name unchanged.
 */
package token;

import value.Value;

public class FunctionName implements Value {
	String name;

	public FunctionName(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
