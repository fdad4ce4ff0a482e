/*
 * Lists the days of one study plan in a swipeable list and offers plan-level actions from the
 * options menu. onCreate takes the Plan from ParcelableStore or, failing that, the saved Bundle.
 * It builds a PlanDayAdapter over dayList, hands it the same Plan, and wires swipe, menu and click
 * callbacks onto the list from the binding made by getCustomView. On each start reloadDays may
 * replace the plan, keeps the adapter's plan in step with the field, and empties dayList before
 * passing two DayOfsTask objects to c_2.u.
 */
package com.ou.speedword.root.plan;

import com.ou.speedword.R;

import app.review.ParcelableStore;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.navigation.BaseActivity;

import databinding.SwipeListBinding;

import app.plan.ui.DayOfsCallbacks;
import app.plan.ui.DayOfsTask;
import app.plan.ui.PlanDayAdapter;

import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;

import app.slide.SlideListener;

import dialog.ActionItem;
import dialog.ConfirmDialogFragment;

import options.DialogOptions;

import selection.SelectionHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.G_2;
import com.bumptech.glide.c_2;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import app.profile.ProfileBinding;

public final class DayOfsActivity extends BaseActivity {
    public static final int NONE = 0;
    public Plan plan;
    public PlanDayAdapter adapter;
    public SwipeListBinding binding;
    /**
     * This list is passed to the adapter in onCreate and is cleared by reloadDays on every start.
     */
    public final ArrayList dayList = CollectionUtils.toArrayList(EmptyList.value);
    public PieceCountSlideView pieceCountSlideView;
    public final SlideListener slideListener = new SlideListener(20);
    public ProfileBinding popup;
    /**
     * Three separate DayOfsCallbacks instances, one for each role registered on the list in
     * onCreate.
     */
    public final DayOfsCallbacks swipeMenuCreator = new DayOfsCallbacks(this);
    public final DayOfsCallbacks menuClickListener = new DayOfsCallbacks(this);
    public final DayOfsCallbacks itemClickListener = new DayOfsCallbacks(this);

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_day_ofs;
    }

    @Override
    public final String getTitleText() {
        String string = getString(R.string.day_ofs_title);
        return string;
    }

    @Override
    public final View getCustomView() {
        View rootView = getLayoutInflater().inflate(getLayoutResId(), null, false);
        // i names the ID to report: navBar first, then recyclerView; a layout lacking only
        // recyclerView therefore reports recyclerView, with navBar already bound.
        int i = R.id.navBar;
        View view = ParcelUtils.findChildViewById(rootView, R.id.navBar);
        if (view != null) {
            SelectionHelper.bind(view);
            i = R.id.recyclerView;
            SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(rootView, R.id.recyclerView);
            if (swipeRecyclerView != null) {
                LinearLayout root = (LinearLayout) rootView;
                binding = new SwipeListBinding(root, swipeRecyclerView, 4);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object rawPlan = ParcelableStore.take(c_2.A(), "KEY_PLAN");
        // A stored object that is not a Plan counts as absent and falls back to the Bundle; with
        // neither, the field keeps its current value.
        Plan plan = rawPlan instanceof Plan ? (Plan) rawPlan : null;
        if (plan == null && bundle != null) plan = bundle.getParcelable("KEY_PLAN");
        if (plan != null) this.plan = plan;

        ArrayList arrayList = dayList;
        PlanDayAdapter planDayAdapter = new PlanDayAdapter(R.layout.item_plan_day, this, arrayList);
        // The adapter receives the plan after the restore above; reloadDays later updates both the
        // field and the adapter together.
        planDayAdapter.plan = this.plan;
        adapter = planDayAdapter;

        // binding is assigned only in getCustomView, which must already have run for these calls
        // to work.
        SwipeListBinding binding = this.binding;
        binding.swipeList.setSwipeMenuCreator(swipeMenuCreator);
        binding.swipeList.setOnItemMenuClickListener(menuClickListener);
        binding.swipeList.setOnItemClickListener(itemClickListener);
        binding.swipeList.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeList.setAdapter(adapter);
        if (pieceCountSlideView == null) {
            pieceCountSlideView = new PieceCountSlideView(this, null);
            popup = SlideOverlayHelper.attachSlideOverlay(pieceCountSlideView, this);
            popup.listener = slideListener;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_day_ofs, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        // Key code 4 is the back key; while the overlay popup shows, back only dismisses it and
        // consumes the event.
        if (i == 4 && popup != null && popup.isShowing()) {
            if (popup != null) popup.dismiss();
            return true;
        }
        return super.onKeyDown(i, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_more) {
            // All four items are built each time, each with its own DayOfsTask (4 to 7), but not
            // all are added to the list.
            ActionItem actionItem1 = new ActionItem(getString(R.string.day_ofs_plan_details), new DayOfsTask(this, 4),  14);
            ActionItem actionItem2 = new ActionItem(getString(R.string.day_ofs_edit_plan), new DayOfsTask(this, 5), 14);
            ActionItem actionItem3 = new ActionItem(getString(R.string.day_ofs_delete_plan), new DayOfsTask(this, 6), 12);
            ActionItem actionItem4 = new ActionItem(getString(R.string.day_ofs_reset_learning), new DayOfsTask(this, 7), 12);
            ArrayList arrayList = new ArrayList();
            arrayList.add(actionItem1);
            // Edit and delete appear only for a plan with a planId, so a plan without one gets two
            // items: details, then reset learning.
            if (plan != null && plan.planId != null) {
                arrayList.add(actionItem2);
                arrayList.add(actionItem3);
            }
            arrayList.add(actionItem4);
            // Defaults first, then the options of this menu
            DialogOptions options = new DialogOptions();
            options.items = EmptyList.value;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            FragmentManager fragmentManager = getSupportFragmentManager();
            options.title = null;
            options.message = null;
            options.items = arrayList;
            options.cancelable = true;
            options.canceledOnTouchOutside = true;
            // The dialog fragment is tagged with its own class name.
            new ConfirmDialogFragment(options).show(fragmentManager, ConfirmDialogFragment.class.getName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        reloadDays();
        DayOfsTask manager = new DayOfsTask(this, 8);
        c_2.v(0.5f, manager);
    }

    public final void reloadDays() {
        // The reload needs a non-null, non-zero planId; a planId of 0 or null keeps the current
        // Plan object.
        if (plan != null && plan.planId != null && plan != null && plan.planId.intValue() != 0) {
            if (plan != null) {
                Plan reloaded = plan = G_2.G(plan.bookId);
                PlanDayAdapter planDayAdapter = adapter;
                // The reloaded value is copied to the adapter even if it is null, so the adapter
                // and the field always refer to the same plan after a reload.
                if (planDayAdapter != null) planDayAdapter.plan = reloaded;
            }
        }
        // Cleared on every call, whether or not the plan was reloaded.
        dayList.clear();
        c_2.u(new DayOfsTask(this, 0), new DayOfsTask(this, 3));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the plan is saved, matching the single key that onCreate restores.
        if (plan != null) outState.putParcelable("KEY_PLAN", plan);
    }
}
