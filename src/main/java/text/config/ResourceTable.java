package text.config;

/**
 * A table of a resource bundle: length keys (16-bit key offsets starting at keyOffset) followed
 * by their values, 32-bit resource words at a byte offset (wide) or 16-bit references at a 16-bit
 * unit index.
 */
public final class ResourceTable extends TrieCursor {
    public final int keyOffset;
    public final boolean wide;

    public ResourceTable(int length, int keyOffset, int offset, boolean wide) {
        this.length = length;
        this.keyOffset = keyOffset;
        this.offset = offset;
        this.wide = wide;
    }

    @Override
    public int getValue(ResourceData data, int index) {
        return wide ? getIntValue(data, index) : getCodeUnit(data, index);
    }
}
