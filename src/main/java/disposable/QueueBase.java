package disposable;

/**
 * Something scheduled or held that can be cancelled and its resources let go (a disposable).
 */
public interface QueueBase {

    void dispose();
}
