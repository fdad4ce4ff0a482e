/*
 * Builds sequences whose values are computed only while they are iterated. Each call to iterator
 * starts a fresh pass, and hasNext and next share a state field, so the look-ahead value that
 * hasNext computes is the one next returns. Kind 1 treats source as a Function0 and function as
 * the step. Every other kind treats source as a Sequence and function as a predicate.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A lazily computed sequence, by kind:
 * 0: the values of the source sequence for which the predicate gives true (as Kotlin's Sequence.filter);
 * 1: first() , then next(value) of the previous value, until null (as Kotlin's generateSequence(seedFunction,
 * nextFunction)); the source is then the () -> Any? that gives the first value.
 */
public final class FilterSequence implements Sequence<Object> {

    public final Object source;
    public final Function1<Object, Object> function;
    public final int kind;

    public FilterSequence(Object source, Function1<Object, Object> function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        if (kind == 1) {
            return new Iterator<Object>() {
                private Object nextItem;
                private int state = -2; // -2 not started, -1 unknown, 0 done, 1 has item

                private void compute() {
                    // The first compute calls the seed function, and later ones pass the previous
                    // value to the step. The first null ends the sequence for good: a seed of 1
                    // with step x < 3 ? x + 1 : null gives 1, 2, 3.
                    nextItem = state == -2 ? ((Function0<?>) source).invoke() : function.invoke(nextItem);
                    state = nextItem == null ? 0 : 1;
                }

                @Override
                public boolean hasNext() {
                    if (state < 0) {
                        compute();
                    }
                    return state == 1;
                }

                @Override
                public Object next() {
                    if (state < 0) {
                        compute();
                    }
                    if (state == 0) {
                        throw new NoSuchElementException();
                    }
                    // The state goes to -1 rather than 0, so the following call computes the
                    // successor. nextItem is kept because the step needs it as input.
                    state = -1;
                    return nextItem;
                }
            };
        }
        // The source's iterator is taken once per iterator() call, so every pass reads the source
        // again from its start.
        final Iterator<?> it = ((Sequence<?>) source).iterator();
        return new Iterator<Object>() {
            private Object nextItem;
            private int state = -1; // -1 unknown, 0 done, 1 has item

            private void compute() {
                while (it.hasNext()) {
                    Object item = it.next();
                    // Only an exact Boolean.TRUE keeps an item: false, null or any non-Boolean
                    // result drops it.
                    if (Boolean.TRUE.equals(function.invoke(item))) {
                        nextItem = item;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    compute();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state == -1) {
                    compute();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                // Cleared so that the iterator no longer refers to the value it has just handed
                // out.
                nextItem = null;
                state = -1;
                return result;
            }
        };
    }
}
