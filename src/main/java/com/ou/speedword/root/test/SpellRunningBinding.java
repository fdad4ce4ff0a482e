package com.ou.speedword.root.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the spelling test, with the field names the screen uses: actionOne btnUnknown,
 * endIcon btnVoice, paint etAnswer, actionTwo tvAnswer (the word, hidden until answered), labelView
 * tvNo (question number), container tvQuestion (the translation), startIcon tvTip.
 */
public final class SpellRunningBinding implements ViewBinding {
    public final LinearLayout root;
    public final Object actionOne;
    public final Object endIcon;
    public final Object paint;
    public final Object actionTwo;
    public final Object labelView;
    public final Object container;
    public final Object startIcon;

    public SpellRunningBinding(LinearLayout root, Button btnUnknown, Button btnVoice, EditText etAnswer,
            TextView tvAnswer, TextView tvNo, TextView tvQuestion, TextView tvTip) {
        this.root = root;
        this.actionOne = btnUnknown;
        this.endIcon = btnVoice;
        this.paint = etAnswer;
        this.actionTwo = tvAnswer;
        this.labelView = tvNo;
        this.container = tvQuestion;
        this.startIcon = tvTip;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
