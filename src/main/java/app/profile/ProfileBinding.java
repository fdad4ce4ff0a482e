package app.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.slide.SlideTouchView;

/**
 * kind says which of three things this is.
 * <ul>
 * <li>10, a slide-up popup (made by SlideOverlayHelper.attachSlideOverlay): overlay is the dimmed
 * layer laid over the screen's content (decorContent), slideView the panel sliding up in it,
 * insetListener keeps the panel clear of the system bars, listener is the screen's object that is
 * told when the popup is dismissed.</li>
 * <li>2, the profile screen's views: actionButton, avatarView, avatarLetterView, userNameView.</li>
 * <li>3, the share screen's views: button (also named confirmButton) and, in the order given, the
 * category, summary (also descField) and title (also nameField) fields.</li>
 * </ul>
 */
public final class ProfileBinding implements ViewBinding {
    /** What a popup's listener is told. */
    public interface DismissListener {
        void onDismiss(ProfileBinding popup);
    }

    public final int kind;
    public LinearLayout root;

    public ViewGroup decorContent;
    public Object overlay;
    public Object slideView;
    public Object insetListener;
    public Object listener;
    /** Told when the popup's submit button is to be turned off or on again (kind 10). */
    public ui.SubmitStateListener callback;

    public Object actionButton;
    public Object avatarView;
    public Object avatarLetterView;
    public Object userNameView;

    public Object button;
    public Object confirmButton;
    public Object titleField;
    public Object nameField;
    public Object summaryField;
    public Object descField;
    public Object categoryField;

    /** A popup; showing says whether it starts shown. */
    public ProfileBinding(int kind, boolean showing) {
        this.kind = kind;
    }

    public ProfileBinding(LinearLayout root, View button, View first, View second, View third, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 2) {
            this.actionButton = button;
            this.avatarView = first;
            this.avatarLetterView = second;
            this.userNameView = third;
        } else {
            this.button = button;
            this.confirmButton = button;
            this.titleField = third;
            this.nameField = third;
            this.summaryField = second;
            this.descField = second;
            this.categoryField = first;
        }
    }

    /** The extra view: a popup's slide panel, or the share screen's category field. */
    public Object getAuxView() {
        return kind == 10 ? slideView : categoryField;
    }

    @Override
    public View getRoot() {
        return root != null ? root : (View) overlay;
    }

    public boolean isShowing() {
        return overlay instanceof View && ((View) overlay).getVisibility() == View.VISIBLE
                && slideView instanceof SlideTouchView && ((SlideTouchView) slideView).isShowing();
    }

    public void show() {
        if (overlay instanceof View) {
            ((View) overlay).setVisibility(View.VISIBLE);
        }
        if (slideView instanceof SlideTouchView) {
            ((SlideTouchView) slideView).show();
        }
    }

    /** Slides the panel out; the dimmed layer goes with it. */
    public void hide() {
        if (slideView instanceof SlideTouchView) {
            ((SlideTouchView) slideView).hide();
        } else if (overlay instanceof View) {
            ((View) overlay).setVisibility(View.GONE);
        }
    }

    /** Hides the popup and tells its listener. */
    public void dismiss() {
        hide();
        if (listener instanceof DismissListener) {
            ((DismissListener) listener).onDismiss(this);
        }
    }
}
