/*
 * Shows progress on the current word-learning plan: a ring chart of learned against available
 * words, a day counter, today's word counts and the study and navigation buttons. onStart runs
 * loadPlan, which recomputes the public count fields from the plan, and then refreshViews, which
 * only reads those fields into the views, so the two must run in that order. onViewCreated wires
 * the click handlers once, and onResume syncs the language button with the session. createBinding
 * inflates the layout and refuses to build a binding unless every required child exists, and
 * startStudy switches the host to its study tab when there are words to learn.
 */
package app.ui;

import databinding.ProfileBinding;
import app.ui.base.BaseBindingFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.G_2;
import com.meetsl.scardview.SCardView;
import com.ou.android.customui.CircleGraphView;
import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.R;
import com.ou.speedword.models.managers.plan.BoxType;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.main.language.button.LanguageButton;

import app.download.LocalePair;
import app.text.detect.ToastHelper;
import app.tabs.TabBarController;
import app.tabs.RootActivityTask;
import app.listeners.ToggleClickListener;
import app.util.support.AppUtils;
import app.ui.util.ViewUtil;

import ui.CircleViewStyle;

import java.util.Collection;
import java.util.Date;

public final class PlanProgressFragment extends BaseBindingFragment<ProfileBinding> {
    public Plan plan;
    /**
     * Stays -1 when there is no plan or the plan has no start date; refreshViews tests for -1 to
     * pick the study button text.
     */
    public int dayIndex = -1;
    public int totalWordCount;
    public int learnedWordCount;
    /**
     * These five day counts are filled only when a DayOf for dayIndex exists, otherwise they stay
     * zero.
     */
    public int dayLearnTotal;
    public int dayReviewTotal;
    public int dayReviewedCount;
    public int dayNewTotal;
    public int dayNewCount;
    public DayOf dayOf;

