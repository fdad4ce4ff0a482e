package app.dispatch;

/**
 * Takes a delayed value (DelayedAction of a kind other than 0 to 3) and acts on it.
 */
public interface Dispatcher {

    void dispatch(int value);
}
