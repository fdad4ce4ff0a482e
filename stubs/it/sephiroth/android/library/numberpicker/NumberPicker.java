/* Stand-in for the NumberPicker widget library (it.sephiroth.android.library.numberpicker), which no
 * registry here serves: a small working picker, a minus button, the value and a plus button, with the
 * members the app calls. */
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker numberPicker);

        void onStopTrackingTouch(NumberPicker numberPicker);
    }

    private final Button minusButton;
    private final TextView valueText;
    private final Button plusButton;
    private int minValue = 0;
    private int maxValue = 100;
    private int progress = 0;
    private OnNumberPickerChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the picker's XML attributes, so a minimum, maximum, step size or start value
     * set in layout XML has no effect here, unlike the library, where those attributes configure
     * the picker.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = new Button(context);
        minusButton.setText("-");
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setMinEms(3);
        plusButton = new Button(context);
        plusButton.setText("+");
        addView(minusButton);
        addView(valueText);
        addView(plusButton);
        // Each press moves the value by exactly one, as there is no step size setting here.
        minusButton.setOnClickListener(v -> step(-1));
        plusButton.setOnClickListener(v -> step(1));
        valueText.setText(label(progress));
    }

    private void step(int delta) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
        setProgressInternal(progress + delta, true);
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    private void setProgressInternal(int value, boolean fromUser) {
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped == progress) {
            valueText.setText(label(progress));
            return;
        }
        progress = clamped;
        valueText.setText(label(progress));
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    /** The text shown for progress; a subclass may show something else for it. */
    protected String label(int progress) {
        return String.valueOf(progress);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (progress < minValue) {
            setProgressInternal(minValue, false);
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (progress > maxValue) {
            setProgressInternal(maxValue, false);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }

    public OnNumberPickerChangeListener getNumberPickerChangeListener() {
        return listener;
    }
}
