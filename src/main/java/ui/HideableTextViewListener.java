package ui;

import com.ou.android.customui.HideableTextView;

/**
 * Told when the user taps a hideable text view and so shows or hides its text.
 */
public interface HideableTextViewListener {
    void onTextHiddenChanged(HideableTextView view, boolean hidden);
}
