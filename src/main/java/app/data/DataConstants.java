package app.data;

import android.content.Context;

import com.ou.speedword.models.managers.plan.Plan;

import app.db.ComponentProvider;
import app.lazy.LazyUtils;

/**
 * The current plan: the plan the home screen shows. Its book id is kept in the preferences
 * "Plan_Settings" under "Current_Plan_BookId", and the plan is loaded from it when the holder is
 * built (ComponentProvider 18).
 */
public final class DataConstants {
    public static final Object Companion = null;
    public static final Object instance = LazyUtils.lazy(new ComponentProvider(18));

    public Integer planBookId;
    /** The current plan, or null. */
    public Plan b;

    /** Makes a plan the current one (null: none) and remembers its book. */
    public final void b(Plan plan) {
        this.b = plan;
        this.planBookId = plan != null ? Integer.valueOf(plan.bookId) : null;
        android.content.SharedPreferences.Editor editor = com.bumptech.glide.c_2.z()
                .getSharedPreferences("Plan_Settings", Context.MODE_PRIVATE).edit();
        if (plan != null) {
            editor.putInt("Current_Plan_BookId", plan.bookId);
        } else {
            editor.remove("Current_Plan_BookId");
        }
        editor.commit();
    }

    public final void activate(Plan plan) {
        b(plan);
    }

    public final Plan getActivePlan() {
        return this.b;
    }
}
