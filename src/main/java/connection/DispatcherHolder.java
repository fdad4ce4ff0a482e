package connection;

/**
 * Stand-in for the holder the Google API manager passes to its sign-out task (library internal):
 * it names the connection handler whose client is to be disconnected.
 */
public final class DispatcherHolder {

    public final Object target;

    public DispatcherHolder(Object target) {
        this.target = target;
    }
}
