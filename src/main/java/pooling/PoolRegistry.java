package pooling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scheduled thread pools of the schedulers; with purgeEnabled their cancelled tasks are purged.
 */
public final class PoolRegistry {

    public static final boolean purgeEnabled = true;
    public static final Map<Object, Object> pools = new ConcurrentHashMap<>();

    private PoolRegistry() {
    }

    /** Drops cancelled tasks from the queues of all registered pools. */
    public static void purge() {
        for (Object pool : pools.keySet()) {
            if (pool instanceof java.util.concurrent.ScheduledThreadPoolExecutor) {
                java.util.concurrent.ScheduledThreadPoolExecutor executor = (java.util.concurrent.ScheduledThreadPoolExecutor) pool;
                if (executor.isShutdown()) {
                    pools.remove(pool);
                } else {
                    executor.purge();
                }
            }
        }
    }
}
