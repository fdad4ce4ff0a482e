/*
 * Lets the user set up a study plan for one book. onCreate looks up the book by the id in the
 * intent, fills the name field, caps the words-per-day picker at 500 and labels six toggle buttons
 * with box values. If the book already has a plan, the screen is filled from it. Otherwise
 * savePlan(null) builds a preview plan from the defaults. savePlan turns the selected buttons and
 * wordsPerDay into a Plan held in editedPlan. Buttons reach their values only through integer tags
 * that index boxValues. onStart re-reads the book's words and re-selects the picker each time the
 * screen becomes visible.
 */
package com.ou.speedword.root.plan;

import selection.SelectionHelper;

import app.wordedit.MultiFunction;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.ListUtils;

import app.navigation.BaseActivity;

import app.book.Book;
import app.book.Word;

import app.plan.ui.PlanClickListener;

import database.DbLearnDao;
import app.ui.util.ParcelUtils;

import app.binding.CreatePlanBinding;

import common.Checks;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.button.IconTextButton;
import com.ou.android.customui.picker.NumberPickerView;
import com.ou.speedword.models.managers.plan.BoxType;
import com.ou.speedword.models.managers.plan.Part;
import com.ou.speedword.models.managers.plan.Plan;
import com.zigis.materialtextfield.MaterialTextField;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public final class CreatePlanActivity extends BaseActivity {
    public CreatePlanBinding binding;
    public Book book;
    /**
     * The six box toggle buttons in the order set by onCreate. The button at position i carries
     * tag i, and that tag indexes boxValues.
     */
    public final ArrayList selectedButtons;
    /**
     * Plan last built by savePlan, or the book's current plan when one exists; onStart reads its
     * day grouping for the day count text.
     */
    public Plan editedPlan;
    /**
     * Set only when the book already has a plan; whether it has a planId decides the save button
     * text.
     */
    public Plan currentPlan;
    /**
     * Starts at 20; replaced by the existing plan's countPerDay when there is one, and fed into
     * savePlan as the part size argument.
     */
    public int wordsPerDay;
    /**
     * Copy of the book's words, refilled in onCreate and onStart; only its size is shown, in the
     * word count label.
     */
    public final ArrayList bookWords;
    /**
     * Box values in BoxType order after filtering. onCreate reads indexes 0 to 5, so at least six
     * values must remain.
     */
    public final ArrayList boxValues;
    public static final int DEFAULT_VALUE = 0;

    public CreatePlanActivity() {
        this.selectedButtons = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        this.wordsPerDay = 20;
        this.bookWords = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        // The array order is the order of boxValues, so a value's index equals its type's position
        // here minus any dropped zero values before it.
        final Iterable boxTypes = (Iterable) ListUtils.asList(new BoxType[] { BoxType.new_, BoxType.rev1, BoxType.rev2, BoxType.rev3, BoxType.rev4, BoxType.rev5, BoxType.rev6 });
        final ArrayList values = new ArrayList();
        for (final BoxType type : (Iterable<BoxType>) boxTypes) {
            // box types with value 0 are left out
            Integer value;
            if (type.getValue() != 0) {
                value = type.getValue();
            }
            else {
                value = null;
            }
            if (value != null) {
                values.add(value);
            }
        }
        this.boxValues = values;
    }

    @Override
    public final View getCustomView() {
        // Same layout id that getLayoutResId returns.
        final View inflate = this.getLayoutInflater().inflate(2131493062, null, false);
        // Each lookup stores its id first so the exception names the missing view. Some views are
        // only checked for presence; only those passed to CreatePlanBinding are kept.
        int id = 2131296412;
        final Button button = (Button) ParcelUtils.findChildViewById(inflate, id);
        if (button != null) {
            id = 2131296462;
            final Button button2 = (Button) ParcelUtils.findChildViewById(inflate, id);
            if (button2 != null) {
                id = 2131296482;
                if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                    id = 2131296509;
                    final IconTextButton iconTextButton = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                    if (iconTextButton != null) {
                        id = 2131296510;
                        final IconTextButton iconTextButton2 = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                        if (iconTextButton2 != null) {
                            id = 2131296511;
                            final IconTextButton iconTextButton3 = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                            if (iconTextButton3 != null) {
                                id = 2131296512;
                                final IconTextButton iconTextButton4 = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                                if (iconTextButton4 != null) {
                                    id = 2131296513;
                                    final IconTextButton iconTextButton5 = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                                    if (iconTextButton5 != null) {
                                        id = 2131296514;
                                        final IconTextButton iconTextButton6 = (IconTextButton) ParcelUtils.findChildViewById(inflate, id);
                                        if (iconTextButton6 != null) {
                                            id = 2131296538;
                                            if ((LinearLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                id = 2131296567;
                                                if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                    id = 2131296857;
                                                    final View viewById = ParcelUtils.findChildViewById(inflate, id);
                                                    if (viewById != null) {
                                                        SelectionHelper.bind(viewById);
                                                        id = 2131296868;
                                                        if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                            id = 2131296887;
                                                            final NumberPickerView numberPickerView = (NumberPickerView) ParcelUtils.findChildViewById(inflate, id);
                                                            if (numberPickerView != null) {
                                                                id = 2131296958;
                                                                if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                    id = 2131296959;
                                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                        id = 2131296960;
                                                                        if ((LinearLayout) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                            id = 2131297156;
                                                                            final TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, id);
                                                                            if (textView != null) {
                                                                                id = 2131297161;
                                                                                if ((TextView) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                                    id = 2131297162;
                                                                                    if ((TextView) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                                        id = 2131297194;
                                                                                        if ((TextView) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                                            id = 2131297216;
                                                                                            if ((TextView) ParcelUtils.findChildViewById(inflate, id) != null) {
                                                                                                id = 2131297223;
                                                                                                final TextView textView2 = (TextView) ParcelUtils.findChildViewById(inflate, id);
                                                                                                if (textView2 != null) {
                                                                                                    id = 2131297253;
                                                                                                    final MaterialTextField materialTextField = (MaterialTextField) ParcelUtils.findChildViewById(inflate, id);
                                                                                                    if (materialTextField != null) {
                                                                                                        this.binding = new CreatePlanBinding((LinearLayout) inflate, button, button2, iconTextButton, iconTextButton2, iconTextButton3, iconTextButton4, iconTextButton5, iconTextButton6, numberPickerView, textView, textView2, materialTextField);
                                                                                                        return inflate;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; id holds the last one tried.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493062;
    }

    @Override
    public final String getTitleText() {
        return this.getString(2131886652);
    }

    /**
     * n is the plan id being rebuilt, or null for a new plan. The method stops quietly when there
     * is no book or the name field returns no Editable. Otherwise it builds the distances list,
     * the parts and the Plan, stores the plan in editedPlan and updates the day count button.
     */
    public final void savePlan(final Integer n) {
        final Book book = this.book;
        if (book == null) {
            return;
        }
        // An empty name still passes; only a null Editable ends the method here.
        final Editable text = this.binding.nameField.getText();
        if (text == null) {
            return;
        }
        final String string = text.toString();
        if (string == null) {
            return;
        }
        final ArrayList arrayList = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        final ArrayList list = arrayList;
        // The distances list always starts with the new_ value, whether or not that value appears
        // in boxValues.
        list.add(Integer.valueOf(BoxType.new_.getValue()));
        final ArrayList selectedButtons = this.selectedButtons;
        final ArrayList list2 = new ArrayList();
        final Iterator iterator = selectedButtons.iterator();
        while (iterator.hasNext()) {
            final View next = (IconTextButton) iterator.next();
            Integer n2;
            // A selected button maps through its tag to boxValues; for example tag "2" reads
            // boxValues[2]. The tag must parse as an integer, which holds because onCreate sets it
            // to the button's index.
            if (next.isSelected()) {
                n2 = (Integer) this.boxValues.get(Integer.parseInt(next.getTag().toString()));
            }
            else {
                n2 = null;
            }
            if (n2 == null) {
                continue;
            }
            list2.add(n2);
        }
        // Since the button at position i has tag i, the selected values follow boxValues order
        // after the leading new_ value.
        list.addAll(list2);
        final int wordsPerDay = this.wordsPerDay;
        // Only an existing plan id leads to the DAO call, so the savePlan(null) in onCreate makes
        // none.
        if (n != null) {
            ((DbLearnDao) ((kotlin.Lazy) DbLearnDao.lazyInstance$delegate).getValue()).deleteByPlanAndWords(n, null);
        }
        final ArrayList words = book.getWords();
        final ArrayList list3 = new ArrayList();
        for (final Word word : (ArrayList<Word>) words) {
            // Words without an id are skipped, so the parts can cover fewer words than the count
            // label shows.
            if (word.wordId == null) {
                continue;
            }
            list3.add(word.wordId);
        }
        // The returned list is read as Part objects below and is passed to the Plan as its parts.
        final ArrayList buildParts = G_2.v(list3, wordsPerDay, null, false);
        final ArrayList arrayList2 = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        final Iterator iterator3 = buildParts.iterator();
        while (iterator3.hasNext()) {
            final Part part = (Part) iterator3.next();
            // Each part is passed with the same distances list object, and the results are
            // appended in part order.
            arrayList2.addAll(G_2.e(part, arrayList));
        }
        final int bookId = book.bookId;
        // The plan gets the current time as its date; its id stays null when n is null.
        final Plan editedPlan = new Plan(n, string, new Date(), arrayList, bookId, wordsPerDay, buildParts, arrayList2, null, 528);
        this.editedPlan = editedPlan;
        // The day count is the number of groups returned by groupBoxesByDay.
        this.binding.dayCountButton.setText(this.getDayCountText(editedPlan.groupBoxesByDay().size()));
    }

    /**
     * n is unboxed by the comparison, so it must not be null. A count of 1 uses the singular
     * string; any other count, 0 included, uses the plural one. Both are formatted with the
     * number.
     */
    public final String getDayCountText(final Integer n) {
        String s;
        if (n == 1) {
            s = this.getString(2131886645, new Object[] { n });
        }
        else {
            s = this.getString(2131886646, new Object[] { n });
        }
        return s;
    }

    /**
     * Same singular or plural choice as getDayCountText, applied to a word count.
     */
    public final String getWordCountText(final int i) {
        String s;
        if (i == 1) {
            s = this.getString(2131886659, new Object[] { i });
        }
        else {
            s = this.getString(2131886660, new Object[] { i });
        }
        return s;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Object o;
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // getInt gives 0 for a missing key, so o is null only without intent extras, and an id
            // of 0 is still looked up.
            o = this.getIntent().getExtras().getInt("KEY_BOOK_ID");
        }
        else {
            o = null;
        }
        Book book;
        if (o != null) {
            book = com.bumptech.glide.c_2.B().findBook((int) o);
        }
        else {
            book = null;
        }
        // When no book is found, the picker and buttons are still set up, but the setup stops
        // before any plan or word handling.
        this.book = book;
        final CreatePlanBinding binding = this.binding;
        String name;
        if (book != null) {
            name = book.bookName;
        }
        else {
            name = null;
        }
        // The book name is a first guess; an existing plan's name replaces it further down.
        binding.nameField.setText(name);
        final NumberPickerView picker = this.binding.picker;
        picker.setMinValue(1);
        final Book book2 = this.book;
        int size;
        if (book2 != null) {
            size = book2.getWords().size();
        }
        else {
            size = 0;
        }
        int maxValue;
        // The upper bound is the book's word count capped at 500: 1200 words give 500, and 35
        // words give 35.
        if (size > 500) {
            maxValue = 500;
        }
        else {
            maxValue = size;
        }
        picker.setMaxValue(maxValue);
        // The default of 20 is selected here before an existing plan can change wordsPerDay;
        // onStart selects again from the final value.
        picker.setSelectedValue(this.wordsPerDay);
        picker.setOnSelectedHandler(new MultiFunction(6, this));
        final CreatePlanBinding binding2 = this.binding;
        binding2.dayCountButton.setOnClickListener(new PlanClickListener(this, 0));
        final CreatePlanBinding binding3 = this.binding;
        final ArrayList selectedButtons = this.selectedButtons;
        // This order fixes the tags and labels: boxButton1 gets tag 0 and boxValues[0], boxButton3
        // gets tag 1 and boxValues[1], and boxButton2 gets tag 4. The numbered buttons are
        // therefore not in numeric order.
        selectedButtons.addAll((Collection) ListUtils.asList(new IconTextButton[] { binding3.boxButton1, binding3.boxButton3, binding3.boxButton5, binding3.boxButton6, binding3.boxButton2, binding3.boxButton4 }));
        int index = 0;
        for (final Object next : selectedButtons) {
            final int n2 = index + 1;
            // With six buttons the index runs from 0 to 5, so this overflow check does not fire.
            if (index < 0) {
                CollectionUtils.throwCountOverflow();
                throw null;
            }
            final IconTextButton iconTextButton = (IconTextButton)next;
            // Every box starts selected; with an existing plan, the loop further down deselects
            // those missing from its distances.
            iconTextButton.setSelected(true);
            String s;
            // A value of 1 takes the singular label; any other value takes the plural label. Both
            // are formatted with the value.
            if (((Number) this.boxValues.get(index)).intValue() == 1) {
                s = this.getString(2131886649, new Object[] { this.boxValues.get(index) });
            }
            else {
                s = this.getString(2131886650, new Object[] { this.boxValues.get(index) });
            }
            iconTextButton.getTextView().setText(s);
            // The tag is the only link from a button back to its boxValues entry; savePlan and the
            // distances check below both parse it.
            iconTextButton.setTag(Integer.valueOf(index));
            iconTextButton.setOnClickListener(new PlanClickListener(this, 1));
            index = n2;
        }
        this.binding.saveButton.setOnClickListener(new PlanClickListener(this, 2));
        final Book book3 = this.book;
        if (book3 == null) {
            return;
        }
        this.bookWords.clear();
        this.bookWords.addAll(book3.getWords());
        this.binding.wordCountText.setText(this.getWordCountText(this.bookWords.size()));
        // With an existing plan, the screen shows that plan as stored and nothing is rebuilt.
        // Without one, savePlan(null) builds a preview from the defaults.
        final Plan currentPlan = book3.getCurrentPlan();
        if (currentPlan != null) {
            this.currentPlan = currentPlan;
            this.editedPlan = currentPlan;
            this.binding.nameField.setText(currentPlan.name);
            this.wordsPerDay = currentPlan.countPerDay;
            this.binding.dayCountButton.setText(this.getDayCountText(currentPlan.groupBoxesByDay().size()));
            final Date date = currentPlan.date;
            // The date line is set only when the plan has a date and it formats to non-null text.
            if (date != null) {
                final String s2 = Checks.formatDate(date);
                if (s2 != null) {
                    this.binding.dateText.setText(this.getString(2131886658, new Object[] { s2 }));
                }
            }
            final Iterator iterator2 = selectedButtons.iterator();
            while (iterator2.hasNext()) {
                final View next2 = (IconTextButton) iterator2.next();
                // A button stays selected only if its box value is in the plan's distances. For
                // example, if only boxValues[2] is listed, only the button tagged 2 stays on.
                final boolean contains = currentPlan.distances.contains(this.boxValues.get(Integer.parseInt(next2.getTag().toString())));
                next2.setSelected(contains);
            }
        }
        else {
            this.binding.nameField.setText(book3.bookName);
            // A new plan shows no date.
            this.binding.dateText.setText((CharSequence)null);
            this.savePlan(null);
        }
        final Plan currentPlan2 = this.currentPlan;
        // A current plan without a planId gets the same save button text as having no plan at all.
        if ((currentPlan2 != null ? currentPlan2.planId : null) != null) {
            this.binding.saveButton.setText(this.getString(2131886648));
        }
        else {
            this.binding.saveButton.setText(this.getString(2131886647));
        }
    }

    @Override
    public final void onStart() {
        // Runs after onCreate and again whenever the screen becomes visible, so the word count and
        // picker follow the book's current words.
        super.onStart();
        if (this.book == null) {
            return;
        }
        this.bookWords.clear();
        this.bookWords.addAll(this.book.getWords());
        this.binding.wordCountText.setText(this.getWordCountText(this.bookWords.size()));
        final NumberPickerView picker = this.binding.picker;
        int n;
        // Clamps to the picker's entry count. With wordsPerDay 20 and 500 entries, n is 20 and
        // position 19 is selected. With 8 entries, 19 < 8 fails, so n is 8 and position 7 is
        // selected.
        if (this.wordsPerDay - 1 < ((Collection) picker.getDatas()).size()) {
            n = this.wordsPerDay;
        }
        else {
            n = ((Collection) this.binding.picker.getDatas()).size();
        }
        picker.setSelectedValue(n - 1);
        final Plan editedPlan = this.editedPlan;
        // Without a plan, the day count text is left as it is.
        if (editedPlan == null) {
            return;
        }
        this.binding.dayCountButton.setText(this.getDayCountText(editedPlan.groupBoxesByDay().size()));
    }
}
