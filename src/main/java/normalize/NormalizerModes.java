package normalize;

import android.icu.text.Normalizer2;

import java.io.ByteArrayInputStream;

/** The normalizers of one normalization data file, one per mode, made on request. */
public final class NormalizerModes {
    public final NormalizerData data;

    public NormalizerModes(NormalizerData data) {
        this.data = data;
    }

    /** The normalizer of this data for the given mode (compose, decompose, FCD, ...). */
    public Normalizer2 get(Normalizer2.Mode mode) {
        return Normalizer2.getInstance(new ByteArrayInputStream(data.data), null, mode);
    }
}
