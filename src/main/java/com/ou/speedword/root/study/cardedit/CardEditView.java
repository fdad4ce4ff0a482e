/*
 * Builds a word editor in code and writes its two fields back into a Word. The opener must set
 * word before save runs; a tap on the save button reaches save, which checks the trimmed text,
 * updates and stores the word, then reports it to the listener if one is set.
 */
package com.ou.speedword.root.study.cardedit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.book.Word;
import app.edit.EditBinding;
import app.text.detect.ToastHelper;
import app.ui.click.ClickRouter;

import com.ou.speedword.R;
import com.zigis.materialtextfield.MaterialTextField;

/**
 * Slide-up editor of the word shown on a study card: its text and translation. The opener sets
 * word and fills the fields; save (ClickRouter 12 on the save button) stores the word and tells the
 * listener.
 */
public final class CardEditView extends FrameLayout {

    /** Told when the edited word has been saved. */
    public interface OnSaveListener {
        void onSaved(Word word);
    }

    /**
     * The word being edited; while it is null, save does nothing.
     */
    public Word word;
    /**
     * Holds the root, both text fields and the save button; save reads the fields through it.
     */
    public final EditBinding binding;
    public OnSaveListener listener;

    /**
     * Stacks the text field, translation field and save button from top to bottom in a padded
     * vertical LinearLayout; the padding is 16 dp in pixels, so at a density of 2.0 it is 32 px on
     * each side.
     */
    public CardEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        MaterialTextField textField = new MaterialTextField(context);
        textField.setId(R.id.txtEditWord);
        textField.setHint(R.string.card_edit_word);
        MaterialTextField translationField = new MaterialTextField(context);
        translationField.setId(R.id.txtEditTranslation);
        translationField.setHint(R.string.card_edit_translation);
        Button saveButton = new Button(context);
        saveButton.setId(R.id.btnEditSave);
        saveButton.setText(R.string.card_edit_save);
        root.addView(textField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(translationField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.binding = new EditBinding(root, textField, translationField, saveButton);
        saveButton.setOnClickListener(new ClickRouter(12, this));
    }

    public final void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    /** Stores the fields into the word; an empty word text is refused with a message. */
    public final void save() {
        Word current = this.word;
        if (current == null) {
            return;
        }
        // A null text counts as empty, so it is refused like a blank one; surrounding spaces are
        // dropped before the check, and the word is left unchanged when it is refused.
        String text = binding.textField.getText() != null ? binding.textField.getText().toString().trim() : "";
        if (text.length() == 0) {
            ToastHelper.showMessageRes(R.string.card_edit_word_empty);
            return;
        }
        // An empty translation is allowed and is stored as an empty string, not null.
        String translation = binding.translationField.getText() != null ? binding.translationField.getText().toString().trim() : "";
        current.title = text;
        current.translation = translation;
        // The fields are set before the word is stored so the stored word has the new values, and
        // the listener hears of the word only after it has been stored.
        current.save();
        if (listener != null) {
            listener.onSaved(current);
        }
    }
}
