/*
 * Drives a sign-up form. createBinding checks and binds the icon button, the title text, two
 * buttons and four inputs. onViewCreated wires the click listeners, passes two resource strings
 * and the title view to WordHighlighter, and registers one shared text watcher on two inputs.
 * register puts the email, name, transformed password and device type into a parameter list and
 * posts it with a callback bound to this fragment. enableSignUp turns the right button back on.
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

import app.util.collect.CollectionUtils;

import com.ou.android.customui.button.IconTextButton;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.models.managers.user.User;

import databinding.EditFormBinding;

import app.text.detect.WordHighlighter;

import java.util.ArrayList;

import app.listeners.MultiActionHandler;
import app.listeners.MultiCallback;
import app.listeners.MultiTextWatcher;
import app.listeners.SignUpClickListener;
import app.listeners.ToggleClickListener;

import format.MessageFormatter;

import session.LoginSession;

import androidx.viewbinding.ViewBinding;

import views.ViewLookup;

public final class SignUpFragment extends ActivityProvider<EditFormBinding> {
    /**
     * One watcher bound to this fragment; onViewCreated adds this same instance to two inputs, so
     * edits in either one reach it.
     */
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(0, this);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinding binding = this.binding;
        EditFormBinding editFormBinding = (EditFormBinding) binding;
        // leftButton and rightButton get separate SignUpClickListener instances, told apart by 0
        // and 1.
        editFormBinding.leftButton.setOnClickListener(new SignUpClickListener(this, 0));
        editFormBinding.rightButton.setOnClickListener(new SignUpClickListener(this, 1));
        // The two resource strings, in this order, go to WordHighlighter.highlightWords together
        // with the title view and a MultiActionHandler bound to this fragment.
        ArrayList arrayList = new ArrayList<>();
        String string = requireContext().getString(2131886425);
        arrayList.add(string);
        String string2 = requireContext().getString(2131886424);
        arrayList.add(string2);
        ViewBinding binding2 = this.binding;
        // The same binding field is read again, so titleView belongs to the binding whose buttons
        // were just wired.
        EditFormBinding editFormBinding2 = (EditFormBinding) binding2;
        WordHighlighter.highlightWords(editFormBinding2.titleView, arrayList, new MultiActionHandler(1, this));
        // ToggleClickListener receives only the value 1 and no reference to the fragment.
        editFormBinding.iconButton.setOnClickListener(new ToggleClickListener(1));
        TextView nameInput = editFormBinding.nameInput;
        MultiTextWatcher textWatcher = this.textWatcher;
        nameInput.addTextChangedListener(textWatcher);
        editFormBinding.codeInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; every one of the twelve lookups below must succeed, or the
        // method throws instead of returning a binding.
        View view = getLayoutInflater().inflate(2131492952, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int id = 2131296401;
        IconTextButton iconButton = (IconTextButton) ViewLookup.findChildView(view, 2131296401);
        if (iconButton != null) {
            id = 2131296402;
            TextView titleView = (TextView) ViewLookup.findChildView(view, 2131296402);
            if (titleView != null) {
                id = 2131296427;
                Button leftButton = (Button) ViewLookup.findChildView(view, 2131296427);
                if (leftButton != null) {
                    id = 2131296465;
                    Button rightButton = (Button) ViewLookup.findChildView(view, 2131296465);
                    if (rightButton != null) {
                        id = 2131296482;
                        if ((RelativeLayout) ViewLookup.findChildView(view, 2131296482) != null) {
                            id = 2131296538;
                            if ((LinearLayout) ViewLookup.findChildView(view, 2131296538) != null) {
                                id = 2131296617;
                                EditText firstInput = (EditText) ViewLookup.findChildView(view, 2131296617);
                                if (firstInput != null) {
                                    id = 2131296618;
                                    EditText secondInput = (EditText) ViewLookup.findChildView(view, 2131296618);
                                    if (secondInput != null) {
                                        id = 2131296619;
                                        EditText thirdInput = (EditText) ViewLookup.findChildView(view, 2131296619);
                                        if (thirdInput != null) {
                                            id = 2131296621;
                                            EditText fourthInput = (EditText) ViewLookup.findChildView(view, 2131296621);
                                            if (fourthInput != null) {
                                                id = 2131297126;
                                                if ((RelativeLayout) ViewLookup.findChildView(view, 2131297126) != null) {
                                                    id = 2131297193;
                                                    if ((TextView) ViewLookup.findChildView(view, 2131297193) != null) {
                                                        // Beside the root, eight views are bound; the two
                                                        // RelativeLayouts, the LinearLayout and the trailing
                                                        // TextView are only checked.
                                                        return new EditFormBinding((LinearLayout) view, iconButton,
                                                                titleView, leftButton, rightButton, firstInput,
                                                                secondInput, thirdInput, fourthInput);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first missing view, and getResourceName turns it into the name
        // shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void register(String email, String name, String pwd) {
        // Called with the hosting activity and a string resource before the request is built;
        // requireActivity throws if the fragment is not attached.
        com.bumptech.glide.d_2.W(requireActivity(), 2131886827);
        LoginSession.userManager();
        // Callback variant 1 bound to this fragment; it is wrapped in a ResponseCallback for the
        // request below.
        MultiCallback callback = new MultiCallback(1, this);
        // Kotlin's emptyList is read-only, so CollectionUtils.toArrayList supplies the list that
        // the addParam calls below receive.
        ArrayList list = CollectionUtils.toArrayList(kotlin.collections.CollectionsKt.emptyList());
        // Parameters are keyed by User.Field values in this order: email, user name, password,
        // device type.
        MessageFormatter.addParam(User.Field.Email.getValue(), email, list);
        MessageFormatter.addParam(User.Field.UserName.getValue(), name, list);
        // The raw password is not added: it goes through c_2.x first, and only the result is put
        // in the list.
        MessageFormatter.addParam(User.Field.Password.getValue(), com.bumptech.glide.c_2.x(pwd), list);
        // DeviceType is always the literal Android.
        MessageFormatter.addParam(User.Field.DeviceType.getValue(), "Android", list);
        // Sent with HttpMethod.Post to a fixed sign-up endpoint, so the password goes in the body.
        com.bumptech.glide.d_2.k("https://www.wordapp.example/wordapp/login/signup", HttpMethod.Post,
                list, new ResponseCallback(1, callback));
    }

    /** Lets the form be sent again after a failed try: the button is disabled while one runs. */
    public final void enableSignUp() {
        EditFormBinding binding = (EditFormBinding) this.binding;
        // Does nothing when binding is null, so calling this while there is no view has no effect.
        if (binding != null) {
            binding.rightButton.setEnabled(true);
        }
    }
}
