package o3;

/**
 * Stand-in for RxJava's merged consumer object (internals of its Functions helper): kind 5 is the
 * empty consumer, which ignores what it is given.
 */
public final class e_2 {

    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** Empty consumer: ignores value. */
    public void accept(Object value) {
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
