package app.state;

/** A state object holding nothing yet; pools make these when they have none to reuse. */
public final class EmptyState {
    public Object value;
}
