package com.ou.android.customui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Picks a whole number from minValue to maxValue: a minus button, the selected number and a plus
 * button. The numbers are its datas; setSelectedValue takes an index into them. A change made by
 * the user hands the picked number (an Integer) to the selected handler.
 */
public class NumberPickerView extends LinearLayout {
    private final Button minusButton;
    private final TextView valueText;
    private final Button plusButton;
    private final ArrayList<String> datas = new ArrayList<>();
    private int minValue = 0;
    private int maxValue = 0;
    private int selectedIndex = 0;
    private Function1 onSelectedHandler;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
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
        minusButton.setOnClickListener(v -> select(selectedIndex - 1, true));
        plusButton.setOnClickListener(v -> select(selectedIndex + 1, true));
        rebuild();
    }

    private void rebuild() {
        datas.clear();
        for (int value = minValue; value <= maxValue; value++) {
            datas.add(String.valueOf(value));
        }
        select(selectedIndex, false);
    }

    private void select(int index, boolean fromUser) {
        if (datas.isEmpty()) {
            selectedIndex = 0;
            valueText.setText("");
            return;
        }
        int clamped = Math.max(0, Math.min(datas.size() - 1, index));
        boolean changed = clamped != selectedIndex;
        selectedIndex = clamped;
        valueText.setText(datas.get(clamped));
        if (fromUser && changed && onSelectedHandler != null) {
            onSelectedHandler.invoke(Integer.valueOf(getSelectedValue()));
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        rebuild();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        rebuild();
    }

    /** Selects the entry at index (clamped to the entries), without calling the handler. */
    public void setSelectedValue(int index) {
        select(index, false);
    }

    /** The number selected. */
    public int getSelectedValue() {
        return datas.isEmpty() ? minValue : Integer.parseInt(datas.get(selectedIndex));
    }

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setOnSelectedHandler(Function1 handler) {
        this.onSelectedHandler = handler;
    }
}
