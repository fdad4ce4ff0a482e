package app.study.listeners;

import app.book.Word;
import app.sound.SoundSource;
import app.util.support.AppUtils;

import com.ou.android.customui.AutoPagingScrollView;
import com.ou.speedword.root.study.StudyCardActivity;

import app.helpers.DaoHelper;
import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Learn;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.models.managers.plan.Plan;
import database.DbLearnDao;
import kotlin.Lazy;
import util.CursorColumns;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Listener of the study-card pager and sound source of its player: the shown page becomes the
 * current card (its sound plays when auto audio is on; a card of a plan day is recorded as learned),
 * and position i is the i-th card's word.
 */
public final class StudyPageListener implements AutoPagingScrollView.Listener, SoundSource {
    public final StudyCardActivity activity;

    public StudyPageListener(StudyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(AutoPagingScrollView pager, int page) {
        recordLearn(page);
        if (page == activity.currentIndex) {
            return;
        }
        activity.currentIndex = page;
        if (AppUtils.getSessionManager().autoPronounce) {
            activity.playSoundForPosition(page);
        }
    }

    /**
     * A card of a plan day that is shown counts as learned on that day: a Learn row for the word
     * in the day's box of its part (once per word, day and box), kept in the plan too.
     */
    private void recordLearn(int page) {
        Plan plan = activity.plan;
        DayOf dayOf = activity.dayOf;
        Word word = wordAt(page);
        if (plan == null || dayOf == null || plan.planId == null || word == null || word.wordId == null) {
            return;
        }
        for (Object item : dayOf.boxes) {
            Box box = (Box) item;
            boolean inPart = false;
            for (Object part : plan.parts) {
                if (((Part) part).partNo == box.length && ((Part) part).wordIds.contains(word.wordId)) {
                    inPart = true;
                }
            }
            if (!inPart) {
                continue;
            }
            for (Object learned : plan.learns) {
                Learn old = (Learn) learned;
                if (word.wordId.equals(old.wordId) && old.num != null && old.num.intValue() == dayOf.dayIndex
                        && old.distance != null && old.distance.intValue() == box.start) {
                    return;
                }
            }
            Learn learn = new Learn();
            learn.planId = plan.planId;
            learn.bookId = Integer.valueOf(plan.bookId);
            learn.num = Integer.valueOf(dayOf.dayIndex);
            learn.distance = Integer.valueOf(box.start);
            learn.partNo = Integer.valueOf(box.length);
            learn.wordId = word.wordId;
            learn.date = new Date();
            plan.learns.add(learn);
            DaoHelper.execute((DbLearnDao) ((Lazy) DbLearnDao.lazyInstance$delegate).getValue(),
                    "INSERT INTO Learn (planId, bookId, num, distance, partNo, wordId, learnDate) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{learn.planId, learn.bookId, learn.num, learn.distance, learn.partNo, learn.wordId,
                            new SimpleDateFormat(CursorColumns.DATE_PATTERN, Locale.CHINA).format(learn.date)});
            return;
        }
    }

    @Override
    public final Word wordAt(int index) {
        ArrayList words = activity.words;
        return index >= 0 && index < words.size() ? (Word) words.get(index) : null;
    }
}
