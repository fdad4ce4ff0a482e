/*
 * Click listener for several controls of a PlanProgressFragment, where the kind chosen at
 * construction picks the action. Each branch reads the fragment's current plan and day at click
 * time, not when the listener was created. Kind 0 opens a report for the plan's book. Kinds 1 and
 * 2 pass the plan, and for kind 2 also the day when one is loaded, to helper calls. Other kinds
 * gather word ids from the day's boxes, filtered by two toggle buttons, and start study cards.
 * When there is no plan, kinds 1 and above call startStudy instead.
 */
package app.ui;

import app.book.Book;

import app.text.detect.Analytics;

import databinding.ProfileBinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.ou.speedword.models.managers.plan.Box;
import com.ou.speedword.models.managers.plan.BoxType;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.report.ReportActivity;

import intrinsics.KotlinIntrinsics;

import app.util.support.AppUtils;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, 2, or any other value for the word-study branch.
     */
    public final int kind;
    public final PlanProgressFragment owner;

    public ClickHandler(PlanProgressFragment planProgressFragment, int i2) {
        this.kind = i2;
        this.owner = planProgressFragment;
    }

    // Opens the current day; the text view is not kept
    public ClickHandler(PlanProgressFragment planProgressFragment, TextView textView) {
        this.kind = 2;
        this.owner = planProgressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Plan plan = this.owner.plan;
                // A null plan, book or book id ends the click silently. ReportActivity starts only
                // when the whole chain is present.
                if (plan != null) {
                    Book book = plan.getBook();
                    if (book != null) {
                        Number id = book.bookId;
                        if (id != null) {
                            int intValue = id.intValue();
                            AppCompatActivity activity = this.owner.getHostActivity();
                            Intent intent = new Intent(activity, ReportActivity.class);
                            // The book id is sent as an int extra under KEY_BOOK_ID, narrowed from
                            // the Number with intValue.
                            intent.putExtra("KEY_BOOK_ID", intValue);
                            activity.startActivity(intent);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                Plan plan2 = this.owner.plan;
                // With no plan loaded yet, the click goes to startStudy instead.
                if (plan2 == null) {
                    this.owner.startStudy();
                    return;
                } else {
                    d_2.Q(this.owner.getHostActivity(), plan2);
                    return;
                }
            case 2:
                Plan plan3 = this.owner.plan;
                if (plan3 == null) {
                    this.owner.startStudy();
                    return;
                }
                DayOf dayOf3 = this.owner.dayOf;
                // With a day loaded, the plan and day go to c_2.R. Without a day, the plan-only
                // call from kind 1 is used.
                if (dayOf3 != null) {
                    c_2.R(this.owner.getHostActivity(), plan3, dayOf3);
                    return;
                } else {
                    d_2.Q(this.owner.getHostActivity(), plan3);
                    return;
                }
            default:
                Plan plan4 = this.owner.plan;
                if (plan4 == null) {
                    this.owner.startStudy();
                    return;
                }
                DayOf dayOf = this.owner.dayOf;
                // Without a loaded day, this falls through to the plan-only call at the end of the
                // branch.
                if (dayOf != null) {
                    ArrayList arrayList = new ArrayList();
                    // Boxes whose start equals the new_ box type value count only when iconButtonA
                    // is selected, and every other box counts only when iconButtonB is selected.
                    // For example, a day with one new box and two others, with A on and B off,
                    // yields only the new box's word ids.
                    for (Box box : (java.util.List<Box>) dayOf.boxes) {
                        if (box.start == BoxType.new_.getValue()) {
                            ViewBinding binding = this.owner.binding;
                            // Throws if the binding is null, so this branch expects the fragment's
                            // view to exist when the click arrives.
                            KotlinIntrinsics.checkNotNull(binding);
                            if (((ProfileBinding) binding).iconButtonA.isSelected()) {
                                Plan plan5 = this.owner.plan;
                                KotlinIntrinsics.checkNotNull(plan5);
                                arrayList.addAll(plan5.getPartWordIds(dayOf, android.support.v4.media.session.a_2.R(Integer.valueOf(box.start))));
                            }
                        } else {
                            ViewBinding binding2 = this.owner.binding;
                            KotlinIntrinsics.checkNotNull(binding2);
                            if (((ProfileBinding) binding2).iconButtonB.isSelected()) {
                                Plan plan6 = this.owner.plan;
                                KotlinIntrinsics.checkNotNull(plan6);
                                arrayList.addAll(plan6.getPartWordIds(dayOf, android.support.v4.media.session.a_2.R(Integer.valueOf(box.start))));
                            }
                        }
                    }
                    // If no box qualified or the qualifying boxes held no ids, the click does
                    // nothing and no event is logged.
                    if (arrayList.size() > 0) {
                        AppCompatActivity hostActivity = this.owner.getHostActivity();
                        Plan plan7 = this.owner.plan;
                        // The plan is read again here, and its name is passed only when the plan
                        // is present.
                        AppUtils.startStudyCards(hostActivity, arrayList, 0, plan7 != null ? plan7.name : null, plan7, dayOf, null, 128);
                        // The event is logged only after study cards have been started.
                        Analytics.logEvent("mainStudy");
                        return;
                    }
                    return;
                }
                d_2.Q(this.owner.getHostActivity(), plan4);
                return;
        }
    }
}
