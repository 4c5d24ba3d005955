package value;

/**
 * Value wrapping a plain int; toString prints it in decimal.
 */
public class IntegerConstant implements Value {
	public int i;

	public IntegerConstant(int i) {
		this.i = i;
	}

	public String toString() {
		return Integer.toString(i);
	}
}
