/*
 * Lets the user type advice and submit it, with the submit button enabled only while the trimmed
 * text length is within minLength and maxLength. getCustomView inflates advice_view, checks each
 * required child and stores them in a MetadataBuilder binding. onCreate wires the button and the
 * layout to AdviceActionListener, caps the text field with a length filter and attaches
 * textWatcher. It then posts a delayed runnable. onSubmitSuccess closes the screen.
 */
package com.ou.speedword.root.setting.advice;

import advice.AdviceActionListener;
import app.navigation.BaseActivity;
import selection.SelectionHelper;
import metadata.MetadataBuilder;
import task.DelayedActionRunnable;
import app.ui.util.ParcelUtils;
import app.listeners.MultiTextWatcher;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ou.speedword.R;

public final class AdviceActivity extends BaseActivity {

    public MetadataBuilder binding;
    /**
     * Inclusive bounds on the trimmed length: any length from 5 to 500 characters enables the
     * button.
     */
    public final int maxLength = 500;
    public final int minLength = 5;
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(5, this);
    public static final int UNUSED = 0;
    // The same marker under the names other classes read it by.
    public static final int DEFAULT_PAGE = UNUSED;
    public static final int INIT_FLAG = UNUSED;

    @Override
    public final int getLayoutResId() {
        return R.layout.advice_view;
    }

    @Override
    public final String getTitleText() {
        String string = getString(R.string.title_advice);
        return string;
    }

    /**
     * Recomputes the button state and the counter from the current text. The loop first walks
     * start forward past characters at or below ' ', then walks end back the same way, so the
     * measured length ignores surrounding blanks.
     */
    public final void updateState() {
        String input = ((EditText) this.binding.text).getText().toString();
        // Trim leading and trailing whitespace and control characters
        int start = 0;
        int end = input.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            char c = input.charAt(!startFound ? start : end);
            boolean isBlank = c <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        // Example: "  hi  " gives start 2 and end 3, so length is 2; that is under minLength 5, so
        // the button is disabled and the counter shows 2/500. An empty or all-blank text leaves
        // start past end and yields 0.
        int length = input.subSequence(start, end + 1).toString().length();
        ((Button) this.binding.button).setEnabled(length <= this.maxLength && this.minLength <= length);
        ((TextView) this.binding.counter).setText(length + "/" + this.maxLength);
    }

    // MultiCallback kind 5 calls this once the server has taken the advice.
    public final void onSubmitSuccess() {
        finish();
    }

    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(R.layout.advice_view, null, false);
        int i = R.id.button;
        Button button = (Button) ParcelUtils.findChildViewById(inflate, R.id.button);
        if (button != null) {
            // left_check_view and left_image are only checked for presence and are not stored in
            // the binding. i tracks the id being checked, so the exception names the first one
            // that is missing.
            i = R.id.left_check_view;
            if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, R.id.left_check_view)) != null) {
                i = R.id.left_image;
                if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, R.id.left_image)) != null) {
                    i = R.id.layout;
                    LinearLayout linearLayout = (LinearLayout) ParcelUtils.findChildViewById(inflate, R.id.layout);
                    if (linearLayout != null) {
                        i = R.id.summary;
                        EditText editText = (EditText) ParcelUtils.findChildViewById(inflate, R.id.summary);
                        if (editText != null) {
                            i = R.id.text;
                            EditText editText2 = (EditText) ParcelUtils.findChildViewById(inflate, R.id.text);
                            if (editText2 != null) {
                                i = R.id.separate_view;
                                View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.separate_view);
                                if (findChildViewById != null) {
                                    SelectionHelper.bind(findChildViewById);
                                    i = R.id.counter;
                                    TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, R.id.counter);
                                    if (textView != null) {
                                        LinearLayout linearLayout2 = (LinearLayout) inflate;
                                        this.binding = new MetadataBuilder(linearLayout2, button, linearLayout, editText, editText2, textView, 3);
                                        return linearLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((Button) this.binding.button).setOnClickListener(new AdviceActionListener(this, 0));
        ((EditText) this.binding.text).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        ((EditText) this.binding.text).addTextChangedListener(this.textWatcher);
        // Running updateState here sets the button and counter before any text change is reported.
        // An empty field therefore starts disabled with 0/500.
        updateState();
        ((LinearLayout) this.binding.layout).setOnClickListener(new AdviceActionListener(this, 1));
        // When the base class has no rootView, the first child of the content frame is used to
        // post the runnable 100 ms later.
        View rootView = this.rootView;
        if (rootView == null && findViewById(android.R.id.content) != null) {
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        rootView.postDelayed(new DelayedActionRunnable(9, this), 100);
    }
}
