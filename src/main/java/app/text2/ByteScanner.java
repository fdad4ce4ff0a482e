package app.text2;

import android.icu.text.CharsetDetector;
import android.icu.text.CharsetMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The byte sample a charset detection looks at: the input, its first bytes (buffer, sampleLength), a histogram
 * of their values and whether C1 control bytes (0x80..0x9f) occur. Each of the probes checks the input for one
 * charset that the platform's charset detector (android.icu.text.CharsetDetector) knows.
 */
public final class ByteScanner {

    public static final List<ScanProbe> probes;

    static {
        ArrayList<ScanProbe> list = new ArrayList<>();
        for (final String name : CharsetDetector.getAllDetectableCharsets()) {
            list.add(new ScanProbe(scanner -> scanner.matchFor(name), true));
        }
        probes = Collections.unmodifiableList(list);
    }

    public byte[] buffer;
    public short[] histogram;
    public boolean hasC1Controls;
    public byte[] input;
    public int inputLength;
    public int sampleLength;

    private CharsetMatch[] matches;

    /** The best match of the input for the named charset, or null when the input can't be in it. */
    public ScanResult matchFor(String charsetName) {
        if (matches == null) {
            byte[] data = input.length == inputLength ? input : java.util.Arrays.copyOf(input, inputLength);
            CharsetMatch[] found = new CharsetDetector().setText(data).detectAll();
            matches = found != null ? found : new CharsetMatch[0];
        }
        CharsetMatch best = null;
        for (CharsetMatch match : matches) {
            if (charsetName.equals(match.getName()) && (best == null || match.getConfidence() > best.getConfidence())) {
                best = match;
            }
        }
        return best == null ? null : new ScanResult(best.getName(), best.getConfidence(), best.getLanguage());
    }
}
