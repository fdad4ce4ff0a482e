package app.tasks2;

import o3.e_2;

import y2.c_2;

public abstract class TaskConstants {

	/**
	 * Throws NullPointerException with the given message only when object is null.
	 */
	public static void requireNonNull(Object object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
	}
	public static final c_2 purgeExecutor = new c_2(4);
	public static final PurgeTask emptyTask;
	public static final c_2 timeoutTask;
	public static final e_2 delayedTask;

	static {
		// toString of this task returns "EmptyRunnable".
		emptyTask = new PurgeTask(0);
		timeoutTask = new c_2(5);
		delayedTask = new e_2(5);
	}
}
