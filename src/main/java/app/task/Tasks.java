/*
 * Holds one shared DispatchExecutor, built with argument 2, for task work.
 */
package app.task;

import app.concurrent.DispatchExecutor;

public abstract class Tasks {
    public static final DispatchExecutor sharedPool = new DispatchExecutor(2);
}
