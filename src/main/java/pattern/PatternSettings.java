package pattern;

/** What parsing a number pattern gave: its text, prefixes and suffixes. */
public final class PatternSettings {
    public String pattern;
    public String positivePrefix = "";
    public String positiveSuffix = "";
    public String negativePrefix = "-";
    public String negativeSuffix = "";
    /** The pattern has digits (#, 0 or @), not only literal text. */
    public boolean hasBody;
    /** The pattern gives its own negative subpattern after a ';'. */
    public boolean hasNegative;

    public void copyFrom(PatternSettings other) {
        pattern = other.pattern;
        positivePrefix = other.positivePrefix;
        positiveSuffix = other.positiveSuffix;
        negativePrefix = other.negativePrefix;
        negativeSuffix = other.negativeSuffix;
        hasBody = other.hasBody;
        hasNegative = other.hasNegative;
    }
}
