package valsalio.visitor;

/**
 * Counts heap and stack loads and stores through four increment methods and prints them one per
 * line; Main prints it only with -v.
 */
public class Statistics {
	int heapLoads, heapStores, stackLoads, stackStores;

	public void addLoadFromHeap() {
		heapLoads++;
	}

	public void addStoreToHeap() {
		heapStores++;
	}

	public void addLoadFromStack() {
		stackLoads++;
	}

	public void addStoreToStack() {
		stackStores++;
	}

	public String toString() {
		return "Heap loads: " + heapLoads + "\nHeap stores: " + heapStores
				+ "\nStack loads: " + stackLoads + "\nStack stores: " + stackStores;
	}
}
