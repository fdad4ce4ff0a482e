/*
 * Applies a day and index pair to a plan and refreshes the activity that asked for it. Both kinds
 * build the pair from the day's dayIndex and the given index, and pass it with the plan and
 * forceSave to G_2.q to get an updated plan. That plan is handed to c_2.X, replaces the plan held
 * by G_2.J() when the ids match, and is stored on the activity. Kind 0 expects a
 * DayOfWordsActivity and also re-finds its open day in the updated plan; any other kind expects a
 * DayOfsActivity.
 */
package app.plan.ui;

import intrinsics.KotlinIntrinsics;
import core.Pair;
import app.core.UnitValue;
import app.data.DataConstants;
import app.functions.Function0;
import app.navigation.BaseActivity;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.DayOfWordsActivity;
import com.ou.speedword.root.plan.DayOfsActivity;

public final class DayOfSelectTask implements Function0 {
    public final int kind;
    public final DayOf dayOf;
    public final int index;
    public final Plan plan;
    public final boolean forceSave;
    /**
     * Cast by kind to DayOfWordsActivity or DayOfsActivity; an activity of the other type makes
     * invoke throw ClassCastException.
     */
    public final BaseActivity callback;

    public DayOfSelectTask(DayOf dayOf, int index,
                           Plan plan, boolean forceSave, BaseActivity callback, int kind) {
        this.kind = kind;
        this.dayOf = dayOf;
        this.index = index;
        this.plan = plan;
        this.forceSave = forceSave;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        BaseActivity baseActivity = this.callback;
        DayOf found = null;
        boolean forceSave = this.forceSave;
        Plan plan = this.plan;
        int index = this.index;
        DayOf dayOf = this.dayOf;
        switch (this.kind) {
            case 0: {
                int none = DayOfWordsActivity.NONE;
                Pair pair = new Pair(dayOf.dayIndex, Integer.valueOf(index));
                Object instance = DataConstants.instance;
                Plan updatedPlan = G_2.q(plan, pair, forceSave);
                com.bumptech.glide.c_2.X(updatedPlan);
                Plan currentPlan = G_2.J().b;
                // The held plan is replaced only when its planId equals the updated one. When
                // nothing is held, null is compared with the new id.
                if (KotlinIntrinsics.areEqual(currentPlan != null ? currentPlan.planId : null, updatedPlan.planId)) {
                    G_2.J().b(updatedPlan);
                }
                DayOfWordsActivity dayOfWordsActivity = (DayOfWordsActivity) baseActivity;
                dayOfWordsActivity.plan = updatedPlan;
                // Re-select the day that was open before the plan was updated
                for (Object item : updatedPlan.groupBoxesByDay()) {
                    DayOf day = (DayOf) item;
                    DayOf selected = dayOfWordsActivity.dayOf;
                    // Days are matched by dayIndex rather than by object. If no day was open, or
                    // none matches, the activity's dayOf becomes null.
                    if (selected != null && day.dayIndex == selected.dayIndex) {
                        found = day;
                        break;
                    }
                }
                dayOfWordsActivity.dayOf = found;
                break;
            }
            default: {
                int none = DayOfsActivity.NONE;
                Pair pair = new Pair(dayOf.dayIndex, Integer.valueOf(index));
                Object instance = DataConstants.instance;
                Plan updatedPlan = G_2.q(plan, pair, forceSave);
                com.bumptech.glide.c_2.X(updatedPlan);
                Plan currentPlan = G_2.J().b;
                // Same id check as kind 0; found is still null here, so it acts as the null id
                // when nothing is held.
                if (KotlinIntrinsics.areEqual(currentPlan != null ? currentPlan.planId : found, updatedPlan.planId)) {
                    G_2.J().b(updatedPlan);
                }
                ((DayOfsActivity) baseActivity).plan = updatedPlan;
                break;
            }
        }
        return unitValue;
    }
}
