package y2;

/**
 * Stand-in for RxJava's merged function object (internals of its Functions helper): kind 4 is the
 * identity function, kind 5 the empty action.
 */
public final class c_2 implements Runnable {

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** Identity function: returns value unchanged. */
    public Object apply(Object value) {
        return value;
    }

    /** Empty action: does nothing. */
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return kind == 4 ? "IdentityFunction" : "EmptyAction";
    }
}
