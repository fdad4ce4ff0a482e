package events;

import android.os.Handler;

import app.service.DelayedAction;

import com.ou.android.customui.AutoPagingScrollView;

import scheduler.DelayedRunner;

import timing.CountdownState;

/**
 * A posted piece of work, picked by kind: 7 runs the task a DelayedRunner was scheduled with,
 * 8 is one 100 ms tick of a CountdownState, 29 settles a pager whose scroll has stopped (the
 * target is the pager's scroll check).
 */
public final class MessageEvent implements Runnable {
    public final int kind;
    public final Object target;

    public MessageEvent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                DelayedRunner runner = (DelayedRunner) this.target;
                runner.running = false;
                runner.dirty = false;
                Runnable task = runner.currentTask;
                // The runner starts out with this event as its task; only a scheduled task runs.
                if (task != null && task != this) {
                    task.run();
                }
                return;
            }
            case 8: {
                CountdownState state = (CountdownState) this.target;
                if (!state.running) {
                    return;
                }
                state.remainingMillis = Math.max(0, state.remainingMillis - 100);
                Object target = state.target;
                if (target instanceof Runnable && target != this) {
                    ((Runnable) target).run();
                }
                // The target may have stopped the countdown (an answer); otherwise tick again
                // until no time is left.
                if (state.running && state.remainingMillis > 0) {
                    ((Handler) state.handler).postDelayed(this, 100L);
                } else {
                    state.running = false;
                }
                return;
            }
            case 29:
                ((AutoPagingScrollView) ((DelayedAction) this.target).target).settle();
                return;
            default:
                throw new IllegalStateException("MessageEvent kind " + this.kind + " has no handler");
        }
    }
}
