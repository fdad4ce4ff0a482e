/*
 * Flips the selected state of an IconTextButton when one of its child views is clicked. Every
 * action code runs the same steps: take the clicked view's parent and, if it is an IconTextButton,
 * set its selection to the opposite of the current one. A parent of any other type, or no parent,
 * makes the click do nothing.
 */
package app.listeners;

import android.view.View;
import android.view.ViewParent;

import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.root.setting.member.HwMemberActivity;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Picks a switch branch; codes 0, 1, 2 and any other value all lead to the same toggle.
     */
    public final int action;

    public ToggleClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewParent parent = view.getParent();
                // The listener acts on the parent, not the clicked view, so it only has an effect
                // when attached to a direct child of the button.
                IconTextButton iconTextButton = parent instanceof IconTextButton ? (IconTextButton) parent : null;
                if (iconTextButton != null) {
                    iconTextButton.setSelected(!iconTextButton.isSelected());
                    return;
                }
                return;
            case 1:
                ViewParent parent2 = view.getParent();
                IconTextButton iconTextButton2 = parent2 instanceof IconTextButton ? (IconTextButton) parent2 : null;
                if (iconTextButton2 != null) {
                    iconTextButton2.setSelected(!iconTextButton2.isSelected());
                    return;
                }
                return;
            case 2:
                ViewParent parent3 = view.getParent();
                IconTextButton iconTextButton3 = parent3 instanceof IconTextButton ? (IconTextButton) parent3 : null;
                if (iconTextButton3 != null) {
                    iconTextButton3.setSelected(!iconTextButton3.isSelected());
                    return;
                }
                return;
            default:
                int toggleId = HwMemberActivity.NO_SELECTION;
                ViewParent parent4 = view.getParent();
                IconTextButton iconTextButton4 = parent4 instanceof IconTextButton ? (IconTextButton) parent4 : null;
                if (iconTextButton4 != null) {
                    iconTextButton4.setSelected(!iconTextButton4.isSelected());
                    return;
                }
                return;
        }
    }
}
