/*
 * Value holding a heap address and an offset; toString prints both numbers with labels.
 */
package value;

public class HeapAddressWithOffset implements Value {
	public int heapAddress, offset;

	public HeapAddressWithOffset(int heapAddress, int offset) {
		this.heapAddress = heapAddress;
		this.offset = offset;
	}

	public String toString() {
		return "heap " + heapAddress + " offset " + offset;
	}
}
