package collections;

import app.util.collect.WrappingIterator;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * An Iterable whose iterator hands out IndexedValue(index, value) pairs (Kotlin's withIndex()) over
 * a fresh iterator of the source on each call.
 */
public final class IndexingIterable implements Iterable<Object> {
    public final int kind;
    public final Function0 iteratorFactory;

    public IndexingIterable(int kind, Function0 iteratorFactory) {
        this.kind = kind;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        return new WrappingIterator(1, iteratorFactory.invoke());
    }
}
