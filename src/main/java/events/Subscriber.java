package events;

/** Something told about events; a TypedDelegate of type 22 keeps a set of them. */
public interface Subscriber {
    void onEvent(Object event);
}
