package qrstyle;

/** The shape of the dark modules: round dots or, by default, squares. */
public class Shapes {
    public final boolean roundDots;

    public Shapes() {
        this(false);
    }

    public Shapes(boolean roundDots) {
        this.roundDots = roundDots;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Shapes && ((Shapes) other).roundDots == roundDots;
    }

    @Override
    public int hashCode() {
        return roundDots ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Shapes(roundDots=" + roundDots + ")";
    }
}
