/*
 * Provides a FrameLayout that inflates its layout, adds the result as a child and checks that each
 * required child view is present. It keeps two buttons and two text views in a binding. If any
 * required view is absent, construction fails with a NullPointerException that names that view, so
 * a mismatched layout is caught as soon as the view is created.
 */
package com.ou.speedword.root.setting.member;

import databinding.DialogButtonsBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.util.ParcelUtils;

public final class PaySlideView extends FrameLayout {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the checked views. It is assigned only when every lookup succeeds, which is why it can
     * be final.
     */
    public final DialogButtonsBinding binding;

    public PaySlideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates against this view without attaching, so the root gets layout params from this
        // parent. addView then attaches it.
        View inflate = LayoutInflater.from(getContext()).inflate(2131493060, this, false);
        addView(inflate);
        // missingId follows the lookup in progress, so the exception below names the first view
        // that was not found.
        int missingId = 2131296443;
        Button button = (Button) ParcelUtils.findChildViewById(inflate, 2131296443);
        if (button != null) {
            missingId = 2131296454;
            Button button2 = (Button) ParcelUtils.findChildViewById(inflate, 2131296454);
            if (button2 != null) {
                missingId = 2131296591;
                if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296591)) != null) {
                    missingId = 2131296705;
                    if (((ImageView) ParcelUtils.findChildViewById(inflate, 2131296705)) != null) {
                        missingId = 2131296943;
                        if (((RadioButton) ParcelUtils.findChildViewById(inflate, 2131296943)) != null) {
                            missingId = 2131297051;
                            if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131297051)) != null) {
                                // The layout root must be a LinearLayout; it is cast here and
                                // becomes the binding's root.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                missingId = 2131297201;
                                TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, 2131297201);
                                if (textView != null) {
                                    missingId = 2131297206;
                                    if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297206)) != null) {
                                        missingId = 2131297208;
                                        TextView textView2 = (TextView) ParcelUtils.findChildViewById(inflate, 2131297208);
                                        if (textView2 != null) {
                                            missingId = 2131297209;
                                            if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297209)) != null) {
                                                missingId = 2131297260;
                                                if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131297260)) != null) {
                                                    missingId = 2131297261;
                                                    if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131297261)) != null) {
                                                        missingId = 2131297262;
                                                        if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131297262)) != null) {
                                                            // The binding receives the root, two buttons and two
                                                            // text views. The other found views were only
                                                            // checked for presence.
                                                            this.binding = new DialogButtonsBinding(linearLayout, button, button2, textView, textView2, 1);
                                                            return;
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
        }
        // Reached only when a lookup fails. The resource name of missingId goes into the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    public PaySlideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
