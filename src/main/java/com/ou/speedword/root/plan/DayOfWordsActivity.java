/*
 * Shows the words of one plan day in a swipeable list, with a study button and a piece-count slide
 * overlay. onCreate takes the Plan and DayOf from ParcelableStore, or from the saved Bundle if
 * that yields nothing. It then wires the adapter, swipe menu, click listeners and button onto the
 * binding that getCustomView built. onSaveInstanceState writes both objects back under the same
 * keys, so a recreated activity can restore them. Each onStart re-reads the plan through
 * refreshPlan and may pass a tip to RunOnceHelper, while the back key and the options menu lead to
 * the overlay and an action dialog.
 */
package com.ou.speedword.root.plan;

import com.ou.speedword.R;

import app.review.ParcelableStore;
import app.review.RunOnceHelper;

import app.util.CopyToBooksBinding;

import lazy.LazyValue;

import app.util.collect.CollectionUtils;
import app.util.collect.Defaults;

import app.navigation.BaseActivity;

import databinding.ButtonPanelBinding;

import app.plan.ui.DayOfWordsCallbacks;
import app.plan.ui.DayOfWordsTask;

import app.duplicates.DuplicatesAdapter;

import app.ui.click.ClickRouter;

import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;

import app.coverage.AgentController;

import dialog.ActionItem;

import app.slide.SlideListener;

import app.grouping.GroupedWordList;

import app.profile.ProfileBinding;

import app.menu.MenuClickListener;

import app.tip.TipRunnable;

