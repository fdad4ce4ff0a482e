package app.dialog;

import app.plan.ui.PlanTask;

import com.ou.speedword.root.plan.CreatePlanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Work run when a confirm dialog is accepted, chosen by kind. Kind 1: changing an existing plan was
 * confirmed on the plan screen (target, a CreatePlanActivity); the plan is rebuilt under its id (id),
 * saved with the progress HUD shown, then published and the screen closed (PlanTask 0 and 1).
 */
public final class DialogConfirmTask implements Function0<Object> {
    public final int id;
    public final int kind;
    public final Object target;

    public DialogConfirmTask(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1: {
                CreatePlanActivity activity = (CreatePlanActivity) this.target;
                activity.savePlan(this.id);
                com.bumptech.glide.d_2.X(activity, activity.getString(2131886641));
                com.bumptech.glide.c_2.u(new PlanTask(activity, 0), new PlanTask(activity, 1));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
