package events;

import android.os.Handler;

import app.service.DelayedAction;

import com.ou.android.customui.AutoPagingScrollView;

import scheduler.DelayedRunner;

import timing.CountdownState;

/**
 * A posted piece of work, picked by kind: 0 sends a WeChat payment, 10 shows a toast, 7 runs
 * the task a DelayedRunner was scheduled with, 8 is one 100 ms tick of a CountdownState, 29
 * settles a pager whose scroll has stopped (the target is the pager's scroll check).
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
            case 0: {
                // PayOrderHandler's in-app WeChat payment: the order's six fields go to WeChat as a
                // PayReq through the API registered with the order's app id.
                app.util.DispatchHelper pay = (app.util.DispatchHelper) this.target;
                metadata.MetadataBuilder order = (metadata.MetadataBuilder) pay.secondary;
                com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId = (String) order.first;
                request.partnerId = (String) order.second;
                request.prepayId = (String) order.third;
                request.nonceStr = (String) order.fourth;
                request.timeStamp = (String) order.fifth;
                request.sign = (String) order.sixth;
                request.packageValue = "Sign=WXPay";
                ((com.tencent.mm.opensdk.openapi.IWXAPI) pay.primary).sendReq(request);
                return;
            }
            case 10:
                // ToastHelper's message, shown on the main thread.
                android.widget.Toast.makeText(com.ou.speedword.app.ate.TEApplication.appContext,
                        (String) this.target, android.widget.Toast.LENGTH_SHORT).show();
                return;
            case 29:
                ((AutoPagingScrollView) ((DelayedAction) this.target).target).settle();
                return;
            default:
                throw new IllegalStateException("MessageEvent kind " + this.kind + " has no handler");
        }
    }
}