import selection.SelectionHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.G_2;
import com.bumptech.glide.c_2;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DayOfWordsActivity extends BaseActivity {
    public static final int NONE = 0;
    public Plan plan;
    public DayOf dayOf;
    public DuplicatesAdapter adapter;
    public CopyToBooksBinding binding;
    public final GroupedWordList dataList = new GroupedWordList();
    public final Set itemSet = CollectionUtils.toSet(Defaults.value);
    public PieceCountSlideView pieceCountSlideView;
    public final SlideListener slideListener = new SlideListener(19);
    public ProfileBinding popup;
    /**
     * swipeMenuCreator and itemClickListener are two separate DayOfWordsCallbacks built the same
     * way from this activity; onCreate registers one as the swipe menu creator and the other as
     * the item click listener.
     */
    public final DayOfWordsCallbacks swipeMenuCreator = new DayOfWordsCallbacks(this);
    public final MenuClickListener menuClickListener = new MenuClickListener(7);
    public final DayOfWordsCallbacks itemClickListener = new DayOfWordsCallbacks(this);

    @Override
    public final int getStatusBarColor() {
        return c_2.z().getResources().getColor(R.color.book_theme, null);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_day_of_words;
    }

    @Override
    public final String getTitleText() {
        // The title is empty while no plan is held or the plan has no name, so the method never
        // returns null.
        Plan plan = this.plan;
        if (plan == null || (plan.name == null)) return "";
        return plan.name;
    }

    @Override
    public final View getCustomView() {
        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // when the binding is built.
        View rootView = getLayoutInflater().inflate(getLayoutResId(), null, false);
        // i holds the root-level ID to report if a root lookup fails and is advanced before each
        // one; i1 does the same for lookups inside the footBar panel.
        int i = R.id.footBar;
        View panelView = ParcelUtils.findChildViewById(rootView, R.id.footBar);
        // Leaving this block reports the missing view of the root layout
        missing: {
            // If footBar itself is absent, this test fails and the throw after the block reports
            // footBar, since i has not moved yet.
            if (panelView != null) {
                int i1 = R.id.btnStudy;
                Button button = (Button) ParcelUtils.findChildViewById(panelView, R.id.btnStudy);
                if (button != null) {
                    i1 = R.id.sepLine;
                    // sepLine and topLayoutSub are only checked for presence; only the panel
                    // layout and the study button go into ButtonPanelBinding.
                    if ((ImageView) ParcelUtils.findChildViewById(panelView, R.id.sepLine) != null) {
                        LinearLayout panelLayout = (LinearLayout) panelView;
                        if ((RelativeLayout) ParcelUtils.findChildViewById(panelView, R.id.topLayoutSub) != null) {
                            ButtonPanelBinding buttonPanel = new ButtonPanelBinding(panelLayout, button, 0);
                            i = R.id.navBar;
                            View view = ParcelUtils.findChildViewById(rootView, R.id.navBar);
                            if (view != null) {
                                // navBar is bound before recyclerView is looked up, so it is
                                // already bound even when the method then throws for a missing
                                // recyclerView.
                                SelectionHelper.bind(view);
                                i = R.id.recyclerView;
                                SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ParcelUtils.findChildViewById(rootView, R.id.recyclerView);
                                if (swipeRecyclerView != null) {
                                    LinearLayout root = (LinearLayout) rootView;
                                    binding = new CopyToBooksBinding(root, buttonPanel, swipeRecyclerView, 18);
                                    return root;
                                }
                            }
                            // Reached when navBar or recyclerView is absent, so the outer throw
                            // reports whichever of the two i last named; panel failures instead
                            // throw inside with i1, for example topLayoutSub after i1 is moved to
                            // it.
                            break missing;
                        }
                        i1 = R.id.topLayoutSub;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(panelView.getResources().getResourceName(i1)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instanceof test turns a stored object of another type into null, so that case also
        // falls back to the Bundle; if neither source has a Plan, the field keeps its value, null
        // on a fresh instance.
        Object rawPlan = ParcelableStore.take(c_2.A(), "KEY_PLAN");
        Plan plan = rawPlan instanceof Plan ? (Plan) rawPlan : null;
        if (plan == null && bundle != null) plan = bundle.getParcelable("KEY_PLAN");
        if (plan != null) this.plan = plan;

        Object rawDayOf = ParcelableStore.take(c_2.A(), "KEY_DAYOF");
        DayOf dayOf = rawDayOf instanceof DayOf ? (DayOf) rawDayOf : null;
        if (dayOf == null && bundle != null) dayOf = bundle.getParcelable("KEY_DAYOF");
        if (dayOf != null) this.dayOf = dayOf;

        GroupedWordList data = dataList;
        adapter = new DuplicatesAdapter(this, R.layout.row_day_words_group, R.layout.row_day_words_word, data, 2);
        // binding is assigned only in getCustomView, so that method must have run before this line
        // or the dereference fails.
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) this.binding.recycler;
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(menuClickListener);
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((ButtonPanelBinding) this.binding.buttonPanel).button.setOnClickListener(new ClickRouter(10, this));
        // The guard keeps the overlay to one per activity instance; its popup gets slideListener
        // so slide events reach that shared listener.
        if (pieceCountSlideView == null) {
            pieceCountSlideView = new PieceCountSlideView(this, null);
            popup = SlideOverlayHelper.attachSlideOverlay(pieceCountSlideView, this);
            popup.listener = slideListener;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_day_of_words, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        // Key code 4 is Android's back key: while the overlay popup is showing, back only
        // dismisses it and consumes the event, otherwise default handling runs.
        if (i == 4 && popup != null && popup.isShowing()) {
            if (popup != null) popup.dismiss();
            return true;
        }
        return super.onKeyDown(i, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_more) {
            showOptionsDialog();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The dialog holds a single piece-count action backed by a DayOfWordsTask built with 3; the
     * controller's handler and listeners are cleared before the list is set as payload and shown.
     */
    public final void showOptionsDialog() {
        String string = getString(R.string.day_of_words_piece_count);
        DayOfWordsTask value = new DayOfWordsTask(this, 3);
        ActionItem actionItem = new ActionItem(string, value, 14);
        ArrayList list = new ArrayList();
        list.add(actionItem);
        AgentController controller = new AgentController(9);
        controller.handler = null;
        controller.listeners = null;
        controller.setPayload(list);
        FragmentManager fragmentManager = getSupportFragmentManager();
        controller.showDialog(fragmentManager);
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshPlan();
        // refreshPlan can replace plan with the result of G_2.G, so the null check must come after
        // it; with no plan or no day nothing more happens.
        if (plan == null) return;
        DayOf dayOf = this.dayOf;
        // The tip is handed on only when the day has more than one new word: 2 words pass, while 1
        // or 0 stop here.
        if (dayOf == null || ((Collection) plan.getNewWords(dayOf)).size() <= 1) return;
        ((RunOnceHelper) ((LazyValue) RunOnceHelper.marker).get()).runOnce(new TipRunnable(5, this), "DayOfWordsTip01");
    }

    public final void refreshPlan() {
        // A plan without a planId keeps the object passed in; otherwise it is replaced by the
        // result of G_2.G for its bookId.
        if (plan != null && plan.planId != null && plan != null) {
            plan = G_2.G(plan.bookId);
        }
        // Runs whether or not the plan was replaced, with two DayOfWordsTask objects built with 1
        // and 2.
        com.bumptech.glide.c_2.u(new DayOfWordsTask(this, 1), new DayOfWordsTask(this, 2));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys onCreate reads from the Bundle; a null value is simply not
        // written, so that field stays at its default after restore.
        if (plan != null) outState.putParcelable("KEY_PLAN", plan);
        if (dayOf != null) outState.putParcelable("KEY_DAYOF", dayOf);
    }
}
