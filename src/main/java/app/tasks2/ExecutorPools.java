package app.tasks2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduled executors made for schedulers, kept so a periodic purge task can drop cancelled
 * tasks from their queues (and forget executors that were shut down).
 */
public final class ExecutorPools {
	public static final Map<ScheduledThreadPoolExecutor, Object> pools = new ConcurrentHashMap<>();

	private ExecutorPools() {
	}
}
