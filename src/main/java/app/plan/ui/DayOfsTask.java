/*
 * Gathers the no-argument actions of DayOfsActivity, chosen by kind. Kind 0 appends the plan's
 * days that have words to dayList, and kind 3 gives that list to the adapter and redraws. Kinds 2
 * and 7 call reloadDays; kind 7 first clears the plan's learn records in memory and in the
 * database. Kind 6 shows a confirmation dialog whose action is a new DayOfsTask of kind 1. That
 * task passes the plan to G_2.r, shows a message and restarts RootActivity with a cleared task.
 */
package app.plan.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.RecyclerAdapter;
import intrinsics.KotlinIntrinsics;
import app.core.UnitValue;
import app.data.DataConstants;
import databinding.SwipeListBinding;
import app.functions.Function0;
import app.text.detect.ToastHelper;
import app.util.support.AppUtils;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.plan.DayOfsActivity;

import database.DbLearnDao;

import java.util.ArrayList;
import java.util.Collection;

public final class DayOfsTask implements Function0 {
    public final int kind;
    public final DayOfsActivity activity;

    public DayOfsTask(DayOfsActivity dayOfsActivity, int kind) {
        this.kind = kind;
        this.activity = dayOfsActivity;
    }

    @Override
    public final Object invoke() {
        DayOfsActivity activity = this.activity;
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // Days are appended to dayList, not swapped in, so the list must be emptied first
                // or the days appear twice.
                Plan plan = activity.plan;
                if (plan != null) {
                    ArrayList dayList = activity.dayList;
                    ArrayList allDays = plan.groupBoxesByDay();
                    // Keep only the days that have words
                    ArrayList daysWithWords = new ArrayList<>();
                    for (Object day : allDays) {
                        // A day is kept only if getPartWordIds, called with null as the second
                        // argument, returns at least one word.
                        if (((Collection) plan.getPartWordIds((DayOf) day, null)).size() > 0) {
                            daysWithWords.add(day);
                        }
                    }
                    dayList.addAll(daysWithWords);
                }
                break;
            case 1:
                Plan plan2 = activity.plan;
                if (plan2 != null) {
                    Object instance = DataConstants.instance;
                    // Runs only when a plan is loaded. The message and the return to RootActivity
                    // happen either way.
                    G_2.r(plan2);
                }
                ToastHelper.showMessage(activity.getString(2131886320));
                activity.startActivityClearTask(RootActivity.class);
                break;
            case 2:
                int none = DayOfsActivity.NONE;
                activity.reloadDays();
                com.bumptech.glide.d_2.v();
                ToastHelper.showMessageRes(2131886634);
                break;
            case 3:
                RecyclerAdapter recyclerAdapter = activity.adapter;
                if (recyclerAdapter != null) {
                    // The items are set before notifyDataSetChanged() is called on the same adapter, so the redraw
                    // sees the new list.
                    recyclerAdapter.setItems(activity.dayList);
                }
                RecyclerView.Adapter listAdapter = activity.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                Plan plan3 = activity.plan;
                if (plan3 != null) {
                    AppUtils.startPlanDetail(activity, plan3);
                }
                break;
            case 5:
                Plan plan4 = activity.plan;
                if (plan4 != null) {
                    G_2.S(activity, plan4.bookId);
                }
                break;
            case 6:
                if (activity.plan != null) {
                    String string = activity.getString(2131886300);
                    String string2 = activity.getString(2131886321);
                    String string3 = activity.getString(2131886316);
                    KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = activity.getString(2131886314);
                    KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The confirm action is kind 1 of this class, so the plan work is deferred
                    // until the user accepts.
                    android.support.v4.media.session.a_2.h(string, string2, string3, string4, activity,
                            new DayOfsTask(activity, 1));
                }
                break;
            case 7:
                Plan plan5 = activity.plan;
                if (plan5 != null) {
                    Object instance = DataConstants.instance;
                    // Clears the plan's learns in memory first. The database rows for the plan id
                    // are then deleted with a null word list. A plan with a null id is cleared
                    // only in memory.
                    plan5.learns.clear();
                    Integer num = plan5.planId;
                    if (num != null) {
                        int planId = num.intValue();
                        Object learnDao = DbLearnDao.lazyInstance$delegate;
                        ((DbLearnDao) ((kotlin.Lazy) learnDao).getValue()).deleteByPlanAndWords(planId, null);
                    }
                }
                // Runs even when no plan is loaded.
                activity.reloadDays();
                break;
            default:
                // The tip call is made only when more than one day is listed; it needs the
                // binding, which must already be set.
                if (activity.dayList.size() > 1) {
                    SwipeListBinding swipeListBinding = activity.binding;
                    if (swipeListBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    android.support.v4.media.session.a_2.f0("DayOfsOnceTip01", swipeListBinding.swipeList,
                            0, 8);
                }
                break;
        }
        return unitValue;
    }
}
