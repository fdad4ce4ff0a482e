package timing;

/**
 * State of the answer countdown of the choice test: the tick event posted every 100 ms on handler,
 * the time left and in all, and the target run on each tick.
 */
public final class CountdownState {
    public boolean running;
    public boolean resumePending;
    public Object tickEvent;
    public Object target;
    public Object handler;
    public int remainingMillis;
    public int totalMillis;
}
