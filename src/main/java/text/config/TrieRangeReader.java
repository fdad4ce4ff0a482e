/*
 * Bounds-checked read that stores getValue's result, taken from the holder's ResourceData payload,
 * in the holder's offset; on false the holder is left untouched.
 */
package text.config;

import app.core.ResourceHolder;

public class TrieRangeReader extends TrieCursor {

    public final boolean readValueInto(int rangeIndex, ResourceHolder result) {
        if (rangeIndex < 0 || (rangeIndex >= this.length)) return false;
        result.offset = getValue((ResourceData) result.payload, rangeIndex);
        return true;
    }

}
