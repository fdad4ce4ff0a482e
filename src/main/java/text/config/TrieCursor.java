/*
 * Reads entries from a window of length entries that starts at offset inside a ResourceData,
 * returning -1 for indexes outside 0..length-1.
 */
package text.config;

public abstract class TrieCursor {
    public int length;
    public int offset;

    public final int getIntValue(ResourceData copula, int rangeIndex) {
        if (rangeIndex < 0 || rangeIndex >= this.length)
            return -1;

        // Entries are four bytes wide here, so offset 16 and index 2 read at byte 24.
        int vIndex = offset + (rangeIndex * 4);
        return copula.bytes.getInt(vIndex);
    }

    public int getValueForString(ResourceData copula, String entity) {
        // Parses entity as a decimal index and throws NumberFormatException for non-numeric text.
        int rangeIndex = Integer.parseInt(entity);
        return this.getValue(copula, rangeIndex);
    }

    public final int getCodeUnit(ResourceData copula, int rangeIndex) {
        if (rangeIndex < 0 || this.length <= rangeIndex)
            return -1;

        // Chars at or above localLimit are shifted into the pool by subtracting localLimit and
        // adding poolBase. The result is ORed with 0x60000000, so its top four bits read 6.
        int i = this.offset + rangeIndex;
        int charAt = copula.chars.charAt(i);
        int i2 = copula.localLimit;
        if (charAt >= i2)
            charAt = (charAt - i2) + copula.poolBase;
        return charAt | 1610612736;
    }

    public int getValue(ResourceData copula, int rangeIndex) {
        return -1;
    }
}
