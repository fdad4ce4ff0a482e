package app.text2;

/**
 * One charset that a byte sample may be in, with the confidence (0..100) of the guess; results sort by
 * confidence.
 */
public final class ScanResult implements Comparable<ScanResult> {

    public final String charsetName;
    public final int confidence;
    public final String language;

    public ScanResult(String charsetName, int confidence, String language) {
        this.charsetName = charsetName;
        this.confidence = confidence;
        this.language = language;
    }

    @Override
    public int compareTo(ScanResult other) {
        return Integer.compare(confidence, other.confidence);
    }

    @Override
    public String toString() {
        return charsetName + "(" + confidence + ")";
    }
}
