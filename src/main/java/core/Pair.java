package core;

import app.core.ValuePair;

/**
 * Two values held together (as Kotlin's kotlin.Pair): a ValuePair, with first and second as public fields.
 */
public class Pair<A, B> extends ValuePair<A, B> {

    public Pair(A first, B second) {
        super(first, second);
    }
}
