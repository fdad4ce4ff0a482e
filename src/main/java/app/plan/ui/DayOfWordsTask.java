/*
 * Gathers the no-argument actions of DayOfWordsActivity, chosen by kind. Kind 0 refreshes the plan
 * and shows a message. Kind 1 rebuilds the grouped word list and the word-id set for the open day,
 * and kind 2 pushes both into the adapter and redraws. Kind 3 opens the piece-count picker for the
 * day's new words, and any other value shows the options dialog. Kind 2 only copies what kind 1
 * left in dataList and itemSet, so it must run after kind 1 to show current data.
 */
package app.plan.ui;

import android.content.Context;

import app.book.Word;
import intrinsics.KotlinIntrinsics;
import app.core.UnitValue;
import app.duplicates.DuplicatesAdapter;
import app.functions.Function0;
import app.grouping.GroupedWordList;
import app.adapter.DuplicatesAdapterData;
import app.listeners.ResultHandler;
import app.profile.ProfileBinding;
import app.text.detect.ToastHelper;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.DayOfWordsActivity;
import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DayOfWordsTask implements Function0 {
    public final int kind;
    public final DayOfWordsActivity activity;

    public DayOfWordsTask(DayOfWordsActivity dayOfWordsActivity, int kind) {
        this.kind = kind;
        this.activity = dayOfWordsActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        DayOfWordsActivity dayOfWordsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int none = DayOfWordsActivity.NONE;
                dayOfWordsActivity.refreshPlan();
                com.bumptech.glide.d_2.v();
                ToastHelper.showMessageRes(2131886634);
                break;
            case 1:
                // Cleared first, so running kind 1 again does not add the groups twice.
                dayOfWordsActivity.dataList.clear();
                DayOf dayOf = dayOfWordsActivity.dayOf;
                if (dayOf != null) {
                    // One group per box that has words
                    for (Box box : (ArrayList<Box>) dayOf.boxes) {
                        Plan plan = dayOfWordsActivity.plan;
                        if (plan != null) {
                            // Each box's words come from getPartWordIds with the day and a value
                            // built from box.start. A box with no words adds no group, so no empty
                            // header appears.
                            List partWordIds = plan.getPartWordIds(dayOf, android.support.v4.media.
                                    session.a_2.R(Integer.valueOf(box.start)));
                            if (((Collection) partWordIds).size() > 0) {
                                int start = box.start;
                                // A box starting at 0 gets a title with only the word count. Every
                                // other box puts the result of a_2.u(start) before the count.
                                if (start == 0) {
                                    Context context = TEApplication.appContext;
                                    // The count text uses one resource when the box holds exactly
                                    // one word and another for any other count. For example, 1
                                    // word and 5 words pick different strings.
                                    String string = dayOfWordsActivity.getString(2131886312,
                                            new Object[]{com.umeng.commonsdk.a_2.n(new Object[]{partWordIds.size()},
                                                    1, com.bumptech.glide.c_2.z(),
                                                    partWordIds.size() == 1 ? 2131886295 : 2131886296)});
                                    KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    dayOfWordsActivity.dataList.addGroup(string, partWordIds);
                                } else {
                                    String difficulty = android.support.v4.media.session.a_2.u(start);
                                    Context context = TEApplication.appContext;
                                    String string2 = dayOfWordsActivity.getString(2131886313,
                                            new Object[]{difficulty, com.umeng.commonsdk.a_2.n(new Object[]{partWordIds.size()},
                                                    1, com.bumptech.glide.c_2.z(),
                                                    partWordIds.size() == 1 ? 2131886295 : 2131886296)});
                                    KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                    dayOfWordsActivity.dataList.addGroup(string2, partWordIds);
                                }
                            }
                        }
                    }
                    Plan plan2 = dayOfWordsActivity.plan;
                    if (plan2 != null) {
                        // Every non-null wordId that getWordIdsOfDay returns for the day goes into
                        // itemSet; kind 2 later passes that set to the adapter as learnedIds.
                        for (Word word : (List<Word>) plan2.getWordIdsOfDay(dayOf, null)) {
                            Integer num = word.wordId;
                            if (num != null) {
                                dayOfWordsActivity.itemSet.add(Integer.valueOf(num.intValue()));
                            }
                        }
                    }
                }
                break;
            case 2:
                DuplicatesAdapterData duplicatesAdapterData = dayOfWordsActivity.adapter;
                if (duplicatesAdapterData != null) {
                    GroupedWordList dataList = dayOfWordsActivity.dataList;
                    KotlinIntrinsics.checkNotNullParameter(dataList, "<set-?>");
                    // The adapter is given the activity's own GroupedWordList object, so later
                    // changes to dataList reach the adapter without another assignment.
                    duplicatesAdapterData.groups = dataList;
                }
                DuplicatesAdapter duplicatesAdapter = dayOfWordsActivity.adapter;
                if (duplicatesAdapter != null) {
                    duplicatesAdapter.learnedIds = dayOfWordsActivity.itemSet;
                }
                if (duplicatesAdapter != null) {
                    // Both assignments come before the redraw, so the list draws with the new
                    // groups and learned ids together.
                    duplicatesAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                Plan plan3 = dayOfWordsActivity.plan;
                if (plan3 != null) {
                    DayOf dayOf2 = dayOfWordsActivity.dayOf;
                    if (dayOf2 != null) {
                        // The picker receives the number of new words for the open day and that
                        // day's label, and its result goes to ResultHandler kind 1 for this
                        // activity. Nothing happens without a plan and an open day; the popup is
                        // shown even when the slide view is null.
                        int wordCount = ((Collection) plan3.getNewWords(dayOf2)).size();
                        PieceCountSlideView pieceCountSlideView = dayOfWordsActivity.pieceCountSlideView;
                        if (pieceCountSlideView != null) {
                            pieceCountSlideView.bind(wordCount, dayOf2.getDayLabel(),
                                    new ResultHandler(dayOfWordsActivity, dayOf2, plan3, 1));
                        }
                        ProfileBinding popup = dayOfWordsActivity.popup;
                        if (popup != null) {
                            popup.show();
                        }
                    }
                }
                break;
            default:
                int noneValue = DayOfWordsActivity.NONE;
                dayOfWordsActivity.showOptionsDialog();
                break;
        }
        return unitValue;
    }
}
