/*
 * Handles the piece-count picker's button clicks, with the kind fixed at construction picking the
 * action. Kind 0 flips the view's repeat flag and shows it as the payload button's selected state;
 * any other kind hands the view's current count and repeat flag to its picker handler.
 */
package piececlick;

import android.view.View;

import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;

import kotlin.jvm.functions.Function2;

/**
 * Buttons of the piece-count picker: kind 0 toggles the repeat button, kind 1 hands the picked
 * count and the repeat flag to the picker's handler.
 */
public final class PieceCountSlideClickListener implements View.OnClickListener {
    public final PieceCountSlideView view;
    public final int kind;

    public PieceCountSlideClickListener(PieceCountSlideView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                boolean repeat = !this.view.repeat;
                this.view.setRepeat(repeat);
                ((IconTextButton) this.view.binding.payload).setSelected(repeat);
                return;
            }
            default: {
                Function2 handler = this.view.getPickerHander();
                // Any kind but 0 comes here; with no handler set the click does nothing.
                if (handler != null) {
                    handler.invoke(Integer.valueOf(this.view.getCount()), Boolean.valueOf(this.view.repeat));
                }
                return;
            }
        }
    }
}
