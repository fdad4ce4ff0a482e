package tasks;

import app.member.listeners.PayCodeTask;
import app.util.DispatchHelper;

import app.coverage.TcpConnection;
import com.ou.speedword.root.setting.member.WxPayCodeActivity;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable whose work is picked by kind:
 * 1: the reader thread of a coverage connection (DispatchHelper): runs the connection, reporting an I/O failure;
 * 4: runs the given task (a () -> Any, or a Runnable);
 * 12: the pay-code screen's timer tick: refreshes the order status and schedules the next tick.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DispatchHelper helper = (DispatchHelper) target;
                try {
                    ((TcpConnection) helper.primary).run();
                } catch (IOException e) {
                    helper.handleError(e);
                }
                return;
            }
            case 12:
                // Every 10 s until ResultCallbackDispatcher(8) cancels the timer (order paid or deleted).
                ((WxPayCodeActivity) target).timer.schedule(this);
                new PayCodeTask((WxPayCodeActivity) target, 0).invoke();
                return;
            default:
                if (target instanceof Function0) {
                    ((Function0) target).invoke();
                } else {
                    ((Runnable) target).run();
                }
        }
    }
}
