/*
 * Caches objects by int key under the instance lock. Keys are first held in sorted parallel arrays
 * searched by binary search, then in a TrieNode tree after toTrieKey remaps them, once a 33rd
 * distinct key arrives. size >= 0 marks array mode and -1 marks tree mode. Values put with a hint
 * of 24 or more are held through SoftReference, so getValue may return null after collection, and
 * the next putValue then stores the new value.
 */
package text.config;

import java.lang.ref.SoftReference;
import java.util.Arrays;

public final class CodePointValueCache {
    public int[] keys;
    public Object[] values;
    public int size;

    public int shift;
    public TrieNode root;
    public int maxLevelBits;

    public final synchronized Object getValue(int key) {
        Object ref;
        if (this.size >= 0) {
            int index = Arrays.binarySearch(this.keys, 0, this.size, key);
            if (index < 0)
                return null;
            ref = this.values[index];
        }
        else {
            ref = root.get2(toTrieKey(key));
            if (ref == null)
                return null;
        }

        Object value = ref;
        if (ref instanceof SoftReference<?>) {
            value = ((SoftReference)value).get();
        }

        return value;
    }

    // Moves the key category from the top four bits to a small id placed at the given shift.
    public final int toTrieKey(int key) {
        int keyCategory = key >>> 28;
        // For example, 0x60000012 has category 6, so it gets id 1 and becomes (1 << shift) | 0x12.
        byte keySpaceId = keyCategory == 6 ? (byte)1 : keyCategory == 5 ? (byte)3 : keyCategory == 9 ? (byte)2 : (byte)0;
        return (keySpaceId << this.shift) | (key & 0xFFFFFFF);
    }

    /**
     * Returns the value already cached for key when it is still live; otherwise stores valToPut
     * and returns it. keys and values must each hold at least 32 slots before the first put.
     */
    public final synchronized Object putValue(int key, int keepAlwaysHint, Object valToPut) {
        if (this.size < 0) {
            return this.root.getOrPut(this.toTrieKey(key), keepAlwaysHint, valToPut);
        }

        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        Object ref;
        if (index >= 0) {
            Object val = this.values[index];
            ref = val;
            if (val instanceof SoftReference) {
                val = ((SoftReference)val).get();
                ref = val;
                if (val == null) {  // it was collected
                    ref = new SoftReference(valToPut);
                    this.values[index] = ref;
                    return valToPut;  // return value we just put
                }
            }
            return ref;
        } else if (this.size < 32) {
            int ndx = ~index;
            if (ndx < this.size) {
                System.arraycopy(this.keys, ndx, this.keys, ndx + 1, this.size - ndx);
                System.arraycopy(this.values, ndx, this.values, ndx + 1, this.size - ndx);
            }

            ++this.size;
            this.keys[ndx] = key;
            this.values[ndx] = keepAlwaysHint < 24 ? valToPut : new SoftReference(valToPut);
            return valToPut;
        } else {
            this.root = new TrieNode(this.maxLevelBits, 0);

            // Existing entries move over with hint 0, so each keeps the form it was stored in,
            // whether SoftReference or direct.
            for(int i = 0; i < 32; ++i) {
                this.root.getOrPut(this.toTrieKey(this.keys[i]), 0, this.values[i]);
            }

            this.keys = null;
            this.values = null;
            this.size = -1;
            return this.root.getOrPut(this.toTrieKey(key), keepAlwaysHint, valToPut);
        }
    }
}
