/*
 * Base for gesture recognizers: it tracks touch points, keeps a state, and tells listeners and an
 * optional delegate when that state changes. onTouchEvent records the down points on ACTION_DOWN
 * and recomputes the centroid on every event, and subclasses decide what each event means. Timed
 * work goes through a GestureHandler on the main Looper, which hands each message back to
 * handleGestureMessage; cancelMessages removes pending ones. setState is the single path that
 * changes state and notifies listeners, and reset uses it before calling the subclass hook
 * onReset. Most methods first mark flags in a static array fetched lazily by $jacocoInit.
 */
package app.selvevio;

import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.util.Touchable;
import androidx.core.util.Pools;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Base class for gesture recognizers; tracks touch points and notifies listeners on state changes.
 *
 * @see GestureHandler
 */
public abstract class GestureRecognizer implements GestureListener {
    public Touchable owner;

    /**
     * Centroid of the current touches
     */
    public final PointF currentPoint;
    /**
     * Current touch down point
     */
    public final PointF downPoint;
    /**
     * Internal handler
     */
    public final GestureHandler handler;
    /**
     * notifyDelegate casts this to Function1 and passes the recognizer to it, so anything stored
     * here must implement Function1; null means no delegate.
     */
    public kotlin.jvm.internal.Lambda delegate;
    /**
     * Current state
     */
    public GestureState state;
    /**
     * Previous touch down point
     */
    public final PointF previousDownPoint;
    /**
     * Synchronized list of GestureListener objects. setState copies it under its lock before
     * notifying, so a listener may add or remove listeners during a callback without disturbing
     * the iteration.
     */
    public final List listeners;
    /**
     * Starts true in the constructor, as recognizing does.
     */
    public boolean enabled;
    /**
     * Cleared by reset.
     */
    public boolean handled;

    public boolean recognizing;

    public static transient boolean[] probes;
    /**
     * Pool holding up to 10 objects, shared by every recognizer.
     */
    public static final Pools.SimplePool sharedPool;
    /**
     * These three timeouts are read from ViewConfiguration once at class load, in milliseconds, so
     * all recognizers share the platform values.
     */
    public static final long longPressTimeout;
    public static final long tapTimeout;
    public static final long doubleTapTimeout;

    public abstract boolean canBegin();

    @Override
    public final void finalize() {
        $jacocoInit()[121] = true;
    }

    public abstract int getTouchCount();

    /**
     * Stores the average position of the touches in {@code out}, leaving out a pointer that is going up.
     */
    public static void computeCentroid(MotionEvent event, PointF out) {
        boolean[] data = $jacocoInit();
        data[104] = true;
        int actionMasked = event.getActionMasked();
        data[105] = true;
        int pointerCount = event.getPointerCount();
        boolean pointerUp;
        // 6 is MotionEvent.ACTION_POINTER_UP. The pointer going up is then skipped in the sums and
        // subtracted from the count, so the centroid already reflects the remaining fingers.
        if (actionMasked == 6) {
            data[106] = true;
            pointerUp = true;
        } else {
            data[107] = true;
            pointerUp = false;
        }

        data[108] = true;
        int actionIndexIfNeeded;
        if (pointerUp) {
            actionIndexIfNeeded = event.getActionIndex();
            data[109] = true;
        } else {
            data[110] = true;
            actionIndexIfNeeded = -1;
        }

        data[111] = true;
        float sumX = 0.0F;
        float sumY = 0.0F;

        // Example: pointers at x 10, 20 and 40 with pointer 1 going up give sumX = 50 and a count
        // of 3 - 1 = 2, so out.x = 25.
        for (int index = 0; index < pointerCount; ++index) {
            if (actionIndexIfNeeded == index) {
                data[112] = true;
            } else {
                sumX += event.getX(index);
                data[113] = true;
                sumY += event.getY(index);
                data[114] = true;
            }

            data[115] = true;
        }

        if (pointerUp) {
            pointerCount--;
            data[116] = true;
        } else {
            data[117] = true;
        }

        // A MotionEvent carries at least one pointer, and ACTION_POINTER_UP comes with two or
        // more, so the divisor is at least 1.
        float divisor = (float)pointerCount;
        out.x = sumX / divisor;
        out.y = sumY / divisor;
        if (pointerUp) {
            data[118] = true;
        } else {
            data[119] = true;
        }

        data[120] = true;
    }

