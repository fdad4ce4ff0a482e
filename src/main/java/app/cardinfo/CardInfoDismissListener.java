package app.cardinfo;

import android.widget.PopupWindow;

import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.study.cardinfo.CardInfoView;

import scheduler.DelayedRunner;
import study.StudyCardListener;

/**
 * Closing the study-card settings popup (CardInfoView): auto-play that the popup interrupted (its runner
 * marked pending when it was opened) goes on with the next page.
 */
public final class CardInfoDismissListener implements PopupWindow.OnDismissListener {
    public final CardInfoView infoView;

    public CardInfoDismissListener(CardInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void onDismiss() {
        Object listener = this.infoView.listener;
        if (listener instanceof StudyCardListener) {
            StudyCardActivity activity = ((StudyCardListener) listener).activity;
            DelayedRunner runner = activity.delayedRunner;
            if (runner.pending) {
                runner.schedule(runner.currentTask);
            }
        }
    }
}
