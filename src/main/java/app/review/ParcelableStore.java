/*
 * Keeps values in an insertion-ordered map keyed by string. put stores a Parcelable under a key,
 * replacing any earlier value, after a not-null check on the data argument. take hands a value
 * back once and removes it, so a second take with the same key returns null.
 */
package app.review;

import android.os.Parcelable;

import common.Checks;
import app.db.ComponentProvider;
import intrinsics.KotlinIntrinsics;
import app.util.collect.CharsetTable;
import app.util.collect.DefaultEntries;

import java.util.LinkedHashMap;

public final class ParcelableStore {
    public static final Object emptyValue = Checks.create(new ComponentProvider(6));
    public final LinkedHashMap dataMap = CharsetTable.toLinkedMap(DefaultEntries.INSTANCE);

    // Returns the stored value and removes it, or null when the key is absent.
    public static Object take(ParcelableStore parcelableStore, String str) {
        parcelableStore.getClass();
        LinkedHashMap linkedHashMap = parcelableStore.dataMap;
        // An absent key would give null from get anyway, so this check only skips the remove.
        if (!linkedHashMap.containsKey(str)) {
            return null;
        }
        Object obj = linkedHashMap.get(str);
        linkedHashMap.remove(str);
        return obj;
    }

    public final void put(String str, Parcelable parcelable) {
        KotlinIntrinsics.checkParameterNotNull(parcelable, "data");
        this.dataMap.put(str, parcelable);
    }
}
