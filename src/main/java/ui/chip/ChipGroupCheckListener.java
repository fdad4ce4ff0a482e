package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChipGroup group;

    public ChipGroupCheckListener(ChipGroup chipGroup) {
        this.group = chipGroup;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChipGroup chipGroup = this.group;
        // While l is set, check changes are ignored.
        if (chipGroup.l) {
            return;
        }
        // When h is set, unchecking the last checked chip is undone: the chip is re-checked and
        // kept as k.
        if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.h) {
            chipGroup.d(compoundButton.getId(), true);
            chipGroup.k = compoundButton.getId();
            return;
        }
        int id = compoundButton.getId();
        if (z) {
            int i = chipGroup.k;
            // When g is set, the previously checked chip is unchecked first, so only one stays
            // checked. A k of -1 means none is checked.
            if (i != -1 && i != id && chipGroup.g) {
                chipGroup.d(i, false);
            }
            ChipGroup.b(chipGroup, id);
            return;
        }
        // Unchecking the tracked chip resets k to -1.
        if (chipGroup.k == id) {
            ChipGroup.b(chipGroup, -1);
        }
    }
}
