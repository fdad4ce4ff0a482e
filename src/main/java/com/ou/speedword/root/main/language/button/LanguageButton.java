/*
 * A clickable row view that shows one language pairing: a flag image, a language name and a
 * country name. The constructor inflates its own layout, checks that every required child exists,
 * and sends clicks on the inner linear layout to a ClickRouter built with this button. setLanguage
 * copies the pair's language flag, language name and country name into the bound views. The click
 * handler is only stored here for other code to read and set.
 */
package com.ou.speedword.root.main.language.button;

import binding.ViewGroupBinding;

import kotlin.jvm.functions.Function0;

import app.ui.click.ClickRouter;

import app.download.LocalePair;
import app.download.SupportedLocale;

import views.ViewFinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;

public final class LanguageButton extends FrameLayout {

    /**
     * Bound views as setLanguage uses them: first holds the flag image, second the country text
     * and third the language-name text.
     */
    public final ViewGroupBinding binding;
    /**
     * May be null; the views then keep whatever they showed last.
     */
    public LocalePair language;
    public Function0 onClickedHandler;

    public LanguageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching to this frame and then added explicitly, so the layout
        // becomes this frame's child.
        View rootView = LayoutInflater.from(getContext()).inflate(2131492943, this, false);
        this.addView(rootView);

        // captures each view from the custom layout
        int nextId = 2131296441;
        // nextId always holds the id being looked up, so a failed lookup is reported by name; for
        // example, a missing flag image leaves 2131296695 in nextId at the throw.
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296441);
        if (layout != null) {
            nextId = 2131296695;
            ImageView flagView = (ImageView) ViewFinder.findChildViewById(rootView, 2131296695);
            if (flagView != null) {
                nextId = 2131297226;
                TextView countryView = (TextView) ViewFinder.findChildViewById(rootView, 2131297226);
                if (countryView != null) {
                    nextId = 2131297239;
                    TextView languageNameView = (TextView) ViewFinder.findChildViewById(rootView, 2131297239);
                    if (languageNameView != null) {
                        // The layout's root must be a MaterialRippleLayout or this cast fails.
                        this.binding = new ViewGroupBinding((MaterialRippleLayout) rootView, layout, flagView,
                                countryView, languageNameView);
                        layout.setOnClickListener(new ClickRouter(3, this));
                        return;
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(nextId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LocalePair getLanguage() {
        return this.language;
    }

    public final Function0 getOnClickedHandler() {
        return this.onClickedHandler;
    }

    public final void setLanguage(LocalePair value) {
        this.language = value;
        // Passing null only clears the field; nothing on screen is reset.
        if (value != null) {
            ImageView imageView = (ImageView) this.binding.first;
            LocalePair localePair = this.language;
            SupportedLocale locale = localePair != null ? localePair.language : null;
            // A pair with no language sets a null bitmap and null text, which clears the flag and
            // the language name.
            imageView.setImageBitmap(locale != null ? locale.getFlag() : null);
            TextView textView = (TextView) this.binding.third;
            LocalePair localePair2 = this.language;
            SupportedLocale locale2 = localePair2 != null ? localePair2.language : null;
            textView.setText(locale2 != null ? locale2.getLocalizedName() : null);
            TextView textView2 = (TextView) this.binding.second;
            LocalePair localePair3 = this.language;
            SupportedLocale country = localePair3 != null ? localePair3.country : null;
            textView2.setText(country != null ? country.getLocalizedName() : null);
        }
    }

    public final void setOnClickedHandler(Function0 value) {
        this.onClickedHandler = value;
    }
}
