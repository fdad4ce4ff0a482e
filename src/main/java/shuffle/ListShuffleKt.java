/*
 * Copies a list into a new ArrayList and shuffles that copy in place, swapping each index below
 * the last with one drawn from Ranges.until(i, size) through the shared RANDOM; the caller's list
 * is not reordered.
 */
package shuffle;

import session.LoginSession;
import app.text.detect.CountryRegistry;
import app.ui.util.Ranges;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import kotlin.random.Random;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class ListShuffleKt {
    public static final Random RANDOM = CountryRegistry.createRandom();

    public static final <T> ArrayList<T> shuffled(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<T> arrayList = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        arrayList.addAll(list);
        // Lists of size 0 or 1 skip the loop and are returned as an unshuffled copy.
        int size = arrayList.size() - 1;
        for (int i = 0; i < size; i++) {
            IntRange range = Ranges.until(i, arrayList.size());
            LoginSession.swap(arrayList, i, CountryRegistry.randomIn(RANDOM, range));
        }
        return arrayList;
    }
}
