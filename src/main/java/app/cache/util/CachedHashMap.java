/*
 * Keeps an array-backed map whose hash code is computed once and reused until the next change;
 * every mutator shown clears cachedHash before it delegates to ArrayMapBase.
 */
package app.cache.util;

import app.collection.ArrayMapBase;

public final class CachedHashMap extends ArrayMapBase {
	// Hash code is cached and reset to 0 whenever the map changes.
	public int cachedHash;


	public CachedHashMap(int capacity) {
		super(capacity);
	}

	@Override
	public final void clear() {
		cachedHash = 0;
		super.clear();
	}

	@Override
	public final void putAll(androidx.collection.SimpleArrayMap map) {
		cachedHash = 0;
		super.putAll(map);
	}

	@Override
	public final Object removeAt(int index) {
		cachedHash = 0;
		return super.removeAt(index);
	}

	@Override
	public final int hashCode() {
		// Zero also means "not yet computed", so a map whose real hash is zero recomputes it on
		// every call.
		if (cachedHash == 0) {
			cachedHash = super.hashCode();
		}
		return cachedHash;
	}

	@Override
	public final Object setValueAt(int index, Object object) {
		cachedHash = 0;
		return super.setValueAt(index, object);
	}

	@Override
	public final Object put(Object key, Object value) {
		cachedHash = 0;
		return super.put(key, value);
	}
}
