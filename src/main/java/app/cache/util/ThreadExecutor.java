/*
 * Runs tasks according to type: 0 posts to the handler from SharedUtils.getMainHandler, 1 runs the
 * task on the calling thread, and any other value posts through a new Handler on the main looper.
 */
package app.cache.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
	public final int type;

	public ThreadExecutor(int type) {
		this.type = type;
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (type) {
			case 0:
				SharedUtils.getMainHandler().post(runnable);
				return;

			case 1:
				runnable.run();
				return;

			case 2:
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(runnable);
				return;

			default:
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(runnable);
				return;
		}
	}
}
