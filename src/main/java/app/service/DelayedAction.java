/*
 * A single Runnable whose behaviour depends on the kind code given at construction, acting on the
 * untyped target with the int value. Kind 0 cancels the notification with id value, 1 hands value
 * to the selection helper's listener, 2 smooth-scrolls a RecyclerView to position value, 3 polls a
 * scroll view until it stops moving, and any other code goes to a Dispatcher. The two typed
 * constructors fix kinds 2 and 3, and the general constructor takes any kind.
 */
package app.service;

import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.ou.android.customui.AutoPagingScrollView;

import events.MessageEvent;
import app.tasks.TaskListener;
import selection.SelectionHelper;
import app.dispatch.Dispatcher;

public final class DelayedAction implements Runnable {

    public final Object target;

    /**
     * Mutable only for kind 3, where it holds the last horizontal scroll offset seen between
     * polls.
     */
    public int value;

    public final int kind;

    public DelayedAction(final AutoPagingScrollView autoPage) {
        this.kind = 3;
        this.target = autoPage;
        // Records the starting offset, so the first run reports scrolling only if the view moved
        // since construction.
        this.value = autoPage.getScrollX();
    }

    public DelayedAction(final int value, final RecyclerView pager) {
        this.kind = 2;
        this.value = value;
        this.target = pager;
    }

    public DelayedAction(final int value, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;

        switch (kind) {
            case 0:
                final SystemForegroundService service = (SystemForegroundService) target;
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(value);
                break;

            case 1:
                final SelectionHelper selectionHelper = (SelectionHelper) target;
                // A null listener means the value is silently dropped.
                TaskListener listener = (TaskListener) selectionHelper.listener;
                if (listener != null)
                    listener.onResult(this.value);
                break;

            case 2:
                RecyclerView pager = (RecyclerView) this.target;
                pager.smoothScrollToPosition(this.value);
                break;

            case 3:
                int pos = this.value;
                AutoPagingScrollView autoPinView = (AutoPagingScrollView) this.target;
                // Still scrolling: remember the position and check again later
                if (pos != autoPinView.getScrollX()) {
                    autoPinView.scrolling = true;
                    this.value = autoPinView.getScrollX();
                    autoPinView.scrollHandler.postDelayed(autoPinView.scrollCheck, 100L);
                } else {
                    autoPinView.scrolling = false;
                    autoPinView.idleHandler.post(new MessageEvent(29, this));
                }
                break;

            default:
                final Dispatcher dispatcher = (Dispatcher) target;
                dispatcher.dispatch(this.value);
        }
    }
}
