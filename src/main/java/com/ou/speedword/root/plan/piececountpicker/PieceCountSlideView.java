/*
 * Builds a piece-count picker as a FrameLayout. The constructor inflates a layout and checks that
 * each required child exists, throwing a NullPointerException that names the first missing ID. It
 * keeps the root and four children in an AgentController, limits the number picker to 0..500 and
 * wires the picker and both buttons to listeners that receive this view. bind then pushes a count,
 * a title and a Function2 handler into the fields and widgets.
 */
package com.ou.speedword.root.plan.piececountpicker;

import holder.ActivityHolder;

import piececlick.PieceCountSlideClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.coverage.AgentController;

import com.ou.android.customui.button.IconTextButton;

import kotlin.jvm.functions.Function2;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import app.ui.util.b_2;

public final class PieceCountSlideView extends FrameLayout {
    public static final int DEFAULT_COUNT = 0;
    public final AgentController binding;
    public int count;
    public boolean repeat;
    public Function2 pickerHander;

    public PieceCountSlideView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public PieceCountSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent but attachToRoot false gives the layout's root layout
        // params from this FrameLayout, and addView then attaches it explicitly.
        View view = LayoutInflater.from(this.getContext()).inflate(2131493061, this, false);
        addView(view);

        // Look up the layout's views; the first missing one is reported after the block.
        int missingId;
        // missingId is assigned before each lookup, so a break leaves it holding the ID whose
        // result was null; only a run where every result is non-null reaches the return.
        found:
        {
            missingId = 2131296440;
            Button button = (Button) b_2.m(view, missingId);
            if (button == null) break found;
            missingId = 2131296508;
            IconTextButton repeatButton = (IconTextButton) b_2.m(view, missingId);
            if (repeatButton == null) break found;
            missingId = 2131296567;
            if ((RelativeLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296658;
            if ((RelativeLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296809;
            if ((LinearLayout) b_2.m(view, missingId) == null) break found;
            missingId = 2131296887;
            NumberPicker numberPicker = (NumberPicker) b_2.m(view, missingId);
            if (numberPicker == null) break found;
            // The root must be a LinearLayout; because this cast sits between checks, a wrong root
            // type throws ClassCastException before the last three views are checked.
            LinearLayout root = (LinearLayout) view;
            missingId = 2131297227;
            if ((TextView) b_2.m(view, missingId) == null) break found;
            missingId = 2131297239;
            TextView titleView = (TextView) b_2.m(view, missingId);
            if (titleView == null) break found;
            missingId = 2131297246;
            if ((TextView) b_2.m(view, missingId) == null) break found;

            this.binding = new AgentController(root, button, repeatButton, numberPicker, titleView);

            // The range is 0 to 500 inclusive, but bind clamps only the lower end before calling
            // setProgress.
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(500);
            numberPicker.setNumberPickerChangeListener(new ActivityHolder(23, this));

            repeatButton.setOnClickListener(new PieceCountSlideClickListener(this, 0));
            button.setOnClickListener(new PieceCountSlideClickListener(this, 1));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final Function2 getPickerHander() {
        return this.pickerHander;
    }

    public final void setPickerHander(Function2 pickerHander) {
        this.pickerHander = pickerHander;
    }

    public final void bind(int count, String title, Function2 holder) {
        int piecesPerDay = count;
        // count keeps the raw argument while the picker gets the value clamped at zero: bind(-3,
        // ...) leaves count at -3 and the picker at 0.
        this.count = count;
        ((TextView) this.binding.listeners).setText(title);
        this.pickerHander = holder;
        piecesPerDay = Math.max(0, piecesPerDay);
        ((NumberPicker) this.binding.handler).setProgress(piecesPerDay);
        ((IconTextButton) this.binding.payload).setSelected(this.repeat);
   }

    /**
     * Only stores the flag; the repeat button's selected state follows it on the next bind, so
     * call this before bind.
     */
    public final void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
