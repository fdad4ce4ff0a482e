/*
 * Dispatches clicks from the book editor's buttons by mode. Mode 0 saves the book and mode 1 hides
 * the keyboard. Mode 2 validates input, clears focus and starts a save when the entered word is
 * not blank. Any other mode flips the auto-translation setting. The save and toggle paths read and
 * write state on the shared CreateBookActivity, such as its word list, focusedPosition and
 * binding. The toggle path also saves TranslationSettings, retints the button and reapplies
 * underline colours to the focused row.
 */
package app.wordedit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.mybook.add.CreateBookActivity;

import app.book.Word;
import app.util.collect.CollectionUtils;
import app.components.QuotaManager;
import app.components.TranslationSettings;
import app.coverage.AgentController;
import app.text.detect.ToastHelper;
import metadata.MetadataBuilder;
import checks.Intrinsics;
import app.util.support.AppUtils;
import app.text.TextCleaner;

import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch of onClick.
     */
    public final int mode;
    public final CreateBookActivity createBookActivity;

    public ButtonClickListener(CreateBookActivity createBookActivity, int mode) {
        this.mode = mode;
        this.createBookActivity = createBookActivity;
    }

    @Override
    public final void onClick(View view) {
        WordViewHolder noHolder = null;
        IBinder noToken = null;
        boolean emptyTranslation = true;
        CreateBookActivity activity = this.createBookActivity;
        switch (mode) {
            case 0:
                CreateBookActivity.saveBook(activity);
                return;
            case 1:
                {
                    int requestCode = CreateBookActivity.REQUEST_CODE;
                    activity.hideKeyboard();
                    return;
                }
            case 2:
                {
                    int requestCode = CreateBookActivity.REQUEST_CODE;
                    // Input is validated first; focus is then cleared and the keyboard hidden
                    // before the entered word is checked.
                    activity.validateInput();
                    View currentFocus = activity.getCurrentFocus();
                    Context context = TEApplication.appContext;
                    // The service is used only if it is an InputMethodManager; otherwise hiding
                    // the keyboard is skipped.
                    Object systemService = com.bumptech.glide.c_2.z().getSystemService("input_method");
                    InputMethodManager manager;
                    if (systemService instanceof InputMethodManager) {
                        manager = (InputMethodManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    if (manager != null) {
                        // When no view has focus, a null window token is passed.
                        manager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : noToken,
                                0);
                    }
                    String text = activity.inputWord.text;
                    if (text != null) {
                        String trimmed = TextCleaner.trim(text);
                        // A null text, or one that trims to empty, ends the click without saving.
                        if (trimmed != null && trimmed.length() != 0) {
                            ArrayList words = activity.words;
                            ArrayList newWords = new ArrayList<>();
                            // Words without a bookId are collected only so their count can decide
                            // whether the quota check runs.
                            for (Object o : words) {
                                if (((Word) o).bookId == null) {
                                    newWords.add(o);
                                }
                            }
                            // Words not stored yet count against the quota
                            if (newWords.size() > 0) {
                                // The limit is checked against the size of the whole list, not
                                // only the new words. A failed check returns before any message is
                                // shown or save is started.
                                if (!QuotaManager.checkWordCountLimit(com.bumptech.glide.c_2.C(), words.size())) {
                                    return;
                                }
                            }
                            com.bumptech.glide.d_2.X(activity, activity.getString(2131886195));
                            // After the message is shown, two SaveCallback instances, kinds 0 and
                            // 1, are passed together.
                            com.bumptech.glide.c_2.u(new SaveCallback(activity, 0), new SaveCallback(activity, 1));
                        }
                    }
                    return;
                }
            default:
                {
                    int requestCode = CreateBookActivity.REQUEST_CODE;
                    TranslationSettings settings = AppUtils.getTranslationSettings();
                    // The new flag is the negation of the stored one; the setting is written and
                    // saved only when it differs from settings.autoTranslation.
                    boolean enabled = !AppUtils.getTranslationSettings().autoTranslation;
                    if (settings.autoTranslation != enabled) {
                        settings.autoTranslation = enabled;
                        settings.save();
                    }
                    AgentController binding = activity.binding;
                    // binding must be set up by the activity before this click; otherwise an
                    // uninitialized-property exception is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View button = (Button) ((MetadataBuilder) binding.handler).button;
                    ColorStateList tint;
                    // The button tint is picked from two colour resources according to the flag's
                    // new value.
                    if (AppUtils.getTranslationSettings().autoTranslation) {
                        Context context = TEApplication.appContext;
                        tint = ColorStateList.valueOf(com.bumptech.glide.c_2.z().getResources()
                                .getColor(2131034199, null));
                    } else {
                        Context context = TEApplication.appContext;
                        tint = ColorStateList.valueOf(com.bumptech.glide.c_2.z().getResources()
                                .getColor(2131034201, null));
                    }
                    button.setBackgroundTintList(tint);
                    // Turning translation on validates input and may ask the focused row for a
                    // translation.
                    if (AppUtils.getTranslationSettings().autoTranslation) {
                        activity.validateInput();
                        Number focused = activity.focusedPosition;
                        if (focused != null) {
                            int position = focused.intValue();
                            WordViewHolder holder = activity.findViewHolder(position);
                            TextView translationView;
                            CharSequence shown;
                            String translation;
                            // The text shown in the row's translation view is preferred. If the
                            // row is not bound or shows nothing, the word's stored translation at
                            // that index is used. When the index is out of range, the translation
                            // is null.
                            if (holder == null || (translationView = holder.translationView) == null
                                    || (shown = translationView.getText()) == null
                                    || (translation = shown.toString()) == null) {
                                Word word = (Word) CollectionUtils.getOrNull(position, activity.words);
                                if (word != null) {
                                    translation = word.translation;
                                } else {
                                    translation = null;
                                }
                            }
                            String trimmed;
                            // A missing translation is handled as an empty string.
                            if (translation == null || (trimmed = TextCleaner.trim(translation)) == null) {
                                trimmed = "";
                            }
                            // Translate when the field is empty or still shows the placeholder
                            if (trimmed.length() != 0 ? trimmed.equals(activity.getString(2131886199)) : emptyTranslation) {
                                activity.refreshHeader(position);
                            }
                        }
                    }
                    if (activity.adapter != null) {
                        Number focused = activity.focusedPosition;
                        // Underline colours are reapplied to the focused row's holder, or with
                        // null when no row is focused.
                        WordAdapter.applyUnderlineColors(focused != null ? activity.findViewHolder(focused.intValue()) : noHolder);
                    }
                    // The toast reflects the flag's value after the toggle.
                    if (AppUtils.getTranslationSettings().autoTranslation) {
                        ToastHelper.showMessageRes(2131886191);
                    } else {
                        ToastHelper.showMessageRes(2131886190);
                    }
                    return;
                }
        }
    }
}
