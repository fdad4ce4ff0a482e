/*
 * Keeps a ChipGroup's recorded checked id in step with its chips' checked changes. Changes are
 * ignored while the group guards itself, a chip is re-checked when unchecking it would leave a
 * selection-required group empty, the previous chip is unchecked in single selection, and the id
 * is cleared when the recorded chip is unchecked.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipInternals;

public final class ChipGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChipGroup group;

    public ChipGroupCheckListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChipGroup chipGroup = this.group;
        if (ChipInternals.protectFromCheckedChange(chipGroup)) {
            return;
        }
        // Example: in a selection-required group, unchecking its only checked chip leaves no
        // checked ids, so that chip is set checked again and recorded.
        if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.isSelectionRequired()) {
            ChipInternals.setCheckedStateForView(chipGroup, compoundButton.getId(), true);
            ChipInternals.setCheckedIdField(chipGroup, compoundButton.getId());
            return;
        }
        int id = compoundButton.getId();
        if (z) {
            int i = chipGroup.getCheckedChipId();
            // -1 means no chip is recorded as checked.
            if (i != -1 && i != id && chipGroup.isSingleSelection()) {
                ChipInternals.setCheckedStateForView(chipGroup, i, false);
            }
            ChipInternals.setCheckedId(chipGroup, id);
            return;
        }
        if (chipGroup.getCheckedChipId() == id) {
            ChipInternals.setCheckedId(chipGroup, -1);
        }
    }
}
