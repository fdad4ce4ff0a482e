/*
 * Builds the card settings controls in code inside bubbleLayout and forwards each change the user
 * makes to listener. Each switch reports its new checked state when tapped, and the seek bar keeps
 * intervalText in step with its progress while reporting only the user's drags. The listener may
 * be set or replaced at any time; changes made while it is null are not reported.
 */
package com.ou.speedword.root.study.cardinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import cardinfo.CardInfoListener;

import com.daasuu.bl.BubbleLayout;
import com.ou.speedword.R;

/**
 * Settings popup of the study cards: auto audio, auto play, random order and loop switches, and the
 * auto-play interval (1 to 10 seconds, the bar's progress plus one). Its content sits in bubbleLayout,
 * which the opener shows in popupWindow; the user's changes go to the listener, and values set in
 * code (the opener's settings) change nothing.
 */
public final class CardInfoView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;

    public CardInfoListener listener;
    public PopupWindow popupWindow;
    /**
     * Holds all of the controls; they are added to it and not to this FrameLayout.
     */
    public final BubbleLayout bubbleLayout;
    public final Switch autoAudioSwitch;
    public final Switch autoPlaySwitch;
    public final Switch randomSwitch;
    public final Switch loopSwitch;
    public final TextView intervalText;
    public final SeekBar intervalBar;

    /**
     * Controls are added in the order they are created, so the four switches come first and the
     * interval label and bar last; the bar is 200 dp wide.
     */
    public CardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleLayout = new BubbleLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        bubbleLayout.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        autoAudioSwitch = addSwitch(content, R.id.swAutoAudio, R.string.card_info_auto_audio);
        autoPlaySwitch = addSwitch(content, R.id.swAutoPlay, R.string.card_info_auto_play);
        randomSwitch = addSwitch(content, R.id.swRandom, R.string.card_info_random);
        loopSwitch = addSwitch(content, R.id.swLoop, R.string.card_info_loop);
        intervalText = new TextView(context);
        intervalText.setId(R.id.txtInterval);
        content.addView(intervalText);
        intervalBar = new SeekBar(context);
        intervalBar.setId(R.id.barInterval);
        // Progress runs from 0 to 9; with progress 4, the label shows and the listener receives an
        // interval of 5.
        intervalBar.setMax(9);
        content.addView(intervalBar, new LinearLayout.LayoutParams(
                (int) (200 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));

        // A click listener rather than a checked-change listener: it runs only on a tap, after the
        // switch has toggled, so isChecked already gives the new state and setChecked from code
        // reports nothing.
        autoAudioSwitch.setOnClickListener(button -> {
            if (listener != null) {
                listener.onAutoAudioChanged(autoAudioSwitch.isChecked());
            }
        });
        autoPlaySwitch.setOnClickListener(button -> {
            if (listener != null) {
                listener.onAutoPlayChanged(autoPlaySwitch.isChecked());
            }
        });
        randomSwitch.setOnClickListener(button -> {
            if (listener != null) {
                listener.onRandomChanged(randomSwitch.isChecked());
            }
        });
        loopSwitch.setOnClickListener(button -> {
            if (listener != null) {
                listener.onLoopChanged(loopSwitch.isChecked());
            }
        });
        intervalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every change, including progress set in code, while the
                // listener below hears only changes made by the user.
                intervalText.setText(getResources().getString(R.string.card_info_interval, progress + 1));
                if (fromUser && listener != null) {
                    listener.onIntervalChanged(progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Appends a switch to content and returns it, so the order of the calls decides the order of
     * the rows.
     */
    private static Switch addSwitch(LinearLayout content, int id, int textRes) {
        Switch view = new Switch(content.getContext());
        view.setId(id);
        view.setText(textRes);
        content.addView(view);
        return view;
    }

    /**
     * Replaces any earlier listener; with null, changes are no longer reported.
     */
    public final void setListener(CardInfoListener listener) {
        this.listener = listener;
    }
}
