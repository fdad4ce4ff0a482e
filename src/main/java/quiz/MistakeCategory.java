/*
 * Defines mistake-count buckets, each carrying an integer that is 0 for mistake_0 and a distinct
 * single bit from 2 up to 64 for the others. getLocalizedName returns display text from
 * MessageFormatter for the five bounded buckets. The exact mistake_0 and catch-all mistake_All
 * buckets have no text of their own and yield "--". MistakeCategoryMapper, exposed through
 * Companion, chooses a bucket from a raw count.
 */
package quiz;

import android.content.Context;

import com.ou.speedword.app.ate.TEApplication;

import format.MessageFormatter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MistakeCategory {
    mistake_0(0),
    mistake_1_Only(2),
    mistake_1_3(4),
    mistake_3_5(8),
    mistake_5_10(16),
    mistake_10_Over(32),
    mistake_All(64);


    public static final MistakeCategoryMapper Companion = new MistakeCategoryMapper();
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    final private int value;

    /* Constructor for enum MistakeCategory */
    MistakeCategory(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
         return value;
     }

    public final String getLocalizedName() {

        Context appContext;

        appContext = TEApplication.appContext;

        // The checks run in bucket order and each returns at once, so at most one lookup runs per
        // call.
        if (this == mistake_1_Only)
            return MessageFormatter.getString(2131886924);

        if (this == mistake_1_3)
            return MessageFormatter.getString(2131886923);

        if (this == mistake_3_5)
            return MessageFormatter.getString(2131886925);

        if (this == mistake_5_10)
            return MessageFormatter.getString(2131886926);

        // mistake_0 and mistake_All both fail every test above and end here with the literal "--".
        return (this == mistake_10_Over)
                ? MessageFormatter.getString(2131886922)
                : "--";
    }
}
