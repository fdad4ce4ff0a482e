package ranges;

/** The ints from first to last inclusive (Kotlin's IntRange). */
public final class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
