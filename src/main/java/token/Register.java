/*
 * Wraps a register name; toString returns the name unchanged.
 */
package token;

public class Register {
	String name;

	public Register(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
