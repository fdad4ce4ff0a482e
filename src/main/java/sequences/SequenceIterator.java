/*
 * Takes the given sequence's iterator once in the constructor and forwards hasNext and next to it
 * unchanged, so the wrapper makes a single pass.
 */
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Steps through the values of a sequence.
 */
public final class SequenceIterator implements Iterator<Object> {

    private final Iterator<?> iterator;

    public SequenceIterator(Sequence<?> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
