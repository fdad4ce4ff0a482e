/*
 * Views a slice of a parent list by adding subOffset to each index; its bounds come from the
 * parent's start index plus the offset.
 */
package app.collect2;

public final class SubList extends ReadOnlyList {
	public final ReadOnlyList parent;
	public final transient int subOffset;
	public final transient int length;

	public SubList(ReadOnlyList parent, int offset, int length) {
		this.parent = parent;
		this.subOffset = offset;
		this.length = length;
	}

	@Override
	public final Object[] backingArray() {
		return parent.backingArray();
	}

	@Override
	public final int startIndex() {
		return parent.startIndex() + subOffset;
	}

	@Override
	public final int endIndex() {
		return parent.startIndex() + subOffset + length;
	}

	@Override
	public final boolean isView() {
		return true;
	}

	@Override
	public final Object get(int index) {
		common.Checks.checkElementIndex(index, length);
		return parent.get(index + subOffset);
	}

	@Override
	public final ReadOnlyList subList(int fromIndex, int toIndex) {
		common.Checks.checkPositionIndexes(fromIndex, toIndex, length);
		int offset = subOffset;
		// Builds the new slice on the parent rather than on this view, so nesting never stacks
		// views; for example, offset 2 with subList(1, 3) asks the parent for 3 to 5.
		return parent.subList(fromIndex + offset, toIndex + offset);
	}

	@Override
	public final int size() {
		return length;
	}
}
