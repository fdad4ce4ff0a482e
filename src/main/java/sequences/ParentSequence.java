/*
 * Walks a chain that starts at seed, calling next on each value to find the one after it; the
 * first null ends the chain.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The seed, then next(seed), next(next(seed)), ... until next gives null (as Kotlin's generateSequence(seed,
 * next)); e.g. a view and its parents.
 */
public final class ParentSequence implements Sequence<Object> {

    public final Object seed;
    public final Function1<Object, Object> next;

    public ParentSequence(Object seed, Function1<Object, Object> next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            // A null seed gives an empty sequence.
            private Object nextItem = seed;

            @Override
            public boolean hasNext() {
                return nextItem != null;
            }

            @Override
            public Object next() {
                if (nextItem == null) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                // The successor is computed at the moment the current value is returned, so next
                // runs one step ahead. For a view, its parent is looked up as soon as the view
                // itself is handed out.
                nextItem = next.invoke(result);
                return result;
            }
        };
    }
}
