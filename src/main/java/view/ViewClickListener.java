package view;

import android.view.View;

import com.ou.android.customui.HideableTextView;

/**
 * Click listener picked by kind. 13: a tap on a hideable text view flips between its text and the
 * placeholder, then tells the view's listener.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13: {
                HideableTextView textView = (HideableTextView) target;
                textView.setTextHidden(!textView.hidden);
                if (textView.listener != null) {
                    textView.listener.onTextHiddenChanged(textView, textView.hidden);
                }
                return;
            }
            default:
                throw new IllegalStateException("ViewClickListener kind " + kind + " is not known");
        }
    }
}
