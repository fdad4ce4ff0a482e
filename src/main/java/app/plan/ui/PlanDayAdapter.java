/*
 * Binds each plan day in the list to a DayViewHolder row using the shared plan field. For a day it
 * asks the plan for the new words and for the words of the day's boxes, turns each list into a set
 * of word ids, and counts how many of the day's listed words fall in each set. The list sizes fill
 * the count labels, panel visibility and ring totals, the matched counts fill each ring's single
 * part, and the plan's start date yields the row's date label and the current-day marker.
 */
package app.plan.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.ou.android.customui.CircleGraphView;
import com.ou.speedword.models.managers.plan.BoxType;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;

import common.Checks;
import ui.CircleViewStyle;
import app.ui.util.ViewUtil;
import app.ui.list.RecyclerAdapter;
import format.MessageFormatter;
import app.book.Word;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class PlanDayAdapter extends RecyclerAdapter {
    /**
     * Assigned from outside; every lookup below checks it for null, so until it is set a row binds
     * with zero counts, empty rings, no date text and the default marker.
     */
    public Plan plan;

    public PlanDayAdapter(int i, Context context, List<? extends DayOf> list) {
        super(i, context, list);
    }

    @Override // recycler.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DayViewHolder(inflateItemView());
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int studyDoneCount;
        Date date;
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        bindCommon(dayViewHolder, i);
        DayOf dayOf = (DayOf) items.get(i);
        Plan plan = this.plan;
        List<Word> newWords = plan != null ? plan.getNewWords(dayOf) : null;
        Plan plan2 = this.plan;
        List<Word> partWordIds = plan2 != null ? plan2.getPartWordIds(dayOf, dayOf.getBoxValues()) : null;
        Set newWordIds;
        if (newWords != null) {
            // Word ids go into a set so the filters below test membership by lookup; duplicate ids
            // collapse, while the totals still come from the list sizes.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newWords, 10));
            for (Word word : newWords) {
                ids.add(word.wordId);
            }
            newWordIds = CollectionsKt.toSet(ids);
        } else {
            newWordIds = null;
        }
        Set reviewWordIds;
        if (partWordIds != null) {
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(partWordIds, 10));
            for (Word word : partWordIds) {
                ids.add(word.wordId);
            }
            reviewWordIds = CollectionsKt.toSet(ids);
        } else {
            reviewWordIds = null;
        }
        // These list sizes are the totals shown in the count labels and used as ring totals; a
        // missing list counts as 0.
        int size = newWords != null ? newWords.size() : 0;
        int size2 = partWordIds != null ? partWordIds.size() : 0;
        Plan plan3 = this.plan;
        int size3 = 0;
        // Asks for the day's words limited to the new_ box value, which the loop below matches
        // against the new-word ids.
        List<Word> wordIdsOfDay = plan3 != null
                ? plan3.getWordIdsOfDay(dayOf, android.support.v4.media.session.a_2.R(BoxType.new_.getValue()))
                : null;
        if (wordIdsOfDay != null) {
            List<Word> list = wordIdsOfDay;
            ArrayList arrayList = new ArrayList();
            // Counts list entries, not distinct ids: new-word ids {1,2,3} against a day list with
            // ids [2,3,3,5] gives 3.
            for (Object next : list) {
                if (newWordIds != null && newWordIds.contains(((Word) next).wordId)) {
                    arrayList.add(next);
                }
            }
            studyDoneCount = arrayList.size();
        } else {
            studyDoneCount = 0;
        }
        Plan plan4 = this.plan;
        List<Word> reviewWordsOfDay = plan4 != null
                ? plan4.getWordIdsOfDay(dayOf, dayOf.getBoxValues())
                : null;
        // Same count for the day's box words against the review-word ids; size3 keeps its 0 when
        // the plan returns no list.
        if (reviewWordsOfDay != null) {
            List<Word> reviewList = reviewWordsOfDay;
            ArrayList reviewedList = new ArrayList();
            for (Object next : reviewList) {
                if (reviewWordIds != null && reviewWordIds.contains(((Word) next).wordId)) {
                    reviewedList.add(next);
                }
            }
            size3 = reviewedList.size();
        }
        String dayLabel = dayOf.getDayLabel();
        dayViewHolder.titleView.setText(dayLabel);
        String string = null;
        int today = 1;
        if (this.plan != null) {
            Plan plan5 = this.plan;
            int dayIndex = dayOf.dayIndex;
            Date start = plan5.date;
            // The row's date is derived from the plan start and the day index; with no plan or no
            // start the label text stays null.
            if (start != null) {
                date = Checks.add(start, 5, dayIndex);
            } else {
                date = null;
            }
            if (date != null) {
                // A difference of -1, 0 or 1 picks one of three fixed string resources; any other
                // difference shows the date formatted by Checks.format.
                switch (ViewUtil.daysBetween(date, new Date())) {
                    case -1:
                        string = MessageFormatter.getString(2131886677);
                        break;
                    case 0:
                        string = MessageFormatter.getString(2131886676);
                        break;
                    case 1:
                        string = MessageFormatter.getString(2131886678);
                        break;
                    default:
                        string = Checks.format(date);
                        break;
                }
            }
        }
        dayViewHolder.dateView.setText(string);
        dayViewHolder.studyCountView.setText(com.umeng.commonsdk.a_2.n(new Object[]{Integer.valueOf(size)}, 1, c_2.z(), 2131886325));
        dayViewHolder.reviewCountView.setText(com.umeng.commonsdk.a_2.n(new Object[]{Integer.valueOf(size2)}, 1, c_2.z(), 2131886324));
        View view = dayViewHolder.studyPanel;
        // A panel is hidden exactly when its total is 0.
        ViewUtil.setHidden(view, size == 0);
        View view2 = dayViewHolder.reviewPanel;
        ViewUtil.setHidden(view2, size2 == 0);
        CircleGraphView circleGraphView = dayViewHolder.studyCircle;
        circleGraphView.setBgColorShow(true);
        circleGraphView.setBgColor(c_2.z().getResources().getColor(2131034281, null));
        CircleViewStyle circleViewStyle = CircleViewStyle.CircleViewStyleRing;
        circleGraphView.setCircleViewStyle(circleViewStyle);
        // 3 times the display density makes the ring 3 dp wide; the 3D width is set to 0.
        circleGraphView.setRingWidth(c_2.z().getResources().getDisplayMetrics().density * 3.0f);
        circleGraphView.setRing3DWidth(c_2.z().getResources().getDisplayMetrics().density * 0.0f);
        circleGraphView.setAllCount(size);
        // Clearing before addPart keeps a recycled ring from keeping the previous row's part; a
        // day with 10 new words and 4 matched gets total 10 and one part of 4.
        circleGraphView.parts.clear();
        circleGraphView.addPart(studyDoneCount, c_2.z().getResources().getColor(2131034166, null), "study");
        circleGraphView.invalidate();
        CircleGraphView circleGraphView2 = dayViewHolder.reviewCircle;
        circleGraphView2.setBgColorShow(true);
        circleGraphView2.setBgColor(c_2.z().getResources().getColor(2131034281, null));
        circleGraphView2.setCircleViewStyle(circleViewStyle);
        circleGraphView2.setRingWidth(c_2.z().getResources().getDisplayMetrics().density * 3.0f);
        circleGraphView2.setRing3DWidth(c_2.z().getResources().getDisplayMetrics().density * 0.0f);
        circleGraphView2.setAllCount(size2);
        circleGraphView2.parts.clear();
        circleGraphView2.addPart(size3, c_2.z().getResources().getColor(2131034167, null), "Review");
        circleGraphView2.invalidate();
        // The default background is set first so a recycled holder loses a highlight from an
        // earlier row, then it is replaced only when the day index equals daysBetween(planStart,
        // now).
        dayViewHolder.todayMarker.setBackgroundResource(2131165487);
        Plan plan6 = this.plan;
        if (plan6 != null) {
            Date planStart = plan6.date;
            if (planStart != null) {
                if (dayOf.dayIndex != ViewUtil.daysBetween(planStart, new Date())) {
                    today = 0;
                }
                if (today != 0) {
                    dayViewHolder.todayMarker.setBackgroundResource(2131165489);
                }
            }
        }
    }
}
