package text.config;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

/**
 * Reads the values of a compiled resource bundle from resource words: the top four bits are the
 * type, the low 28 bits an offset (in 32-bit words, or in 16-bit units for the 16-bit types).
 * A word of another type than asked for reads as null.
 */
public class ResourceReader extends ResourceData {
    /** The public type of each internal type (-1: none). */
    public static final int[] TYPE_MAP = {0, 1, 2, 3, 2, 2, 0, 7, 8, 8, -1, -1, -1, -1, 14, -1};

    private static final int STRING = 0;
    private static final int TABLE = 2;
    private static final int TABLE32 = 4;
    private static final int TABLE16 = 5;
    private static final int STRING_V2 = 6;
    private static final int ARRAY = 8;
    private static final int ARRAY16 = 9;
    private static final int INT_VECTOR = 14;

    public ResourceReader(ByteBuffer bytes, CharBuffer chars, int localLimit, int poolBase) {
        super(bytes, chars, localLimit, poolBase);
    }

    public String getString(int res) {
        int offset = res & 0x0fffffff;
        int type = res >>> 28;
        if (type == STRING_V2) {
            if (offset < poolBase) {
                // A pool bundle string; this reader has no pool bundle.
                return null;
            }
            return readString16(offset - poolBase);
        }
        if (type != STRING) {
            return null;
        }
        if (offset == 0) {
            return "";
        }
        int position = offset * 4;
        int length = bytes.getInt(position);
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(bytes.getChar(position + 4 + i * 2));
        }
        return builder.toString();
    }

    /** A string of 16-bit units: NUL-terminated, or led by one to three length units. */
    private String readString16(int index) {
        int first = chars.charAt(index);
        int start;
        int length;
        if ((first & 0xfc00) != 0xdc00) {
            start = index;
            length = 0;
            while (chars.charAt(start + length) != 0) {
                length++;
            }
        } else if (first < 0xdfef) {
            length = first & 0x3ff;
            start = index + 1;
        } else if (first < 0xdfff) {
            length = ((first - 0xdfef) << 16) | chars.charAt(index + 1);
            start = index + 2;
        } else {
            length = (chars.charAt(index + 1) << 16) | chars.charAt(index + 2);
            start = index + 3;
        }
        return chars.subSequence(start, start + length).toString();
    }

    public int[] getInts(int res) {
        int offset = res & 0x0fffffff;
        if (res >>> 28 != INT_VECTOR) {
            return null;
        }
        if (offset == 0) {
            return new int[0];
        }
        int position = offset * 4;
        int length = bytes.getInt(position);
        int[] ints = new int[length];
        for (int i = 0; i < length; i++) {
            ints[i] = bytes.getInt(position + 4 + i * 4);
        }
        return ints;
    }

    public TrieRangeReader getArray(int res) {
        int offset = res & 0x0fffffff;
        int type = res >>> 28;
        if (type == ARRAY) {
            if (offset == 0) {
                return new ArrayReader(0, 0, true);
            }
            int position = offset * 4;
            return new ArrayReader(bytes.getInt(position), position + 4, true);
        }
        if (type == ARRAY16) {
            return new ArrayReader(chars.charAt(offset), offset + 1, false);
        }
        return null;
    }

    public ResourceTable getTable(int res) {
        int offset = res & 0x0fffffff;
        int type = res >>> 28;
        if (type == TABLE) {
            if (offset == 0) {
                return new ResourceTable(0, 0, 0, true);
            }
            // A 16-bit key count and keys, padded to 32 bits, then 32-bit values.
            int position = offset * 4;
            int length = bytes.getChar(position);
            int keyOffset = position / 2 + 1;
            int valuesPosition = position + 2 + length * 2;
            if ((length & 1) == 0) {
                valuesPosition += 2;
            }
            return new ResourceTable(length, keyOffset, valuesPosition, true);
        }
        if (type == TABLE16) {
            int length = chars.charAt(offset);
            return new ResourceTable(length, offset + 1, offset + 1 + length, false);
        }
        if (type == TABLE32) {
            int position = offset * 4;
            int length = bytes.getInt(position);
            return new ResourceTable(length, position + 4, position + 4 + length * 4, true);
        }
        return null;
    }
}
