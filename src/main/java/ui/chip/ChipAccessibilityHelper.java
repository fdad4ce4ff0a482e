/*
 * Exposes a chip to accessibility services as two virtual views, id 0 for the chip body and id 1
 * for its close icon. ExploreByTouchHelper calls these hooks: hit testing and the visible-id list
 * decide which ids exist, the populate methods describe them, and click actions and keyboard focus
 * are routed back to the chip. Chip state is read through ChipInternals and the chip's public
 * getters.
 */
package ui.chip;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipInternals;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * chip2 becomes the host view of the helper, while chip is the one whose state every method
     * reads.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final int getVirtualViewAt(float f, float f2) {
        Rect rect;
        boolean z;
        rect = ChipInternals.emptyBounds();
        Chip chip = this.chip;
        z = chip.getCloseIcon() != null;
        // Any point outside the close icon's touch bounds, or any point when there is no close
        // icon, maps to the body id 0.
        return (z && ChipInternals.closeIconTouchBounds(chip).contains(f, f2)) ? 1 : 0;
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void getVisibleVirtualViews(List<Integer> list) {
        Rect rect;
        boolean z;
        // The body is always listed; the close icon is listed only when it exists, the chip
        // drawable shows it and a click listener is set.
        list.add(Integer.valueOf(0));
        rect = ChipInternals.emptyBounds();
        Chip chip = this.chip;
        z = chip.getCloseIcon() != null;
        if (z) {
            ChipDrawable content = (ChipDrawable) chip.getChipDrawable();
            if (content != null && content.isCloseIconVisible() && ChipInternals.closeIconClickListener(chip) != null) {
                list.add(Integer.valueOf(1));
            }
        }
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        // 16 is AccessibilityNodeInfo.ACTION_CLICK, the only action handled; any other action
        // returns false.
        if (i2 != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (i == 0) {
            return chip.performClick();
        }
        if (i == 1) {
            // A close-icon click plays the click sound, runs the listener if any and sends a
            // clicked event (type 1) for virtual view 1; it returns true only when a listener ran.
            chip.playSoundEffect(0);
            boolean handled = false;
            View.OnClickListener listener = ChipInternals.closeIconClickListener(chip);
            if (listener != null) {
                listener.onClick(chip);
                handled = true;
            }
            ChipInternals.touchHelper(chip).sendEventForVirtualView(1, 1);
            return handled;
        }
        return false;
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat info) {
        Chip chip = this.chip;
        boolean checkable = chip.isCheckable();
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        nodeInfo.setCheckable(checkable);
        nodeInfo.setClickable(chip.isClickable());
        // Role by state: neither checkable nor clickable reads as a plain View, checkable as a
        // CompoundButton, otherwise as a Button.
        if (!chip.isCheckable() && !chip.isClickable()) {
            info.setClassName("android.view.View");
        } else {
            info.setClassName(chip.isCheckable() ? "android.widget.CompoundButton" : "android.widget.Button");
        }
        info.setText(chip.getText());
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        CharSequence empty = "";
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // Without a close-icon description, the chip text, or an empty string when there is
            // none, is formatted into a string resource and trimmed.
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                info.setContentDescription(chip.getContext().getString(2131886553, !TextUtils.isEmpty(text) ? text : empty).trim());
            }
            nodeInfo.setBoundsInParent(ChipInternals.closeIconTouchBoundsInt(chip));
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            nodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id, including the body, gets an empty description and ChipInternals' empty
        // bounds.
        info.setContentDescription("");
        nodeInfo.setBoundsInParent(ChipInternals.emptyBounds());
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        if (i == 1) {
            Chip chip = this.chip;
            // refreshDrawableState lets the close icon redraw for its new focused flag.
            ChipInternals.setCloseIconFocused(chip, z);
            chip.refreshDrawableState();
        }
    }
}
