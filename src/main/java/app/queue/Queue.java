/*
 * Declares basic queue operations over untyped Object values: offer, poll, emptiness check and
 * clear.
 */
package app.queue;

public interface Queue {
    void clear();
    boolean isEmpty();
    boolean offer(Object value);
    Object poll();
}
