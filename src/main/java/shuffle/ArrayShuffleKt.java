/*
 * Returns a shuffled copy of an array and leaves the input unchanged, swapping each position i
 * below the last with an index that CountryRegistry.randomIn draws from Ranges.until(i, length)
 * using the one shared RANDOM.
 */
package shuffle;

import app.text.detect.CountryRegistry;
import app.ui.util.Ranges;
import kotlin.random.Random;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class ArrayShuffleKt {
    public static final Random RANDOM = CountryRegistry.createRandom();

    public static final <T> T[] shuffled(T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        T[] copy = Arrays.copyOf(array, array.length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        // Arrays of length 0 or 1 skip the loop and come back as a plain copy.
        int length = copy.length - 1;
        for (int i = 0; i < length; i++) {
            IntRange range = Ranges.until(i, copy.length);
            int j = CountryRegistry.randomIn(RANDOM, range);
            int lastIndex = copy.length - 1;
            // An index outside 0..length-1 raises IndexOutOfBoundsException before any swap
            // happens.
            if (i < 0 || i > lastIndex) {
                throw new IndexOutOfBoundsException();
            }
            if (j < 0 || j > lastIndex) {
                throw new IndexOutOfBoundsException();
            }
            T tmp = copy[i];
            copy[i] = copy[j];
            copy[j] = tmp;
        }
        return copy;
    }
}
