/*
 * Holds the editor's views, already found by the caller, so code reaches them as fields instead of
 * looking them up by id.
 */
package app.edit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zigis.materialtextfield.MaterialTextField;

/** Views of the study card's word editor (CardEditView): the word, its translation and the save button. */
public final class EditBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextField textField;
    public final MaterialTextField translationField;
    public final Button saveButton;

    public EditBinding(LinearLayout root, MaterialTextField textField, MaterialTextField translationField, Button saveButton) {
        this.root = root;
        this.textField = textField;
        this.translationField = translationField;
        this.saveButton = saveButton;
    }

    @Override
    public final View getRoot() {
        // The whole editor form is this LinearLayout, so adding it adds every field.
        return root;
    }
}