    public static void log(String fmt) {
        boolean[] data = $jacocoInit();
        data[131] = true;
    }

    public final void notifyDelegate() {
        boolean[] data = $jacocoInit();
        kotlin.jvm.internal.Lambda delegate = this.delegate;
        if (delegate != null) {
            ((Function1)delegate).invoke(this);
            data[84] = true;
        } else {
            data[85] = true;
        }

        data[86] = true;
    }

    /**
     * Receives every message posted to handler, on the main thread, because the handler is built
     * with the main Looper.
     */
    public abstract void handleGestureMessage(Message msg);

    /**
     * Subclass hook that reset calls last, after the state and the handled flag have been cleared.
     */
    public abstract void onReset();

    /**
     * Always returns false; subclasses that override it decide what the event means on top of the
     * points updated here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean[] data = $jacocoInit();
        data[96] = true;
        MotionEvent recycleEvent = MotionEvent.obtain(event);
        boolean[] recycleData = $jacocoInit();
        if (recycleEvent != null) {
            recycleEvent.recycle();
            recycleData[62] = true;
        } else {
            recycleData[63] = true;
        }

        recycleData[64] = true;
        data[97] = true;

        // Only ACTION_DOWN (0) updates the down points. The old downPoint is copied into
        // previousDownPoint before it is overwritten; reversing these two steps would make both
        // points equal.
        if (event.getActionMasked() != 0) {
            data[98] = true;
        } else {
            data[99] = true;
            this.previousDownPoint.set(this.downPoint);
            data[100] = true;
            this.downPoint.set(event.getX(), event.getY());
            data[101] = true;
            event.getDownTime();
            data[102] = true;
        }

        // Runs for every action, so currentPoint always matches the latest event.
        computeCentroid(event, this.currentPoint);
        data[103] = true;
        return false;
    }

    /**
     * Removes pending handler messages for each what code given; an empty argument list removes
     * nothing.
     */
    public final void cancelMessages(int... what) {
        boolean[] data = $jacocoInit();
        int length = what.length;
        data[74] = true;

        for (int index = 0; index < length; ++index) {
            int message = what[index];
            data[75] = true;
            this.handler.removeMessages(message);
            data[76] = true;
        }

        data[77] = true;
    }

    public float getCurrentX() {
        boolean[] data = $jacocoInit();
        float x = this.currentPoint.x;
        data[49] = true;
        return x;
    }

    public float getCurrentY() {
        boolean[] data = $jacocoInit();
        float y = this.currentPoint.y;
        data[50] = true;
        return y;
    }

    public final Touchable getOwnerView() {
        boolean[] data = $jacocoInit();
        Touchable owner = this.owner;
        data[15] = true;
        return owner;
    }

    public final PointF getCurrentPoint() {
        boolean[] data = $jacocoInit();
        PointF point = this.currentPoint;
        data[6] = true;
        return point;
    }

    public final GestureHandler getHandler() {
        $jacocoInit()[7] = true;
        return this.handler;
    }

    public final GestureState getState() {
        boolean[] data = $jacocoInit();
        GestureState state = this.state;
        data[21] = true;
        return state;
    }

    public final boolean isEnabled() {
        boolean[] data = $jacocoInit();
        boolean enabled = this.enabled;
        data[51] = true;
        return enabled;
    }

    /**
     * True when the current state equals any of the given states, including null if null is
     * passed; no arguments gives false.
     */
    public final boolean isInState(GestureState... states) {
        boolean[] data = $jacocoInit();
        data[122] = true;
        boolean result = kotlin.collections.ArraysKt.contains(states, this.state);
        data[123] = true;
        return result;
    }

    /**
     * The state is set to null first, which notifies listeners when the old state was non-null.
     * Then handled is cleared, and onReset runs last so it sees the cleared fields.
     */
    public void reset() {
        boolean[] data = $jacocoInit();
        this.setState((GestureState)null);
        data[68] = true;
        markUsed();
        data[69] = true;
        this.setHandled(false);
        data[70] = true;
        this.onReset();
        data[71] = true;
    }

    public final void setHandled(boolean handled) {
        boolean[] data = $jacocoInit();
        this.handled = handled;
        data[73] = true;
    }

