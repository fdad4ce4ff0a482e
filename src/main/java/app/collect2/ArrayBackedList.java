/*
 * Exposes the first length slots of an array as a ReadOnlyList that starts at index zero and is
 * not a view; EMPTY wraps a zero-length array.
 */
package app.collect2;

public final class ArrayBackedList extends ReadOnlyList {
	public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);
	public final transient Object[] elements;
	public final transient int length;

	
	public ArrayBackedList(Object[] elements, int length) {
		this.elements = elements;
		this.length = length;
	}

	@Override
	public final Object[] backingArray() {
		return this.elements;
	}

	@Override
	public final int startIndex() {
		return 0;
	}

	@Override
	public final int endIndex() {
		return this.length;
	}

	@Override
	public final boolean isView() {
		return false;
	}

	@Override
	public final int copyTo(Object[] array) {
		Object[] source = this.elements;
		int count = this.length;
		System.arraycopy(source, 0, array, 0, count);
		return count;
	}

	@Override
	public final Object get(int index) {
		common.Checks.checkElementIndex(index, this.length);
		return this.elements[index];
	}

	@Override
	public final int size() {
		return this.length;
	}
}
