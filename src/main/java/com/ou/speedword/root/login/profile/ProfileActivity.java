/*
 * Shows the session user's avatar, name and avatar letter on a profile screen, and enables the
 * single action button only when LoginSession's user manager reports a user ID. getCustomView
 * inflates the layout, checks every required child view and stores the resulting ProfileBinding in
 * binding as a side effect. onCreate and refreshUserInfo both read that field without a check, so
 * getCustomView must have run first. onCreate fills the views and attaches the click listener;
 * refreshUserInfo repeats the filling without touching the listener.
 */
package com.ou.speedword.root.login.profile;

import com.ou.speedword.R;

import actionbar.ActionBarBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.profile.ProfileBinding;

import app.ui.click.ClickRouter;

import com.ou.android.customui.RoundImageView;

import app.navigation.BaseActivity;

import session.LoginSession;

import strings.StringUtils;

import views.ViewLookup;
import app.ui.util.ViewUtil;

public final class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only by getCustomView on success and null until then.
     */
    public ProfileBinding binding;

    @Override
    public final View getCustomView() {
        // Inflated with a null parent and attachToRoot false; the root is cast to LinearLayout
        // only after every lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int id = R.id.btnLogoff;
        Button button = (Button) ViewLookup.findChildView(view, R.id.btnLogoff);
        if (button != null) {
            // id moves ahead before each lookup, so on failure it names the missing view: if
            // btnLogoff is found but buttonPanel is not, id stays R.id.buttonPanel when control
            // falls through to the throw.
            id = R.id.buttonPanel;
            if ((RelativeLayout) ViewLookup.findChildView(view, R.id.buttonPanel) != null) {
                id = R.id.contentView;
                if ((RelativeLayout) ViewLookup.findChildView(view, R.id.contentView) != null) {
                    id = R.id.imgAvatar;
                    RoundImageView avatarView = (RoundImageView) ViewLookup.findChildView(view, R.id.imgAvatar);
                    if (avatarView != null) {
                        id = R.id.navBar;
                        View actionBar = ViewLookup.findChildView(view, R.id.navBar);
                        if (actionBar != null) {
                            ActionBarBinding.bind(actionBar);
                            id = R.id.tvAvatar;
                            TextView letterView = (TextView) ViewLookup.findChildView(view, R.id.tvAvatar);
                            if (letterView != null) {
                                id = R.id.tvName;
                                TextView nameView = (TextView) ViewLookup.findChildView(view, R.id.tvName);
                                if (nameView != null) {
                                    id = R.id.tvTip;
                                    if ((TextView) ViewLookup.findChildView(view, R.id.tvTip) != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new ProfileBinding(root, button, avatarView, letterView, nameView, 2);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into
        // readable text for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public final String getTitleText() {
        String string = getString(R.string.profile_title);
        return string;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read right after super.onCreate, so getCustomView must have built the view by
        // then; otherwise the field reads below throw NullPointerException.
        ProfileBinding profileBinding = this.binding;
        Character ch = null;
        Integer userId = LoginSession.userManager().getUserId();
        TextView userNameView = (TextView) profileBinding.userNameView;
        Button actionButton = (Button) profileBinding.actionButton;
        TextView avatarLetterView = (TextView) profileBinding.avatarLetterView;
        RoundImageView avatarView = (RoundImageView) profileBinding.avatarView;
        // A non-null user ID is the only login test; the name and the avatar are fetched
        // separately and each is checked for null on its own.
        if (userId != null) {
            avatarView.setImageBitmap(LoginSession.userManager().getAvatar());
            avatarView.invalidate();
            userNameView.setText(LoginSession.userManager().getUserName());
            String userName = LoginSession.userManager().getUserName();
            if (userName != null) {
                ch = Character.valueOf(StringUtils.firstChar(userName));
            }
            avatarLetterView.setText(String.valueOf(ch));
            // The letter view is visible exactly when getAvatar returns no bitmap.
            ViewUtil.setVisible(avatarLetterView, LoginSession.userManager().getAvatar() == null);
            actionButton.setEnabled(true);
        } else {
            avatarView.setImageBitmap(null);
            avatarView.invalidate();
            userNameView.setText(getString(R.string.setting_login_required));
            avatarLetterView.setText(null);
            actionButton.setEnabled(false);
        }
        // Attached in both branches; while the button is disabled it receives no clicks.
        actionButton.setOnClickListener(new ClickRouter(1, this));
    }

    /** Shows the session's user again (after a log-off: no avatar, the fixed name, button off). */
    public final void refreshUserInfo() {
        boolean loggedIn = LoginSession.userManager().getUserId() != null;
        String userName = LoginSession.userManager().getUserName();
        RoundImageView avatarView = (RoundImageView) binding.avatarView;
        avatarView.setImageBitmap(loggedIn ? LoginSession.userManager().getAvatar() : null);
        avatarView.invalidate();
        ((TextView) binding.userNameView).setText(loggedIn ? userName : getString(R.string.setting_login_required));
        TextView avatarLetterView = (TextView) binding.avatarLetterView;
        // Logged out clears the text; logged in builds it from the name the same way onCreate
        // does.
        avatarLetterView.setText(loggedIn ? String.valueOf(userName != null ? Character.valueOf(StringUtils.firstChar(userName)) : null) : null);
        // Visibility changes only when logged in, so after a log-off the letter view keeps its
        // earlier visibility with empty text.
        if (loggedIn) {
            ViewUtil.setVisible(avatarLetterView, LoginSession.userManager().getAvatar() == null);
        }
        ((Button) binding.actionButton).setEnabled(loggedIn);
    }
}
