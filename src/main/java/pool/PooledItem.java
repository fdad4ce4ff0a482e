package pool;

/** A reusable text builder handed out by a TypedDelegate of type 18 and given back after use. */
public final class PooledItem {
    public final StringBuilder builder = new StringBuilder();
}
