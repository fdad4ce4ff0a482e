/*
 * Builds a send-code form with two buttons and one text input; createBinding checks that every
 * required child view exists and returns a SendCodeFormBinding. onViewCreated then gives each
 * button its own SendCodeClickListener, told apart by the second argument: 0 for firstButton and 1
 * for secondButton.
 */
package com.ou.speedword.root.login.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ActivityProvider;

import forms.SendCodeFormBinding;

import app.listeners.SendCodeClickListener;

import androidx.viewbinding.ViewBinding;

import views.ViewLookup;

public final class SendCodeFragment extends ActivityProvider<SendCodeFormBinding> {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinding binding = this.binding;
        // The cast is needed because the base class holds binding as a plain ViewBinding.
        SendCodeFormBinding sendCodeFormBinding = (SendCodeFormBinding) binding;
        sendCodeFormBinding.firstButton.setOnClickListener(new SendCodeClickListener(this, 0));
        sendCodeFormBinding.secondButton.setOnClickListener(new SendCodeClickListener(this, 1));
    }

    @Override // app.ui.click.ActivityProvider
    public final ViewBinding createBinding() {
        // Inflated with no parent; if any child is missing the method throws instead of returning
        // a partial binding.
        View view = getLayoutInflater().inflate(2131492951, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int id = 2131296427;
        Button firstButton = (Button) ViewLookup.findChildView(view, 2131296427);
        if (firstButton != null) {
            id = 2131296463;
            Button secondButton = (Button) ViewLookup.findChildView(view, 2131296463);
            if (secondButton != null) {
                id = 2131296482;
                if ((RelativeLayout) ViewLookup.findChildView(view, 2131296482) != null) {
                    id = 2131296538;
                    if ((LinearLayout) ViewLookup.findChildView(view, 2131296538) != null) {
                        id = 2131296617;
                        EditText input = (EditText) ViewLookup.findChildView(view, 2131296617);
                        if (input != null) {
                            id = 2131297126;
                            if ((RelativeLayout) ViewLookup.findChildView(view, 2131297126) != null) {
                                id = 2131297193;
                                if ((TextView) ViewLookup.findChildView(view, 2131297193) != null) {
                                    // Returned only after all seven lookups succeed; the two
                                    // RelativeLayouts, the LinearLayout and the TextView are
                                    // checked but not bound.
                                    return new SendCodeFormBinding((LinearLayout) view, firstButton, secondButton,
                                            input);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id then holds the first missing view's ID, for example 2131296617 when the input is
        // absent, and becomes a resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
