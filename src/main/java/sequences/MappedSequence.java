/*
 * Maps each value of the wrapped sequence through transform on demand, with one call per next. A
 * transform with side effects therefore runs only for the values actually taken.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The values of a sequence, each passed through the transform (as Kotlin's Sequence.map).
 */
public final class MappedSequence implements Sequence<Object> {

    public final Sequence<?> source;
    public final Function1<Object, Object> transform;
    public final int kind;

    public MappedSequence(Sequence<?> source, Function1<Object, Object> transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                // Nothing is cached, so each new pass calls transform again on every value it
                // takes.
                return transform.invoke(it.next());
            }
        };
    }
}
