/*
 * Wraps a label name; Find compares labels through this toString, since no equals is defined.
 */
package token;

public class Label {
	String name;

	public Label(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
