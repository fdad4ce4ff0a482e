package shuffle;

import app.common.LoginSession;
import app.text.detect.CountryRegistry;
import app.ui.util.Ranges;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import j7.f_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import l7.c_2;

public abstract class ListShuffleKt {
    public static final f_2 RANDOM = CountryRegistry.createRandom();

    /**
     * Copies the list into a new ArrayList, so the argument is never modified. It then swaps each
     * position with a random later-or-same index.
     */
    public static final <T> ArrayList<T> shuffled(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<T> arrayList = CollectionUtils.toArrayList(EmptyList.INSTANCE);
        arrayList.addAll(list);
        int size = arrayList.size() - 1;
        for (int i = 0; i < size; i++) {
            c_2 range = Ranges.until(i, arrayList.size());
            LoginSession.swap(arrayList, i, CountryRegistry.randomIn(RANDOM, range));
        }
        return arrayList;
    }
}
