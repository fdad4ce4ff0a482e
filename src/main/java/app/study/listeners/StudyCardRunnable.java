/*
 * Performs one auto-play step for StudyCardActivity, chosen by mode. Mode 0 shows the next card,
 * clears pendingRunnable and counts the play. Mode 1 reschedules itself on the activity's
 * DelayedRunner and posts a mode-2 instance to the UI thread, where the pager either turns a page
 * or ends auto play.
 */
package app.study.listeners;

import app.databinding.StudyCardBinding;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.root.study.StudyCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StudyCardRunnable implements Runnable {
    public final int mode;
    public final StudyCardActivity activity;

    public StudyCardRunnable(StudyCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.showNextCard();
                activity.pendingRunnable = null;
                activity.playedCount = activity.playedCount + 1;
                break;
            case 1:
                // Auto play turns a card every interval until resetCardState cancels the runner.
                activity.delayedRunner.schedule(this);
                // The page turn touches views, so it is posted to the UI thread instead of running
                // wherever the runner calls this.
                ThreadUtils.runOnUiThread(new StudyCardRunnable(activity, 2));
                break;
            default:
                StudyCardBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                AutoPagingScrollView pager = binding.pager;
                // Past the last page auto play only continues when looping is on.
                if (pager.getCurPage() < pager.getPageCount() - 1) {
                    pager.nextPage();
                } else if (StudyCardActivity.isLoopEnabled()) {
                    pager.nextPage();
                } else {
                    activity.resetCardState();
                }
        }
    }
}
