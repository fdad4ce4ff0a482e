/*
 * Deferred action bound to a PlanProgressFragment, where kind picks the work. Kind 0 reloads the
 * plan and then refreshes the views. Any other kind calls startLanguageActivity with the language
 * shown on the binding's language button. Both paths return the shared unit value.
 */
package app.ui;

import app.core.UnitValue;

import databinding.ProfileBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.util.function.Action;

import intrinsics.KotlinIntrinsics;

import app.util.support.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class UnitAction implements Action {
    public final int kind;
    public final PlanProgressFragment owner;

    public UnitAction(PlanProgressFragment planProgressFragment, int i2) {
        this.kind = i2;
        this.owner = planProgressFragment;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.loadPlan();
                // refreshViews runs only after loadPlan has returned, so the views are redrawn
                // from the state loadPlan left.
                this.owner.refreshViews();
                return UnitValue.INSTANCE;
            default:
                AppCompatActivity activity = this.owner.getHostActivity();
                ViewBinding binding = this.owner.binding;
                // Throws if the view binding is null, so this path must run while the fragment's
                // view exists.
                KotlinIntrinsics.checkNotNull(binding);
                AppUtils.startLanguageActivity(activity, ((ProfileBinding) binding).languageButton.getLanguage());
                return UnitValue.INSTANCE;
        }
    }
}
