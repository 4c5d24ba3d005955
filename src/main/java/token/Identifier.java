/*
 * Wraps the name of an identifier; toString returns the name unchanged.
 */
package token;

public class Identifier {
	String name;

	public Identifier(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
