/*
 * Collects input for a password reset in a fragment whose view binding is built by createBinding.
 * onCreateView first copies the KEY_EMAIL argument into email and then hands off to the base
 * class. onViewCreated attaches a ResetPwdClickListener to each of the binding's two buttons.
 * createBinding checks that all required child views exist and returns a ResetPwdFormBinding
 * holding the root, both buttons and the three text inputs.
 */
package com.ou.speedword.root.login.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ActivityProvider;

import databinding.ResetPwdFormBinding;

import app.listeners.ResetPwdClickListener;

import androidx.viewbinding.ViewBinding;

import views.ViewLookup;

public final class ResetPwdFragment extends ActivityProvider<ResetPwdFormBinding> {
    /**
     * Set in onCreateView; null when the argument is missing or is not a String.
     */
    public String email;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinding binding = this.binding;
        // The base class exposes binding as a plain ViewBinding, so it is cast to the form type
        // before the buttons are wired.
        ResetPwdFormBinding resetPwdFormBinding = (ResetPwdFormBinding) binding;
        // The second argument tells the two listeners apart: 0 for secondButton, 1 for
        // firstButton.
        resetPwdFormBinding.secondButton.setOnClickListener(new ResetPwdClickListener(this, 0));
        resetPwdFormBinding.firstButton.setOnClickListener(new ResetPwdClickListener(this, 1));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492950, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int id = 2131296416;
        Button firstButton = (Button) ViewLookup.findChildView(view, 2131296416);
        if (firstButton != null) {
            id = 2131296427;
            Button secondButton = (Button) ViewLookup.findChildView(view, 2131296427);
            if (secondButton != null) {
                id = 2131296482;
                if ((RelativeLayout) ViewLookup.findChildView(view, 2131296482) != null) {
                    id = 2131296538;
                    if ((LinearLayout) ViewLookup.findChildView(view, 2131296538) != null) {
                        id = 2131296618;
                        EditText firstInput = (EditText) ViewLookup.findChildView(view, 2131296618);
                        if (firstInput != null) {
                            id = 2131296619;
                            EditText secondInput = (EditText) ViewLookup.findChildView(view, 2131296619);
                            if (secondInput != null) {
                                id = 2131296620;
                                EditText thirdInput = (EditText) ViewLookup.findChildView(view, 2131296620);
                                if (thirdInput != null) {
                                    id = 2131297126;
                                    if ((RelativeLayout) ViewLookup.findChildView(view, 2131297126) != null) {
                                        id = 2131297193;
                                        if ((TextView) ViewLookup.findChildView(view, 2131297193) != null) {
                                            // Only the two buttons and three inputs are bound
                                            // beside the root; the two RelativeLayouts, the
                                            // LinearLayout and the TextView only have to exist.
                                            return new ResetPwdFormBinding((LinearLayout) view, firstButton,
                                                    secondButton, firstInput, secondInput, thirdInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object obj = null;
        // A missing bundle, a missing key or a non-String value all leave obj null; an Integer
        // stored under KEY_EMAIL, for example, gives a null email.
        Object obj2 = (getArguments() == null ? null : getArguments().get("KEY_EMAIL"));
        if (obj2 instanceof String) {
            obj = obj2;
        }
        this.email = (String) obj;
        // email is set before super.onCreateView, so it already holds its value when the base
        // class creates the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
