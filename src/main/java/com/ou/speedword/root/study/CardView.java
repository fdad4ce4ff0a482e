/*
 * Custom card that shows one study word. The constructor inflates the card layout into this
 * RelativeLayout, checks that each required child exists, stores them in binding, and wires seven
 * buttons to StudyCardClickListener with indices 0 to 6 and the word label to textHideListener.
 * setWord fills the title, translation and image, shows translationView only for deleted words and
 * picks the color bar color and icon from that. It also resets the hint frame and favorite state,
 * applies hideTranslation, and finally calls refreshSubmitState, which enables the sound button
 * only when a sound is found for the title in the locale of the word's book. setWordImage toggles
 * the image and rearranges the text and image layout rules.
 */
package com.ou.speedword.root.study;

import app.listeners.MultiActionHandler;

import app.core.Lazy;

import bindings.CardBinding;

import app.book.Book;
import app.book.Word;
import app.download.SupportedLocale;
import app.study.listeners.StudyCardClickListener;
import study.StudyCardListener;
import app.text.TextCleaner;
import app.text.detect.CountryRegistry;
import app.ui.util.ParcelUtils;
import app.ui.util.ViewUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.G_2;
import com.meetsl.scardview.SCardView;
import com.ou.android.customui.HideableTextView;
import com.ou.speedword.app.ate.TEApplication;

import polly.PollyConfig;
import sound.SoundDatabase;

public final class CardView extends RelativeLayout {
    public StudyCardListener listener;
    public Word word;
    /**
     * Read only inside setWord, so changing it takes effect at the next setWord, not on the card
     * already shown.
     */
    public boolean hideTranslation;
    public final CardBinding binding;
    /**
     * One handler shared by the word label's click and the translation text's hide listener, so
     * both routes report to it.
     */
    public final MultiActionHandler textHideListener;

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this as root but not attached, so it gets RelativeLayout params from this
        // view before addView attaches it.
        View view = LayoutInflater.from(this.getContext()).inflate(2131493086, this, false);
        this.addView(view);

