/*
 * Holds the views of the plan-maker layout in final fields. The constructor fills them once and
 * they never change afterwards. getRoot returns the LinearLayout at the layout's root, so the
 * class serves wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.button.IconTextButton;
import com.ou.android.customui.picker.NumberPickerView;
import com.zigis.materialtextfield.MaterialTextField;

/**
 * View binding of the plan maker (CreatePlanActivity): the day-count and save buttons, the six
 * review-interval toggles (boxButton1..6 are chkRevew1, 15, 2, 30, 4 and 7), the words-per-day
 * picker, the word-count and start-date texts and the plan name field.
 */
public final class CreatePlanBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button dayCountButton;
    public final Button saveButton;
    public final IconTextButton boxButton1;
    public final IconTextButton boxButton2;
    public final IconTextButton boxButton3;
    public final IconTextButton boxButton4;
    public final IconTextButton boxButton5;
    public final IconTextButton boxButton6;
    public final NumberPickerView picker;
    public final TextView wordCountText;
    public final TextView dateText;
    public final MaterialTextField nameField;

    /**
     * Takes the views by position. The review toggles arrive as chkRevew1, 15, 2, 30, 4 and 7 and
     * land in boxButton1 to boxButton6 in that order. Swapping two arguments of the same type
     * still compiles but binds the wrong view.
     */
    public CreatePlanBinding(LinearLayout root, Button btnDays, Button btnSaveOrUpdate, IconTextButton chkRevew1,
            IconTextButton chkRevew15, IconTextButton chkRevew2, IconTextButton chkRevew30, IconTextButton chkRevew4,
            IconTextButton chkRevew7, NumberPickerView numberPickerView, TextView tvCount, TextView tvStartDate,
            MaterialTextField txtName) {
        this.root = root;
        this.dayCountButton = btnDays;
        this.saveButton = btnSaveOrUpdate;
        this.boxButton1 = chkRevew1;
        this.boxButton2 = chkRevew15;
        // The boxButton number follows argument position, not the interval in the id: boxButton3
        // holds chkRevew2.
        this.boxButton3 = chkRevew2;
        this.boxButton4 = chkRevew30;
        this.boxButton5 = chkRevew4;
        this.boxButton6 = chkRevew7;
        this.picker = numberPickerView;
        this.wordCountText = tvCount;
        this.dateText = tvStartDate;
        this.nameField = txtName;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
