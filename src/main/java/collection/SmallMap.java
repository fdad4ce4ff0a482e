package collection;

import androidx.collection.ArrayMap;

/** AndroidX's ArrayMap under the name the code uses, created with an initial capacity. */
public final class SmallMap extends ArrayMap<Object, Object> {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
