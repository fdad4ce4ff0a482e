/*
 * A single Runnable whose behaviour is chosen by the integer given at construction, with
 * bindingData holding the object that branch works on. run casts bindingData to the type its
 * branch expects, so the pair must match or a ClassCastException follows. Most branches finish in
 * one step. Branches 1 and 2 loop on the running thread until interrupted or told to stop, and
 * branch 4 reposts itself every 16 milliseconds.
 */
package ui;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.viewpager.widget.ViewPager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;

import app.coverage.AgentController;

import cleanup.IdleCleaner;

import com.google.android.gms.common.api.Api;

import com.ou.android.customui.SlideUpView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import connection.Backend;
import connection.Dispatcher;
import connection.DispatcherHolder;

import java.lang.ref.ReferenceQueue;

import androidx.viewpager.widget.ViewPagerAccess;

import ref.TrackedReference;

import task.TaskSource;

import androidx.work.ListenableWorker;
import androidx.work.WorkerAccess;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class DelayedTask implements Runnable {

    public final Object bindingData;
    public final int ambiguousPrimaryArg;

    /**
     * Any int is accepted; values outside 0 to 9 fall to the Worker branch.
     */
    public DelayedTask(int ambiguousPrimaryArg, Object bindingData) {
        this.ambiguousPrimaryArg = ambiguousPrimaryArg;
        this.bindingData = bindingData;
    }

    @Override
    public final void run() {
        // ambiguousPrimaryArg selects what this task does with bindingData
        switch (ambiguousPrimaryArg) {
            // Hides both the slide-up view and its separate maskView field.
            case 0:
            {
                SlideUpView v = (SlideUpView) bindingData;
                v.setVisibility(View.GONE);
                v.maskView.setVisibility(View.GONE);
                break;
            }
            case 1:
            {
                AgentController controller = (AgentController) bindingData;
                // This loop exits only when the thread is interrupted; until then run does not return.
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued, and each one that arrives
                        // goes to onReferenceCleared.
                        TrackedReference reference = (TrackedReference) ((ReferenceQueue) controller.handler).remove();
                        controller.onReferenceCleared(reference);
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again before returning so code further up the
                        // stack can still see the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2:
            {
                while (true) {
                    // cleanup is given the current time and returns how long to wait: -1 ends the
                    // task, and 0 or any other non-positive value runs cleanup again at once.
                    long waitTimeNanos = ((IdleCleaner) bindingData).cleanup(System.nanoTime());
                    if (waitTimeNanos == -1) {
                        return;
                    }
                    if (waitTimeNanos > 0) {
                        // Splits the wait into whole milliseconds and leftover nanoseconds for
                        // Object.wait: 2500000 ns becomes 2 ms plus 500000 ns.
                        long millis = waitTimeNanos / 1000000L;
                        waitTimeNanos -= 1000000L * millis;
                        IdleCleaner cleaner = (IdleCleaner) bindingData;
                        // Object.wait requires holding the cleaner's monitor. An interrupt during
                        // the wait is swallowed and the loop carries on.
                        synchronized (cleaner) {
                            try {
                                ((IdleCleaner) bindingData).wait(millis, (int) waitTimeNanos);
                            } catch (InterruptedException e) {
                                // ignored
                            }
                        }
                    }
                }
            }
            case 3:
            {
                Carousel carousel = (Carousel) bindingData;
                ((MotionLayout) carousel.getParent()).setProgress(0.0f);
                int index = carousel.getCurrentIndex();
                throw null;
            }
            case 4:
            {
                // Invalidates only a rectangle around the view that is currently sticking rather
                // than the whole scroll view.
                StickyNestedScrollView stickyNestedScrollView = (StickyNestedScrollView) bindingData;
                View currentFooter = StickyScrollAccess.stickingView(stickyNestedScrollView);
                if (currentFooter != null) {
                    int leftFooterView = StickyScrollAccess.left(stickyNestedScrollView, currentFooter);
                    View builderFooter = currentFooter;
                    // The top edge is the view's bottom plus the bottom of each ancestor below the
                    // scroll view's first child: a view bottom of 40 inside a parent with bottom
                    // 300 gives 340.
                    int scrollViewChild = builderFooter.getBottom();
                    // add the bottoms of the parents up to the scroll view's first child
                    while (builderFooter.getParent() != null && builderFooter.getParent() != stickyNestedScrollView.getChildAt(0)) {
                        builderFooter = (View) builderFooter.getParent();
                        scrollViewChild += builderFooter.getBottom();
                    }
                    int right = StickyScrollAccess.right(stickyNestedScrollView, currentFooter);
                    float scrollOffset = stickyNestedScrollView.getScrollY();
                    // The bottom edge is the sticking view's height plus the top offset plus the
                    // current vertical scroll.
                    int bottomValue = (int) (currentFooter.getHeight() + StickyScrollAccess.topOffset(stickyNestedScrollView) + scrollOffset);
                    stickyNestedScrollView.invalidate(leftFooterView, scrollViewChild, right, bottomValue);
                }
                // Reposts on every run, even when nothing is sticking, and this branch never stops
                // the chain itself.
                stickyNestedScrollView.postDelayed(this, 16);
                break;
            }
            case 5:
            {
                ViewPager viewPager = (ViewPager) bindingData;
                // Forces the pager's scroll state back to idle.
                ViewPagerAccess.setScrollState(viewPager, ViewPager.SCROLL_STATE_IDLE);
                break;
            }
            case 6:
            {
                ((Dispatcher) bindingData).dispatch();
                break;
            }
            case 7:
            {
                // Follows the holder's target to its Dispatcher and disconnects that API client
                // with a message built from the client's runtime class name.
                Api.Client client = ((Dispatcher) ((DispatcherHolder) bindingData).target).client;
                String clientName = client.getClass().getName();
                String message = clientName + " disconnecting because it was signed out.";
                client.disconnect(message);
                break;
            }
            case 8:
                throw null;
            case 9:
            {
                // Passes cancellation from the worker's future on to its coroutine job, with a
                // null cause, and only when the future reports it was cancelled.
                if (((CoroutineWorker) bindingData).getFuture$work_runtime_ktx_release().isCancelled()) {
                    ((CoroutineWorker) bindingData).getJob$work_runtime_ktx_release().cancel((java.util.concurrent.CancellationException) null);
                }
                break;
            }
            default:
            {
                // Runs doWork on this thread and completes the worker's future either with its
                // result or with whatever Throwable it threw, so a failing doWork still completes
                // the future.
                Worker worker = (Worker) bindingData;
                try {
                    ListenableWorker.Result result = worker.doWork();
                    WorkerAccess.future(worker).set(result);
                } catch (Throwable throwable) {
                    WorkerAccess.future(worker).setException(throwable);
                }
                break;
            }
        }
    }

    /**
     * Selects branch 8 and stores source as bindingData.
     */
    public DelayedTask(Backend backend, TaskSource source) {
        ambiguousPrimaryArg = 8;
        this.bindingData = source;
    }
}