        // id holds the ID being looked up, so the throw at the end names the first missing view.
        // For example, if every view up to the SCardView is found but the ImageView after it is
        // missing, id is 2131296703.
        int id = 2131296373;
        RelativeLayout iconLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131296373);
        if (iconLayout != null) {
            id = 2131296374;
            LinearLayout iconFrame = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296374);
            if (iconFrame != null) {
                id = 2131296375;
                LinearLayout imageFrame = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296375);
                if (imageFrame != null) {
                    id = 2131296399;
                    Button thirdActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296399);
                    if (thirdActionButton != null) {
                        id = 2131296413;
                        Button fourthActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296413);
                        if (fourthActionButton != null) {
                            id = 2131296414;
                            Button seventhActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296414);
                            if (seventhActionButton != null) {
                                id = 2131296415;
                                Button fifthActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296415);
                                if (fifthActionButton != null) {
                                    id = 2131296419;
                                    Button secondActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296419);
                                    if (secondActionButton != null) {
                                        id = 2131296455;
                                        Button sixthActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296455);
                                        if (sixthActionButton != null) {
                                            id = 2131296467;
                                            Button firstActionButton = (Button) ParcelUtils.findChildViewById(view, 2131296467);
                                            if (firstActionButton != null) {
                                                id = 2131296538;
                                                LinearLayout colorBar = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296538);
                                                if (colorBar != null) {
                                                    id = 2131296539;
                                                    SCardView translationView = (SCardView) ParcelUtils.findChildViewById(view, 2131296539);
                                                    if (translationView != null) {
                                                        id = 2131296703;
                                                        ImageView iconView = (ImageView) ParcelUtils.findChildViewById(view, 2131296703);
                                                        if (iconView != null) {
                                                            id = 2131296734;
                                                            TextView favoriteView = (TextView) ParcelUtils.findChildViewById(view, 2131296734);
                                                            if (favoriteView != null) {
                                                                id = 2131296738;
                                                                TextView wordLabel = (TextView) ParcelUtils.findChildViewById(view, 2131296738);
                                                                if (wordLabel != null) {
                                                                    id = 2131296739;
                                                                    HideableTextView wordDescription = (HideableTextView) ParcelUtils.findChildViewById(view, 2131296739);
                                                                    if (wordDescription != null) {
                                                                        id = 2131296808;
                                                                        LinearLayout submitHint = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296808);
                                                                        if (submitHint != null) {
                                                                            id = 2131296911;
                                                                            RelativeLayout buttonsLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131296911);
                                                                            if (buttonsLayout != null) {
                                                                                // The inflated root must be a RelativeLayout, or
                                                                                // this cast throws ClassCastException.
                                                                                RelativeLayout buttonContainer = (RelativeLayout) view;
                                                                                // The button arguments are not in the order of their
                                                                                // click indices. Five of the found views (the two
                                                                                // LinearLayout frames, the SCardView, the submit
                                                                                // hint and the buttons layout) are checked but not
                                                                                // passed in.
                                                                                this.binding = new CardBinding(buttonContainer, iconLayout, thirdActionButton, fourthActionButton, seventhActionButton, fifthActionButton, secondActionButton, sixthActionButton, firstActionButton, colorBar, iconView, favoriteView, wordLabel, wordDescription);
                                                                                // The final fields binding and textHideListener are
                                                                                // assigned only on this path; any missing view ends
                                                                                // in the throw below instead.
                                                                                this.textHideListener = new MultiActionHandler(12, this);
                                                                                // A tap on the word shows the bar as a tap on the translation does.
                                                                                wordLabel.setOnClickListener(v -> this.textHideListener.onTextHiddenChanged(wordDescription, wordDescription.hidden));
                                                                                // Each button gets its own index, from 0 for
                                                                                // firstActionButton up to 6 for seventhActionButton.
                                                                                firstActionButton.setOnClickListener(new StudyCardClickListener(this, 0));
                                                                                secondActionButton.setOnClickListener(new StudyCardClickListener(this, 1));
                                                                                thirdActionButton.setOnClickListener(new StudyCardClickListener(this, 2));
                                                                                fourthActionButton.setOnClickListener(new StudyCardClickListener(this, 3));
                                                                                fifthActionButton.setOnClickListener(new StudyCardClickListener(this, 4));
                                                                                sixthActionButton.setOnClickListener(new StudyCardClickListener(this, 5));
                                                                                seventhActionButton.setOnClickListener(new StudyCardClickListener(this, 6));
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, naming the view by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public CardView(Context context, AttributeSet attr) {
        // Delegates with defStyle 0, so the XML constructor goes through the same inflation and
        // checks.
        this(context, attr, 0);
    }

    public final StudyCardListener getLisenter() {
        return this.listener;
    }

    public final void setLisenter(StudyCardListener listener) {
        this.listener = listener;
    }

    public final Word getWord() {
        return this.word;
    }

    public final CardBinding getBinding() {
        return this.binding;
    }

    /**
     * A null word clears both texts and the image, hides translationView and leaves favorite
     * unselected. refreshSubmitState then returns at once, leaving the sound button as it was.
     */
    public final void setWord(Word value) {
        this.word = value;
        this.binding.titleText.setText(value != null ? value.title : null);
        this.binding.translationText.setText(value != null ? value.translation : null);
        this.setWordImage(value != null ? value.loadImage() : null);
        View translationView = this.binding.translationView;
        Boolean deleted;
        // deleted is a Boolean that can be null; a null word or a null flag counts as not deleted.
        boolean del = value != null && (deleted = value.deleted) != null ? deleted : false;
        ViewUtil.setHidden(translationView, !del);
        // Visibility 0 is View.VISIBLE, so both choices follow the line above. A deleted word
        // shows translationView and gets color 2131034282 and icon 2131165301; any other word gets
        // 2131034192 and 2131165302.
        final int colorId = translationView.getVisibility() != 0 ? 2131034192 : 2131034282;
        final int color = CountryRegistry.resolveColor(this.getContext(), colorId);
        this.binding.colorBar.setBackgroundColor(color);
        final int icon = translationView.getVisibility() != 0 ? 2131165302 : 2131165301;
        this.binding.iconView.setBackgroundResource(icon);
        // The hint frame is hidden again for every word set.
        ViewUtil.setHidden(this.binding.hintFrame, true);
        View favoriteView = this.binding.favoriteView;
        favoriteView.setBackgroundResource(2131165290);
        // Selected only when the word is non-null and G_2.N returns true for it.
        boolean favorite = value != null && G_2.N(value);
        favoriteView.setSelected(favorite);
        this.binding.translationText.setTextHideableOn(true);
        // hideTranslation is applied to each new word, so a hidden translation starts hidden again
        // on the next card.
        this.binding.translationText.setTextHidden(this.hideTranslation);
        this.binding.translationText.setHideableTextViewListener(this.textHideListener);
        // Runs last so the sound button follows the word just set.
        this.refreshSubmitState();
    }

    public final void setHideTranslation(boolean value) {
        this.hideTranslation = value;
    }

    /**
     * Every early return leaves the sound button's enabled state and alpha as the previous word
     * set them. A word with no title, book, book type or locale therefore keeps the last button
     * state.
     */
    public final void refreshSubmitState() {
        if (this.word == null) {
            return;
        }
        String value = this.word.title;
        if (value == null) {
            return;
        } else {
            Book book;
            if ((book = this.word.getBook()) == null) {
                return;
            }
            String code;
            if ((code = book.bookType) == null) {
                return;
            }
            SupportedLocale locale;
            // The book type code is looked up in CountryRegistry to get the locale used for the
            // sound lookup.
            if ((locale = CountryRegistry.find(code).locale) == null) {
                return;
            }
            PollyConfig voice = (PollyConfig)((Lazy)PollyConfig.instance).get();
            voice.getClass();
            // An empty title never counts as having a sound; otherwise the title is searched in
            // SoundDatabase under locale.getValue().
            boolean valid = value.length() != 0 && ((SoundDatabase)((Lazy)SoundDatabase.instance).get()).findSound(locale.getValue(), value) != null;
            if (valid) {
                // Enabled at full opacity; the else branch disables the button and dims it to
                // half.
                this.binding.soundButton.setEnabled(true);
                this.binding.soundButton.setAlpha(1.0F);
            } else {
                this.binding.soundButton.setEnabled(false);
                this.binding.soundButton.setAlpha(0.5F);
            }
        }
    }

    /**
     * The image view and image frame are hidden together whenever image is null and shown
     * otherwise; the text layout changes with them.
     */
    public final void setWordImage(Bitmap image) {
        this.binding.imageView.setImageBitmap(image);
        View iconView = this.binding.imageView;
        ViewUtil.setHidden(iconView, image == null);
        ViewUtil.setHidden(this.binding.imageFrame, image == null);
        HideableTextView textView = this.binding.translationText;
        ViewGroup.LayoutParams textParams = textView.getLayoutParams();
        ViewGroup.LayoutParams imageParams;
        RelativeLayout.LayoutParams layoutParams;
        if (image != null) {
            layoutParams = (textParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams)textParams : null);
            if (layoutParams != null) {
                // With an image, rule 13 is removed from the text; the null-image branch below
                // adds CENTER_IN_PARENT back.
                layoutParams.removeRule(13);
            }

            textView.setLayoutParams(layoutParams);
            // Text counts as present only if TextCleaner.trim leaves at least one character. Then
            // the image gets a fixed size; otherwise it is stretched to the parent edges.
            if (textView.getText() != null && TextCleaner.trim(textView.getText().toString()).length() != 0) {
                imageParams = iconView.getLayoutParams();
                layoutParams = (imageParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams)imageParams : null);
                if (layoutParams != null) {
                    float size = 120;
                    Context context = TEApplication.appContext;
                    // 120 is scaled by display density and truncated: density 2.0 gives 240 px,
                    // density 2.75 gives 330 and density 1.33 gives 159.
                    layoutParams.width = (int)(com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density * size);
                    layoutParams.height = (int)(size * com.bumptech.glide.c_2.z().getResources().getDisplayMetrics().density);
                    layoutParams.removeRule(10);
                    layoutParams.removeRule(12);
                    layoutParams.removeRule(20);
                    layoutParams.removeRule(21);
                }

                iconView.setLayoutParams(layoutParams);
            } else {
                imageParams = iconView.getLayoutParams();
                layoutParams = (imageParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams)imageParams : null);
                if (layoutParams != null) {
                    // With no text beside it, the image is anchored to all four parent edges, so
                    // it spans its parent.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                }

                iconView.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams = (textParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams)textParams : null);
            if (layoutParams != null) {
                // Without an image, the text is centered in its parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            textView.setLayoutParams(layoutParams);
        }
    }
}