    /**
     * Logs the transition, stores the new state, and notifies listeners when the rule below calls
     * for it.
     */
    public final void setState(GestureState newState) {
        boolean[] data = $jacocoInit();
        StringBuilder builder = new StringBuilder("setState: ");
        GestureState oldState = this.state;
        String name;
        if (oldState != null) {
            name = oldState.name();
            data[22] = true;
        } else {
            data[23] = true;
            name = null;
        }

        builder = builder.append(name).append(" --> ");
        if (newState != null) {
            name = newState.name();
            data[24] = true;
        } else {
            name = null;
            data[25] = true;
        }

        log(builder.append(name).toString());
        int notify;
        // Listeners fire on any real change, and also on a repeated Changed so that continuous
        // updates are reported. For example, null to Changed notifies and Changed to Changed
        // notifies, but null to null does not.
        if (this.state != newState) {
            data[26] = true;
            data[28] = true;
            notify = 1;
        } else if (newState != GestureState.Changed) {
            data[29] = true;
            notify = 0;
        } else {
            data[27] = true;
            data[28] = true;
            notify = 1;
        }

        // The state is assigned before listeners run, so getState and isInState inside a callback
        // already return the new value.
        this.state = newState;
        if (notify != 0) {
            data[31] = true;
            data[33] = true;
            ListIterator iterator;
            // Only the copy is made under the lock; callbacks run outside it, so a listener that
            // blocks does not hold up other threads that add listeners.
            synchronized (this.listeners) {
                iterator = new ArrayList(this.listeners).listIterator();
            }
            data[34] = true;

            while (iterator.hasNext()) {
                data[36] = true;
                ((GestureListener)iterator.next()).onGestureEvent(this);
                data[37] = true;
            }

            data[35] = true;
        } else {
            data[30] = true;
        }

        data[38] = true;
    }

    /**
     * Builds a string of the form SimpleName[state: S, tag:null], touches: N, where N comes from
     * the subclass's getTouchCount.
     */
    @Override
    public final String toString() {
        boolean[] data = $jacocoInit();
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[");
        builder.append("state: ").append(this.state).append(", ");
        builder.append("tag:");
        builder.append((Object)null);
        builder.append("]");
        builder.append(", touches: ");
        builder.append(this.getTouchCount());
        String result = builder.toString();
        data[130] = true;
        return result;
    }

    public static void markUsed() {
        boolean[] data = $jacocoInit();
        data[125] = true;
        data[126] = true;
    }

    /**
     * Fetches the flag array from AgentBootstrap on first call and caches it in probes. Later
     * calls return the same array, so the static initializer and the constructor can call it in
     * any order.
     */
    public static boolean[] $jacocoInit() {
        boolean[] data = probes;
        if (data == null) {
            data = app.coverage.AgentBootstrap.getProbes("it/sephiroth/android/library/uigestures/SelveVioRecognizer", 155, 1484327287757280791L);
            probes = data;
        }
        return data;
    }

    static {
        // Runs once per class load, before any constructor, so the pool and the timeouts are ready
        // for every instance.
        boolean[] data = $jacocoInit();
        Pools.SimplePool pool = new Pools.SimplePool(10);
        sharedPool = pool;
        data[142] = true;
        data[143] = true;
        longPressTimeout = (long)ViewConfiguration.getLongPressTimeout();
        data[144] = true;
        tapTimeout = (long)ViewConfiguration.getTapTimeout();
        data[145] = true;
        doubleTapTimeout = (long)ViewConfiguration.getDoubleTapTimeout();
        data[146] = true;
    }

    /**
     * The GestureHandler is built on the main Looper, so gesture messages run on the UI thread
     * whichever thread constructs the recognizer.
     */
    public GestureRecognizer(Context ctx) {
        super();
        boolean[] data = $jacocoInit();
        data[133] = true;
        data[134] = true;
        this.listeners = Collections.synchronizedList(new ArrayList());
        data[135] = true;
        new WeakReference(ctx);
        data[136] = true;
        this.downPoint = new PointF();
        data[137] = true;
        this.previousDownPoint = new PointF();
        data[138] = true;
        this.currentPoint = new PointF();
        data[139] = true;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new GestureHandler(this, mainLooper);
        this.recognizing = true;
        this.enabled = true;
        data[140] = true;
        $jacocoInit()[67] = true;
        data[141] = true;
    }
}
