/*
 * Holds shared no-op helpers and a null check; the static block builds the three constants once
 * when the class loads.
 */
package app.tasks2;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.functions.Functions;

public abstract class TaskConstants {

	/**
	 * Throws a NullPointerException with the given message when the object is null.
	 */
	public static void requireNonNull(Object object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
	}
	/**
	 * Identity function: returns its argument unchanged.
	 */
	public static final Function<Object, Object> purgeExecutor = Functions.identity();
	public static final PurgeTask emptyTask;
	public static final Action timeoutTask;
	public static final Consumer<Object> delayedTask;

	static {
		emptyTask = new PurgeTask(0);
		timeoutTask = Functions.EMPTY_ACTION;
		delayedTask = Functions.emptyConsumer();
	}
}
