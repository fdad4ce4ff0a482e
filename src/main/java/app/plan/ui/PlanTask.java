/*
 * Runs the follow-up steps after a new plan is saved in CreatePlanActivity; PlanClickListener
 * passes kinds 0 and 1 together to c_2.u. Kind 0 passes the edited plan to c_2.X, makes it the
 * current plan and hands it to G_2.J().b. Any other kind calls d_2.v, shows a message and closes
 * the activity with a transition.
 */
package app.plan.ui;

import app.core.UnitValue;
import app.data.DataConstants;
import app.functions.Function0;
import app.text.detect.ToastHelper;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.CreatePlanActivity;

public final class PlanTask implements Function0 {
    public final int kind;
    public final CreatePlanActivity activity;

    public PlanTask(CreatePlanActivity createPlanActivity, int kind) {
        this.kind = kind;
        this.activity = createPlanActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        CreatePlanActivity createPlanActivity = this.activity;
        switch (this.kind) {
            case 0:
                Plan plan = createPlanActivity.editedPlan;
                if (plan != null) {
                    com.bumptech.glide.c_2.X(plan);
                }
                // currentPlan is set even when editedPlan is null, and that null is then passed to
                // G_2.J().b.
                createPlanActivity.currentPlan = createPlanActivity.editedPlan;
                Object instance = DataConstants.instance;
                G_2.J().b(createPlanActivity.currentPlan);
                break;
            default:
                int defaultValue = CreatePlanActivity.DEFAULT_VALUE;
                com.bumptech.glide.d_2.v();
                ToastHelper.showMessageRes(2131886640);
                createPlanActivity.finishWithTransition();
                break;
        }
        return unitValue;
    }

}
