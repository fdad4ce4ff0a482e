package app.text2;

/**
 * A check of a byte sample for one charset; enabled tells whether detection runs it.
 */
public final class ScanProbe {

    /** Looks at the sample; gives the result for its charset, or null when the sample can't be in it. */
    public interface Scan {
        ScanResult probe(ByteScanner scanner);
    }

    public final Scan scan;
    public final boolean enabled;

    public ScanProbe(Scan scan, boolean enabled) {
        this.scan = scan;
        this.enabled = enabled;
    }
}
