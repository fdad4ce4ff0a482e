package disposable;

/**
 * Holds scheduled tasks so that they can be cancelled together.
 */
public interface TaskContainer {

    /** Adds the task; false (and the task is disposed) when the container is already disposed. */
    boolean add(QueueBase task);

    /** Removes and disposes the task. */
    boolean remove(QueueBase task);

    /** Removes the task without disposing it. */
    boolean delete(QueueBase task);
}
