package app.duplicates;

import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An entry of the duplicates screen's dialog, by kind: 0 merges every group of duplicates into
 * its first word and shows the result; any other kind (Cancel) leaves the words as they are.
 */
public final class DuplicatesTask implements Function0<Unit> {
    public final DuplicatesWordsActivity activity;
    public final int kind;

    public DuplicatesTask(DuplicatesWordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 0) {
            // Last group first, so merging never shifts a group still to be merged.
            for (int group = activity.words.size() - 1; group >= 0; group--) {
                activity.mergeDuplicates(group);
            }
            activity.refreshWords();
        }
        return Unit.INSTANCE;
    }
}
