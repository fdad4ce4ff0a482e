/*
 * Handles button clicks on CreatePlanActivity, and kind chooses the button. Kind 0 passes the
 * edited plan to d_2.Q. Kind 1 flips the selected state of the enclosing IconTextButton and saves.
 * Any other kind checks the typed name. It then asks for confirmation before changing an existing
 * plan, or saves a new one at once and passes PlanTask kinds 0 and 1 together to c_2.u.
 */
package app.plan.ui;

import android.text.Editable;
import android.view.View;
import android.view.ViewParent;

import intrinsics.KotlinIntrinsics;
import app.binding.CreatePlanBinding;
import app.dialog.DialogConfirmTask;
import app.text.TextCleaner;
import app.text.detect.ToastHelper;

import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.CreatePlanActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final int kind;
    public final CreatePlanActivity activity;

    public PlanClickListener(CreatePlanActivity createPlanActivity, int kind) {
        this.kind = kind;
        this.activity = createPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        CreatePlanActivity createPlanActivity = this.activity;
        switch (this.kind) {
            case 0:
                Plan editedPlan = createPlanActivity.editedPlan;
                if (editedPlan != null) {
                    com.bumptech.glide.d_2.Q(createPlanActivity, editedPlan);
                }
                break;
            case 1:
                int defaultValue = CreatePlanActivity.DEFAULT_VALUE;
                ViewParent parent = view.getParent();
                // The click arrives on a child view, so the toggle goes to its parent. If the
                // parent is not an IconTextButton, nothing flips but the plan is still saved.
                IconTextButton iconTextButton = parent instanceof IconTextButton ? (IconTextButton) parent : null;
                if (iconTextButton != null) {
                    iconTextButton.setSelected(!iconTextButton.isSelected());
                }
                createPlanActivity.savePlan(null);
                break;
            default:
                CreatePlanBinding binding = createPlanActivity.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = binding.nameField.getText();
                // A null text or name returns with no message; only a name that trims to empty
                // shows one.
                if (text == null) {
                    return;
                }
                String string = text.toString();
                if (string == null) {
                    return;
                }
                String planName = TextCleaner.trim(string);
                if (planName == null) {
                    return;
                }
                // For example, "   " trims to "", so a message is shown and nothing is saved.
                if (planName.length() == 0) {
                    ToastHelper.showMessageRes(2131886651);
                    break;
                }
                Plan plan = createPlanActivity.currentPlan;
                Integer num = plan != null ? plan.planId : null;
                if (num != null) {
                    // An existing plan is being changed: ask for confirmation first
                    int planId = num.intValue();
                    String title = createPlanActivity.getString(2131886644);
                    String message = createPlanActivity.getString(2131886643);
                    String positive = createPlanActivity.getString(2131886642);
                    KotlinIntrinsics.checkNotNullExpressionValue(positive, "getString(...)");
                    String negative = createPlanActivity.getString(2131886639);
                    KotlinIntrinsics.checkNotNullExpressionValue(negative, "getString(...)");
                    android.support.v4.media.session.a_2.h(title, message, positive, negative, createPlanActivity,
                            new DialogConfirmTask(planId, 1, createPlanActivity));
                    break;
                }
                // The save happens before the two PlanTask steps are handed to c_2.u.
                createPlanActivity.savePlan(null);
                com.bumptech.glide.d_2.X(createPlanActivity, createPlanActivity.getString(2131886641));
                com.bumptech.glide.c_2.u(new PlanTask(createPlanActivity, 0), new PlanTask(createPlanActivity, 1));
                break;
        }
    }
}
