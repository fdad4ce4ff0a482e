/*
 * A radix tree node that maps int keys to values, one level per 4-bit group of levelBits. Each
 * slot is either empty (key 0 and no value), a leaf (its key and value), or a link to a child (key
 * 0 and a TrieNode value). On a collision, getOrPut pushes the resident entry into a new child
 * that indexes the next bits, so deeper nodes appear only as keys require them.
 */
package text.config;

import java.lang.ref.SoftReference;

public final class TrieNode {

    public final int mask;
    public final int levelBits;
    public final int shift;
    public final int[] keys;
    public final Object[] values;

    public TrieNode(int levelBits, int shift) {
        this.levelBits = levelBits;
        this.shift = shift;
        // The low nibble of levelBits gives this level's width, for example 4 for 16 slots.
        int radixSize = 1 << (this.levelBits & 0xF);
        this.mask = radixSize-1;
        this.keys = new int[radixSize];
        this.values = new Object[radixSize];
    }

    public final Object get2(int key) {
        int dk = (key >> this.shift) & this.mask;
        int localKey = this.keys[dk];

        if (localKey == key) {
            return this.values[dk];
        }
        if (localKey == 0) {
            TrieNode node = (TrieNode)values[dk];
            if (node != null) {
                return node.get2(key);
            }
        }
        return null;
    }

    public final Object getOrPut(int key, int keepAlwaysHint, Object val2) {
        int dk = (key >> this.shift) & mask;
        int localKey = this.keys[dk];

        if (localKey == key) {
            Object val = this.values[dk];
            if (val instanceof SoftReference) {
                SoftReference<?> refVal = (SoftReference) val;
                val = refVal.get();
                if (val == null) {  // it was collected
                    refVal = new SoftReference(val2);
                    values[dk] = refVal;
                    return val2;    // return value we just put
                }
            }
            return val;
        }

        if (localKey == 0) {
            TrieNode node = (TrieNode)this.values[dk];
            if (node != null) {
                return node.getOrPut(key, keepAlwaysHint, val2);
            } else {
                this.keys[dk] = key;
                Object ref = val2;
                // Hints of 24 or more store a SoftReference, and a collected one is replaced by
                // the next getOrPut with that key.
                if (keepAlwaysHint >= 24) {
                    ref = new SoftReference(val2);
                }
                this.values[dk] = ref;
                return val2;
            }
        }

        // The child uses the next nibble and indexes the bits above this level's. With levelBits
        // 0x44 and shift 0, keys 0x13 and 0x23 share slot 3 here and land in slots 1 and 2 of the
        // child.
        TrieNode node = new TrieNode(levelBits >> 4, shift + (levelBits & 0xF));
        int ndk = (localKey >> node.shift) & node.mask;
        node.keys[ndk] = localKey;
        node.values[ndk] = values[dk];
        this.keys[dk] = 0;
        this.values[dk] = node;
        return node.getOrPut(key, keepAlwaysHint, val2);
    }
}
