package app.study.listeners;

import app.book.Word;
import app.sound.SoundSource;
import app.util.support.AppUtils;

import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.root.study.StudyCardActivity;

import java.util.ArrayList;

/**
 * Listener of the study-card pager and sound source of its player: the shown page becomes the
 * current card (its sound plays when auto audio is on), and position i is the i-th card's word.
 */
public final class StudyPageListener implements AutoPagingScrollView.Listener, SoundSource {
    public final StudyCardActivity activity;

    public StudyPageListener(StudyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(AutoPagingScrollView pager, int page) {
        if (page == activity.currentIndex) {
            return;
        }
        activity.currentIndex = page;
        if (AppUtils.getSessionManager().autoPronounce) {
            activity.playSoundForPosition(page);
        }
    }

    @Override
    public final Word wordAt(int index) {
        ArrayList words = activity.words;
        return index >= 0 && index < words.size() ? (Word) words.get(index) : null;
    }
}
