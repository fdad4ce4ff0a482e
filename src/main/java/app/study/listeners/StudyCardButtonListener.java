/*
 * Reacts to the study-card control buttons, chosen by mode. Mode 0 toggles auto play: starting it
 * turns one page at once and hands a Runnable to the activity's DelayedRunner with the configured
 * interval, while stopping it goes through resetCardState. Any other mode opens the card-info
 * popup. It builds the CardInfoView and its PopupWindow on first use, places the popup above the
 * anchor button and halts the runner while the popup is shown. Each read of activity.binding
 * throws if the binding has not been set.
 */
package app.study.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.study.cardinfo.CardInfoView;

import app.databinding.StudyCardBinding;

import app.cardinfo.CardInfoDismissListener;

import app.util.support.AppUtils;

import scheduler.DelayedRunner;

import study.StudyCardListener;

import app.coverage.AgentController;

import kotlin.jvm.internal.Intrinsics;

public final class StudyCardButtonListener implements View.OnClickListener {
    public final int mode;
    public final StudyCardActivity activity;

    public StudyCardButtonListener(StudyCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.mode) {
            case 0: {
                // cardRevealed serves as the auto-play state here and is the value later shown in
                // the info view's auto play switch; a press while it is set stops auto play.
                if (activity.cardRevealed) {
                    activity.resetCardState();
                } else {
                    activity.cardRevealed = true;

                    StudyCardBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The first page turn happens on the press itself; later turns come from the
                    // Runnable handed to the runner.
                    binding.pager.nextPage();
                    int interval = AppUtils.getTranslationSettings().rollInterval;
                    DelayedRunner runner = activity.delayedRunner;
                    // rollInterval is in seconds, e.g. 3 gives a 3000 ms delay; it is assigned
                    // before schedule is called.
                    runner.delayMillis = interval * 1000;
                    runner.schedule((Runnable) activity.loader.getValue());

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button held in binding.buttons.handler gets a different background
                    // resource once auto play has started.
                    Button autoPlayText = (Button) binding.buttons.handler;
                    autoPlayText.setBackgroundResource(2131165295);
                }

                break;
            }
            default: {
                // The view is built once and reused. Its switches and interval show the settings,
                // and whether auto play runs, as they were at first build; later opens do not
                // refresh them.
                if (activity.cardInfoView == null) {
                    Context ctx = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
                    CardInfoView cardInfoView = new CardInfoView(ctx, null);
                    cardInfoView.setListener(new StudyCardListener(activity));
                    boolean value1 = AppUtils.getTranslationSettings().autoPronounce;
                    boolean value2 = activity.cardRevealed;
                    boolean value3 = AppUtils.getTranslationSettings().random;
                    boolean value4 = StudyCardActivity.isLoopEnabled();
                    int interval = AppUtils.getTranslationSettings().rollInterval;
                    Switch autoAudio = cardInfoView.autoAudioSwitch;
                    if (autoAudio != null)
                        autoAudio.setChecked(value1);

                    Switch autoPlay = cardInfoView.autoPlaySwitch;
                    if (autoPlay != null)
                        autoPlay.setChecked(value2);

                    Switch plural = cardInfoView.randomSwitch;
                    if (plural != null)
                        plural.setChecked(value3);

                    Switch autoPhoto = cardInfoView.loopSwitch;
                    if (autoPhoto != null)
                        autoPhoto.setChecked(value4);

                    // The bar's progress is one less than the interval, so an interval of 1 sits
                    // at progress 0 and an interval of 5 at progress 4.
                    int progress = interval - 1;
                    TextView intervalText = cardInfoView.intervalText;
                    if (intervalText != null) {
                        // The interval label is a formatted string resource that takes the
                        // interval in seconds as its argument.
                        String str = cardInfoView.getResources().getString(2131886849, Integer.valueOf(interval));
                        intervalText.setText(str);
                    }

                    ProgressBar seekBar = cardInfoView.intervalBar;
                    if (seekBar != null)
                        seekBar.setProgress(progress);

                    activity.cardInfoView = cardInfoView;
                }

                // infoShown is set on every open, whether or not the view was just built.
                activity.infoShown = true;
                CardInfoView infoView = activity.cardInfoView;
                if (infoView != null) {
                    StudyCardBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View anchor = (Button) binding.buttons.payload;
                    // The PopupWindow is likewise built once and kept on the view; it wraps
                    // bubbleLayout, which must be non-null here or checkNotNull throws.
                    if (infoView.popupWindow == null) {
                        Context context = infoView.getContext();
                        BubbleLayout bubbleLayout = infoView.bubbleLayout;
                        Intrinsics.checkNotNull(bubbleLayout);
                        PopupWindow popupWindow = new PopupWindow(context);
                        popupWindow.setContentView(bubbleLayout);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setWidth(-2);
                        popupWindow.setHeight(-2);
                        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                        popupWindow.setBackgroundDrawable(context.getDrawable(2131165457));
                        infoView.popupWindow = popupWindow;
                        // The dismiss listener is attached only when the window is created, so
                        // later opens reuse it.
                        popupWindow.setOnDismissListener(new CardInfoDismissListener(infoView));
                    }
                    int[] xy = new int[2];
                    // xy receives the anchor's top-left corner in window coordinates.
                    anchor.getLocationInWindow(xy);
                    PopupWindow p = infoView.popupWindow;
                    if (p != null) {
                        // E.g. an anchor at y 1500 on a screen with density 2.0 puts the popup's
                        // top at 1500 - 480 = 1020 px.
                        int x = xy[0];
                        int y = xy[1];
                        Context context = TEApplication.appContext;
                        // Show the popup 240dp above the anchor button.
                        p.showAtLocation(anchor, 0, x,
                                y - (int) (240
                                * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density));
                    }
                }

                DelayedRunner runner = activity.delayedRunner;
                // pending is set only when the runner was running, so it marks auto-play
                // interrupted by the popup rather than one already stopped.
                if (runner.running) {
                    runner.pending = true;
                }

                // The running check above must come before running is cleared here, or pending
                // would never be set. Removing flushTask cancels the page turn already queued on
                // the handler.
                runner.handler.removeCallbacks(runner.flushTask);
                runner.running = false;
                break;
            }
        }
    }
}
