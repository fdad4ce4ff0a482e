/*
 * Shows a plan's details as a list. onCreate restores the Plan from ParcelableStore or the saved
 * Bundle, then fills the ListView from getCustomView's binding with a BookDetailWordsAdapter for
 * that plan. onSaveInstanceState stores the plan back under KEY_PLAN.
 */
package com.ou.speedword.root.plan;

import com.ou.speedword.R;

import app.review.ParcelableStore;

import app.navigation.BaseActivity;

import app.ui.util.ParcelUtils;

import app.detail.BookDetailWordsAdapter;

import selection.SelectionHelper;

import databinding.ListLayoutBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.c_2;
import com.ou.speedword.models.managers.plan.Plan;

public final class PlanDetailActivity extends BaseActivity {
    public ListLayoutBinding binding;
    public Plan plan;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public final String getTitleText() {
        // The title is empty while there is no plan or it has no name.
        Plan plan = this.plan;
        if (plan == null || (plan.name == null)) return "";
        return plan.name;
    }

    @Override
    public final View getCustomView() {
        View rootView = getLayoutInflater().inflate(getLayoutResId(), null, false);
        // Lookups run listView then navBar, and i names whichever failed; a layout without navBar
        // reports navBar after listView was found.
        int i = R.id.listView;
        ListView listView = (ListView) ParcelUtils.findChildViewById(rootView, R.id.listView);
        if (listView != null) {
            i = R.id.navBar;
            View view = ParcelUtils.findChildViewById(rootView, R.id.navBar);
            if (view != null) {
                SelectionHelper.bind(view);
                LinearLayout root = (LinearLayout) rootView;
                binding = new ListLayoutBinding(root, listView, 2);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Object rawPlan = ParcelableStore.take(c_2.A(), "KEY_PLAN");
        Plan plan = rawPlan instanceof Plan ? (Plan) rawPlan : null;
        if (plan == null && bundle != null) plan = bundle.getParcelable("KEY_PLAN");
        if (plan != null) this.plan = plan;
        // The field is reread so a value it already held still counts; with no plan at all the
        // method returns before any adapter is set, leaving the ListView without one.
        plan = this.plan;
        if (plan == null) return;

        applyTitleToGlide();
        ListLayoutBinding binding = this.binding;
        BookDetailWordsAdapter adapter = new BookDetailWordsAdapter(this, plan);
        // binding comes only from getCustomView, so that method must have run before this line.
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (plan != null) outState.putParcelable("KEY_PLAN", plan);
    }
}
