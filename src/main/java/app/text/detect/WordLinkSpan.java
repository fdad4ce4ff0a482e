/*
 * A clickable span that draws a run of text in a fixed colour, with optional underline and
 * background, and on a tap opens a page chosen by matching its text against string resources. The
 * handler's kind decides whether its target is treated as the login fragment, the sign-up fragment
 * or the member activity. Each branch compares the span text with resource strings in order and
 * opens the first match through CountryRegistry.openUrl, titled with that same resource.
 * WordHighlighter creates these spans and sets their colours and underline.
 */
package app.text.detect;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listeners.MultiActionHandler;

import com.ou.speedword.root.login.sub.LoginFragment;
import com.ou.speedword.root.login.sub.SignUpFragment;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import intrinsics.KotlinIntrinsics;

public final class WordLinkSpan extends ClickableSpan {
    /**
     * When true, updateDrawState paints highlightColor behind the text; otherwise the background
     * is 0, which is transparent.
     */
    public boolean highlighted;
    public final int highlightColor;
    /**
     * The exact run of characters the span covers; it must equal a resource string exactly for a
     * tap to open anything.
     */
    public final String text;
    public final int textColor;
    public final boolean underlined;
    /**
     * May be null, in which case a tap does nothing.
     */
    public final MultiActionHandler target;

    @Override
    public final void onClick(View view) {
        MultiActionHandler multiActionHandler = this.target;
        if (multiActionHandler != null) {
            // kind selects which screen the handler's target is
            switch (multiActionHandler.kind) {
                // Kind 0 casts the target to the login fragment, so a handler whose kind does not
                // match its target fails here with a ClassCastException.
                case 0:
                    LoginFragment loginFragment = (LoginFragment) multiActionHandler.target;
                    String loginText = this.text;
                    // The first resource is checked first and breaks out on a match, so the second
                    // is compared only when the first fails.
                    if (KotlinIntrinsics.areEqual(loginText, loginFragment.requireContext().getString(2131886425))) {
                        FragmentActivity activity = loginFragment.getActivity();
                        // getActivity is null while the fragment is not attached to an activity;
                        // the tap is then ignored.
                        if (activity != null) {
                            String title = loginFragment.getString(2131886425);
                            CountryRegistry.openUrl(activity, title, "http://www.wordsite.example/others/wordapp/zh/terms.html", false);
                        }
                        break;
                    }
                    if (KotlinIntrinsics.areEqual(loginText, loginFragment.requireContext().getString(2131886424))) {
                        FragmentActivity activity = loginFragment.getActivity();
                        if (activity != null) {
                            String title = loginFragment.getString(2131886424);
                            CountryRegistry.openUrl(activity, title, "http://www.wordsite.example/others/wordapp/zh/privacy.html", false);
                        }
                    }
                    break;
                // Kind 1 mirrors kind 0 for the sign-up fragment, with the same two resources and
                // pages.
                case 1:
                    SignUpFragment signUpFragment = (SignUpFragment) multiActionHandler.target;
                    String signUpText = this.text;
                    if (KotlinIntrinsics.areEqual(signUpText, signUpFragment.requireContext().getString(2131886425))) {
                        FragmentActivity activity = signUpFragment.getActivity();
                        if (activity != null) {
                            String title = signUpFragment.getString(2131886425);
                            CountryRegistry.openUrl(activity, title, "http://www.wordsite.example/others/wordapp/zh/terms.html", false);
                        }
                        break;
                    }
                    if (KotlinIntrinsics.areEqual(signUpText, signUpFragment.requireContext().getString(2131886424))) {
                        FragmentActivity activity = signUpFragment.getActivity();
                        if (activity != null) {
                            String title = signUpFragment.getString(2131886424);
                            CountryRegistry.openUrl(activity, title, "http://www.wordsite.example/others/wordapp/zh/privacy.html", false);
                        }
                    }
                    break;
                // Any other kind, negative values included, treats the target as the member
                // activity, which is itself a Context and needs no attachment check; three
                // resources are tested, each mapped to its own page.
                default:
                    int i = HwMemberActivity.NO_SELECTION;
                    HwMemberActivity hwMemberActivity = (HwMemberActivity) multiActionHandler.target;
                    String memberText = this.text;
                    if (KotlinIntrinsics.areEqual(memberText, hwMemberActivity.getResources().getString(2131886487))) {
                        String string = hwMemberActivity.getString(2131886487);
                        CountryRegistry.openUrl(hwMemberActivity, string, "http://www.wordsite.example/others/wordapp/zh/terms.html", false);
                        break;
                    }
                    if (KotlinIntrinsics.areEqual(memberText, hwMemberActivity.getResources().getString(2131886488))) {
                        String string = hwMemberActivity.getString(2131886488);
                        CountryRegistry.openUrl(hwMemberActivity, string, "http://www.wordsite.example/others/wordapp/zh/terms_subscription.html", false);
                        break;
                    }
                    if (KotlinIntrinsics.areEqual(memberText, hwMemberActivity.getResources().getString(2131886486))) {
                        String string = hwMemberActivity.getString(2131886486);
                        CountryRegistry.openUrl(hwMemberActivity, string, "http://www.wordsite.example/others/wordapp/zh/privacy.html", false);
                    }
                    break;
            }
        }
    }

    public WordLinkSpan(String text, int textColor, int highlightColor, boolean underlined, MultiActionHandler target) {
        this.text = text;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.underlined = underlined;
        this.target = target;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.bgColor = this.highlighted ? this.highlightColor : 0;
        textPaint.setColor(this.textColor);
        textPaint.setUnderlineText(this.underlined);
    }
}
