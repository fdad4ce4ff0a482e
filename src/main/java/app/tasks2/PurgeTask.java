package app.tasks2;


import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Runnable whose behaviour is chosen by {@link #type}: nothing, purging the known executors, or failing.
 */
public final class PurgeTask implements Runnable {
	/**
	 * 0 does nothing and reports itself as "EmptyRunnable". 1 purges the executors kept in ExecutorPools.pools.
	 * Any other value throws when run.
	 */
	public final int type;

	public PurgeTask(int n) {
		this.type = n;
	}

	/**
	 * owner is not stored, and the type is always 2.
	 */
	public PurgeTask(Object owner) {
		this.type = 2;
	}

	private void doNothing() {
	}

	@Override
	public final void run() {
		ScheduledThreadPoolExecutor executor;
		Iterator iterator;
		switch (this.type) {
			case 0: {
				break;
			}
			case 1: {
				// Drop executors that were shut down, purge cancelled tasks from the rest
				iterator = new ArrayList<ScheduledThreadPoolExecutor>(ExecutorPools.pools.keySet()).iterator();
				while (iterator.hasNext()) {
					executor = (ScheduledThreadPoolExecutor) iterator.next();
					if (executor.isShutdown()) {
						ExecutorPools.pools.remove(executor);
						continue;
					}
					executor.purge();
				}
				break;
			}
			default: {
				// throw null raises a NullPointerException.
				throw null;
			}
		}
	}

	@Override
	public String toString() {
		switch (this.type) {
			default: {
				return super.toString();
			}
			case 0: 
		}
		return "EmptyRunnable";
	}
}
