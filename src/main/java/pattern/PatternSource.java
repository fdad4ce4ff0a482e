package pattern;

/**
 * The prefixes and suffixes of a number pattern. flags picks one: its low byte is the plural form,
 * PREFIX picks the prefix over the suffix, NEGATIVE the negative subpattern over the positive one.
 */
public interface PatternSource {
    int PREFIX = 0x100;
    int NEGATIVE = 0x200;

    boolean isAllowed();

    boolean isEmptyValue();

    boolean containsCodePoint(int codePoint);

    boolean isDefault();

    boolean isInitialized();

    char charAt(int flags, int position);

    /** The length of the prefix or suffix flags picks. */
    int getFontFlags(int flags);

    boolean isCapitalized();

    boolean hasDivider();

    String getString(int flags);
}