    @Override
    public final void onResume() {
        super.onResume();
        ProfileBinding binding = this.binding;
        // The button is hidden when the session has no language, but setLanguage below still
        // receives that value, null included.
        ViewUtil.setGone(binding.languageButton, (AppUtils.getSessionManager().getLanguage() == null));
        LocalePair languagePair = AppUtils.getSessionManager().getLanguage();
        binding.languageButton.setLanguage(languagePair);
        com.bumptech.glide.c_2.v(0.1f, new UnitAction(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // loadPlan must finish before refreshViews, because refreshViews reads only the fields
        // loadPlan has just reset and refilled.
        android.support.v4.media.session.a_2.z().refreshServerConfig();
        loadPlan();
        refreshViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ProfileBinding binding = this.binding;
        // The language button and the first two buttons get handlers built with a numeric code (1,
        // 0 and 1 here), and the third button gets code 3.
        binding.languageButton.setOnClickedHandler(new UnitAction(this, 1));
        AppUtils.requireLogin(R());
        binding.circleGraph.setBgColorShow(true);
        binding.circleGraph.setBgColor(com.bumptech.glide.c_2.z().getResources().getColor(R.color.graphBG, null));
        binding.circleGraph.setCircleViewStyle(CircleViewStyle.CircleViewStyleRing);
        // The ring width is 10 density-independent pixels turned into pixels, so on a screen with
        // density 2.0 it is 20 pixels; the 3D width below is 0 at any density.
        binding.circleGraph.setRingWidth(10 * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);
        binding.circleGraph.setRing3DWidth(0 * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);
        binding.firstButton.setOnClickListener(new ClickHandler(this, 0));
        binding.secondButton.setOnClickListener(new ClickHandler(this, 1));
        TextView[] clickItems = new TextView[]{binding.footerView, binding.titleView};
        // The footer and title text views share one handler type, each built with the view itself
        // in place of a numeric code.
        for (TextView item : clickItems) {
            item.setOnClickListener(new ClickHandler(this, item));
        }
        binding.thirdButton.setOnClickListener(new ClickHandler(this, 3));
        IconTextButton[] buttons = new IconTextButton[]{binding.iconButtonA, binding.iconButtonB};
        for (IconTextButton button : buttons) {
            // Both icon buttons start selected, and each gets its own ToggleClickListener built
            // with 2.
            button.setSelected(true);
            button.setOnClickListener(new ToggleClickListener(2));
        }
    }

    /**
     * Rebuilds the counts from the current plan. The counts are reset first and written only when
     * a plan with a start date is found, so dayIndex is -1 when there is none.
     */
    public final void loadPlan() {
        this.plan = null;
        this.dayIndex = -1;
        this.totalWordCount = 0;
        this.learnedWordCount = 0;
        this.dayLearnTotal = 0;
        this.dayReviewTotal = 0;
        this.dayReviewedCount = 0;
        this.dayNewTotal = 0;
        this.dayNewCount = 0;
        this.dayOf = null;
        // When no plan comes back here, every field keeps the reset values above, so dayIndex is
        // -1 and all counts are 0.
        Plan dbPlan = G_2.J().b;
        if (dbPlan != null) {
            // The plan shown is the one looked up by the book id; a null lookup leaves plan null
            // and all counts at zero.
            this.plan = app.book.BookManager.getPlan(dbPlan.bookId);
            if (this.plan != null) {
                this.totalWordCount = this.plan.getAvailableWordIds().size();
                this.learnedWordCount = ((Collection<?>) this.plan.getLearnedWordIds()).size();
                if (this.plan.date != null) {
                    // For example, if daysBetween returns 2 for the start date and now, the title
                    // later shows day 3.
                    this.dayIndex = ViewUtil.daysBetween(this.plan.date, new Date());
                    DayOf dayOf = null;
                    // Takes the first group whose dayIndex equals today's index; when none
                    // matches, dayOf stays null.
                    for (DayOf day : (java.util.List<DayOf>) plan.groupBoxesByDay()) {
                        if (day.dayIndex == this.dayIndex) {
                            dayOf = day;
                            break;
                        }
                    }
                    if (dayOf != null) {
                        // dayLearnTotal counts the day's part word ids with no box filter, and
                        // dayReviewedCount counts them filtered by the day's own box values.
                        dayLearnTotal = ((Collection<?>) this.plan.getPartWordIds(dayOf, null)).size();
                        // Despite its name, dayReviewTotal is the size of getNewWords for the day.
                        dayReviewTotal = ((Collection<?>) this.plan.getNewWords(dayOf)).size();
                        dayReviewedCount = ((Collection<?>) this.plan.getPartWordIds(dayOf, dayOf.getBoxValues())).size();
                        // dayNewTotal counts the day's word ids restricted to the new box type,
                        // and dayNewCount counts them restricted to the day's own box values.
                        dayNewTotal = ((Collection<?>) this.plan.getWordIdsOfDay(dayOf,
                                android.support.v4.media.session.a_2.R(BoxType.new_.getValue()))).size();
                        dayNewCount = ((Collection<?>) this.plan.getWordIdsOfDay(dayOf, dayOf.getBoxValues())).size();
                    }
                    // dayOf is stored even when null, so a null dayOf with dayIndex of 0 or more
                    // means the plan has started but has no group for today.
                    this.dayOf = dayOf;
                    if (dayOf == null) {
                        this.dayLearnTotal = 0;
                        this.dayReviewTotal = 0;
                        this.dayReviewedCount = 0;
                        this.dayNewTotal = 0;
                        this.dayNewCount = 0;
                    }
                }
            }
        }
    }

    public final void refreshViews() {
        ProfileBinding binding = this.binding;
        // The parts are cleared first so that each refresh draws exactly one part instead of
        // adding another on top of the previous ones.
        binding.circleGraph.parts.clear();
        // The whole ring stands for totalWordCount and the single part for learnedWordCount, so 50
        // learned of 200 fills a quarter of the ring.
        binding.circleGraph.setAllCount(this.totalWordCount);
        binding.circleGraph.addPart(this.learnedWordCount, com.bumptech.glide.c_2.z().getResources().getColor(R.color.progress, null), "进度");
        binding.circleGraph.invalidate();
        // dayIndex + 1 makes the start day read as day 1; with no started plan, -1 + 1 shows 0.
        binding.titleView.setText(n().getString(R.string.learning_plan,this.dayIndex + 1));
        binding.subtitleView.setText(n().getString(R.string.already_learned_words,this.learnedWordCount));
        binding.priceView.setText(n().getString(R.string.plan_word_count,this.totalWordCount));
        // A plan can be non-null while dayIndex is -1 (no start date), so the plan name can appear
        // next to the view-plan button text.
        String name = this.plan != null ? this.plan.name : o(R.string.view_plan_desc);
        binding.detailView.setText(name);
        // No start date gives the view-plan text, a day with learn words (for example
        // dayLearnTotal 12) gives continue-learning, and a started day with none gives
        // start-learning.
        if (this.dayIndex == -1) {
            binding.thirdButton.setText(o(R.string.view_plan_desc));
        } else if (this.dayLearnTotal > 0) {
            binding.thirdButton.setText(o(R.string.continue_learning));
        } else {
            binding.thirdButton.setText(o(R.string.start_learning));
        }

        binding.iconButtonA.setText(n().getString(R.string.total_to_be_reviewed,this.dayReviewTotal));
        binding.iconButtonB.setText(n().getString(R.string.already_reviewed_words,this.dayReviewedCount));
        // The tint is white when the two counts are equal and mainBlue otherwise; for example 5
        // and 5 gives white, and so does 0 and 0 when no day group matched.
        int color = dayReviewTotal == dayNewTotal ? R.color.white : R.color.mainBlue;
        binding.iconButtonA.setTintColor(com.bumptech.glide.c_2.z().getResources().getColor(color, null));
        color = dayReviewedCount == dayNewCount ? R.color.white : R.color.mainBlue;
        binding.iconButtonB.setTintColor(com.bumptech.glide.c_2.z().getResources().getColor(color, null));
    }

    @Override
    public final ProfileBinding createBinding() {
        // Inflated with no parent and not attached, so the root's own layout parameters are not
        // resolved against a container.
        View view = k().inflate(R.layout.fragment_plan_progress, null, false);
        // Holds the id being checked, so after a break it names the first child that was not
        // found.
        int id;
        // every required child must be present, otherwise report the first missing id
        missingId:
        {
            id = R.id.btnLanguage;
            LanguageButton languageButton = (LanguageButton) ViewBindings.findChildViewById(view, R.id.btnLanguage);
            if (languageButton == null) {
                break missingId;
            }
            id = R.id.btnList;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.btnList);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.btnReport;
            Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.btnReport);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.btnStudy;
            Button thirdButton = (Button) ViewBindings.findChildViewById(view, R.id.btnStudy);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.buttonPanel;
            // Several children are only checked for presence and are not passed into the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonPanel) == null) {
                break missingId;
            }
            id = R.id.chartView;
            CircleGraphView circleGraph = (CircleGraphView) ViewBindings.findChildViewById(view, R.id.chartView);
            if (circleGraph == null) {
                break missingId;
            }
            id = R.id.checkPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.checkPanel) == null) {
                break missingId;
            }
            id = R.id.chkNewWords;
            IconTextButton iconButtonA = (IconTextButton) ViewBindings.findChildViewById(view, R.id.chkNewWords);
            if (iconButtonA == null) {
                break missingId;
            }
            id = R.id.chkReviewWords;
            IconTextButton iconButtonB = (IconTextButton) ViewBindings.findChildViewById(view, R.id.chkReviewWords);
            if (iconButtonB == null) {
                break missingId;
            }
            id = R.id.contentViewShadowDown;
            if ((SCardView) ViewBindings.findChildViewById(view, R.id.contentViewShadowDown) == null) {
                break missingId;
            }
            id = R.id.contentViewShadowUp;
            if ((SCardView) ViewBindings.findChildViewById(view, R.id.contentViewShadowUp) == null) {
                break missingId;
            }
            id = R.id.headSubPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.headSubPanel) == null) {
                break missingId;
            }
            id = R.id.infoPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.infoPanel) == null) {
                break missingId;
            }
            id = R.id.mainView;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainView) == null) {
                break missingId;
            }
            id = R.id.statusPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.statusPanel) == null) {
                break missingId;
            }
            id = R.id.toolbarPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbarPanel) == null) {
                break missingId;
            }
            id = R.id.tvDays;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDays);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tvLearned;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLearned);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.tvMidGuid;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMidGuid) == null) {
                break missingId;
            }
            id = R.id.tvMidGuidCheck;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMidGuidCheck) == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvStatus) == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) == null) {
                break missingId;
            }
            id = R.id.tvTitleLearn;
            TextView detailView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleLearn);
            if (detailView == null) {
                break missingId;
            }
            id = R.id.tvToday;
            TextView footerView = (TextView) ViewBindings.findChildViewById(view, R.id.tvToday);
            if (footerView == null) {
                break missingId;
            }
            id = R.id.tvTotal;
            TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
            if (priceView == null) {
                break missingId;
            }
            // The root must be a LinearLayout, and the binding takes 12 children in an order that
            // differs from the lookups, for example btnReport becomes firstButton and btnList
            // becomes secondButton.
            return new ProfileBinding((LinearLayout) view, languageButton, firstButton, secondButton, thirdButton,
                    circleGraph, iconButtonA, iconButtonB, titleView, subtitleView, detailView, footerView, priceView);
        }
        // Reached only through a break, and the full resource name of the missing id goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        // requireActivity throws when the fragment is not attached, and the cast throws when the
        // host is not an AppCompatActivity.
        return (androidx.appcompat.app.AppCompatActivity) requireActivity();
    }

    public final void startStudy() {
        // When the word-id collection obtained with Boolean.FALSE is empty, only a message is
        // shown and nothing else happens.
        if (com.bumptech.glide.c_2.B().getWordIds(Boolean.FALSE).size() == 0) {
            ToastHelper.showMessageRes(R.string.no_words_message_for_habit_to_learn);
            return;
        }

        RootActivity activity = null;
        androidx.fragment.app.FragmentActivity hostActivity = this.getActivity();
        // Any host other than a RootActivity leaves activity null, which skips the tab switch, but
        // the task below is still built with null.
        if (hostActivity instanceof RootActivity) {
            activity = (RootActivity) hostActivity;
        }

        if (activity != null) {
            TabBarController mainAdapter = activity.mainAdapter;
            mainAdapter.selectTab(1);
            // selectedIndex is read after selectTab(1), so the tab bar gets whatever index the
            // controller holds after the switch.
            mainAdapter.tabBar.setSelectedItemAtIndex(mainAdapter.selectedIndex);
        }

        // The task is built with the same host reference and code 1, and the confirmation message
        // is shown straight after it.
        com.bumptech.glide.c_2.v(0.1F, new RootActivityTask(activity, 1));
        ToastHelper.showMessageRes(R.string.confirm_to_start_studying_words);
    }
}
