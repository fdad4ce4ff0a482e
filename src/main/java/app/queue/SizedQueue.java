/*
 * Combines QueueBase with Queue and adds a size query for element counts.
 */
package app.queue;

import disposable.QueueBase;

public interface SizedQueue extends QueueBase, Queue {

    int size();
}
