package com.ou.android.customui.picker;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Picks a whole number from minValue to maxValue: a minus button, the selected number and a plus
 * button (the buttons come from NumberPicker, whose progress is the index into the datas). The numbers
 * are its datas; setSelectedValue takes an index into them. A change made by the user hands the picked
 * number (an Integer) to the selected handler.
 */
public class NumberPickerView extends NumberPicker {
    private final ArrayList<String> datas = new ArrayList<>();
    private int minValue = 0;
    private int maxValue = 0;
    private Function1 onSelectedHandler;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumberPickerChangeListener(new OnNumberPickerChangeListener() {
            @Override
            public void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser) {
                if (fromUser && onSelectedHandler != null) {
                    onSelectedHandler.invoke(Integer.valueOf(getSelectedValue()));
                }
            }

            @Override
            public void onStartTrackingTouch(NumberPicker numberPicker) {
            }

            @Override
            public void onStopTrackingTouch(NumberPicker numberPicker) {
            }
        });
        rebuild();
    }

    @Override
    protected String label(int progress) {
        // Called by NumberPicker's constructor too, before datas is set.
        return datas == null || datas.isEmpty() ? "" : datas.get(progress);
    }

    private void rebuild() {
        datas.clear();
        for (int value = minValue; value <= maxValue; value++) {
            datas.add(String.valueOf(value));
        }
        super.setMaxValue(datas.size() - 1);
        setProgress(getProgress());
    }

    @Override
    public int getMinValue() {
        return minValue;
    }

    @Override
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        rebuild();
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        rebuild();
    }

    /** Selects the entry at index (clamped to the entries), without calling the handler. */
    public void setSelectedValue(int index) {
        setProgress(index);
    }

    /** The number selected. */
    public int getSelectedValue() {
        return datas.isEmpty() ? minValue : Integer.parseInt(datas.get(getProgress()));
    }

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setOnSelectedHandler(Function1 handler) {
        this.onSelectedHandler = handler;
    }
}
