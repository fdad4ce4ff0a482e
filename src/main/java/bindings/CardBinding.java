package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.HideableTextView;

/**
 * View binding of the study card layout (CardView): the button bar, the seven card buttons, the
 * content area with the word's image, the deleted mark, the title and the translation.
 */
public final class CardBinding implements ViewBinding {
    public final RelativeLayout root;
    /** barPanel: the card's button bar, hidden until the card is tapped. */
    public final RelativeLayout hintFrame;
    public final Button addImageButton;
    /** btnDelImage: shown only while the word has an image. */
    public final Button imageFrame;
    public final Button dictionaryButton;
    public final Button editButton;
    public final Button favoriteView;
    /** btnRemove: its icon tells whether the word is deleted. */
    public final Button iconView;
    public final Button soundButton;
    /** contentView: its background colour tells whether the word is deleted. */
    public final LinearLayout colorBar;
    public final ImageView imageView;
    /** lblDeleted: shown only for a deleted word. */
    public final TextView translationView;
    public final TextView titleText;
    public final HideableTextView translationText;

    public CardBinding(RelativeLayout root, RelativeLayout barPanel, Button btnAddImage, Button btnDelImage,
            Button btnDictionary, Button btnEdit, Button btnFav, Button btnRemove, Button btnSound,
            LinearLayout contentView, ImageView imgWord, TextView lblDeleted, TextView lblTitle,
            HideableTextView lblTranslation) {
        this.root = root;
        this.hintFrame = barPanel;
        this.addImageButton = btnAddImage;
        this.imageFrame = btnDelImage;
        this.dictionaryButton = btnDictionary;
        this.editButton = btnEdit;
        this.favoriteView = btnFav;
        this.iconView = btnRemove;
        this.soundButton = btnSound;
        this.colorBar = contentView;
        this.imageView = imgWord;
        this.translationView = lblDeleted;
        this.titleText = lblTitle;
        this.translationText = lblTranslation;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
