package builders;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list filled once and then frozen (Kotlin's buildList builder): checkMutable refuses changes
 * after readOnly is set; length follows the element count; EMPTY is the frozen empty list.
 */
public final class SortableBuffer extends ArrayList<Object> {
    public static final SortableBuffer EMPTY = new SortableBuffer(0);

    static {
        EMPTY.readOnly = true;
    }

    public boolean readOnly;
    public int length;

    public SortableBuffer(int capacity) {
        super(capacity);
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        boolean added = super.add(element);
        length = size();
        return added;
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        checkMutable();
        boolean added = super.addAll(elements);
        length = size();
        return added;
    }
}
