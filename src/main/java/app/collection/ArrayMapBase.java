package app.collection;

import androidx.collection.ArrayMap;

/** AndroidX's ArrayMap under the name the code uses, created with an initial capacity. */
public class ArrayMapBase extends ArrayMap<Object, Object> {
	public ArrayMapBase(int capacity) {
		super(capacity);
	}
}
