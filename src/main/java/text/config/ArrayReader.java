package text.config;

/**
 * An array of a resource bundle: items are 32-bit resource words at a byte offset (wide) or
 * 16-bit references at a 16-bit unit index.
 */
public final class ArrayReader extends TrieRangeReader {
    public final boolean wide;

    public ArrayReader(int length, int offset, boolean wide) {
        this.length = length;
        this.offset = offset;
        this.wide = wide;
    }

    @Override
    public int getValue(ResourceData data, int index) {
        return wide ? getIntValue(data, index) : getCodeUnit(data, index);
    }
}
