/*
 * Turns COS byte counts into an integer percentage and forwards it in a ProgressMessage wrapped in
 * a TaskRunnable passed to G_2.U. kind picks the ProgressMessage variant, 2 through 5, and the
 * type the callback is cast to.
 */
package app.cloud;

import tasks.ProgressMessage;

import tasks.TaskRunnable;

import app.db.CursorMapper;

import app.wordedit.MultiFunction;

import com.android.billingclient.api.G_2;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import kotlin.jvm.functions.Function1;

public final class ProgressAdapter implements CosXmlProgressListener {
    public final Function1 callback;
    /**
     * 0 uses the callback as a plain Function1, 1 and 2 cast it to MultiFunction, and any other
     * value casts it to CursorMapper, so a mismatched callback throws ClassCastException on the
     * first progress event.
     */
    public final int kind;

    public ProgressAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onProgress(long complete, long target) {
        switch (this.kind) {
            case 0:
                // The percentage is computed in float and truncated, so 512 of 2048 gives 25 and
                // 2047 of 2048 gives 99. A target of 0 yields NaN, cast to 0, or infinity, cast to
                // Integer.MAX_VALUE.
                G_2.U(new TaskRunnable(new ProgressMessage((int) ((((float) complete) / ((float) target)) * 100), 2, this.callback), 4));
                return;
            case 1:
                G_2.U(new TaskRunnable(new ProgressMessage((int) ((((float) complete) / ((float) target)) * 100), 3, (MultiFunction) this.callback), 4));
                return;
            case 2:
                G_2.U(new TaskRunnable(new ProgressMessage((int) ((((float) complete) / ((float) target)) * 100), 4, (MultiFunction) this.callback), 4));
                return;
            default:
                G_2.U(new TaskRunnable(new ProgressMessage((int) ((((float) complete) / ((float) target)) * 100), 5, (CursorMapper) this.callback), 4));
                return;
        }
    }
}
