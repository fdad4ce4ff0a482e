package sequences;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Builds and reads sequences (as Kotlin's kotlin.sequences functions).
 */
public final class Sequences {

    private Sequences() {
    }

    /** The seed and the values that next gives from it, up to the first null (an empty sequence for a null seed). */
    public static ParentSequence generateSequence(Object seed, Function1<Object, Object> next) {
        return new ParentSequence(seed, next);
    }

    public static List<Object> toList(Sequence<?> sequence) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object o : (Iterable<?>) () -> (java.util.Iterator<Object>) sequence.iterator()) {
            list.add(o);
        }
        return list;
    }
}
