package app.queue;

import app.core.QueueBase;

/**
 * Adds an element count to the Queue operations.
 */
public interface SizedQueue extends QueueBase, Queue {

    int size();
}
