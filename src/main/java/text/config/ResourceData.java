package text.config;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

/**
 * The data of a compiled resource bundle (.res): its bytes, the same data as 16-bit units, and
 * the limits of 16-bit string references: references below localLimit index this bundle's
 * strings, those at or above are moved past poolBase (strings shared from a pool bundle).
 */
public class ResourceData {
    public final ByteBuffer bytes;
    public final CharBuffer chars;
    public final int localLimit;
    public final int poolBase;

    public ResourceData(ByteBuffer bytes, CharBuffer chars, int localLimit, int poolBase) {
        this.bytes = bytes;
        this.chars = chars;
        this.localLimit = localLimit;
        this.poolBase = poolBase;
    }
}
