package pattern;

import plurals.PluralPatterns;

/** The prefixes and suffixes of one parsed number pattern, fixed when made. */
public final class PatternFormat {
    public final String pattern;
    public final String positivePrefix;
    public final String positiveSuffix;
    public final String negativePrefix;
    public final String negativeSuffix;
    private final boolean hasBody;
    private final boolean hasNegative;
    /** A pattern had been parsed into the settings this was made from. */
    public final boolean initialized;
    /** The first letter of the positive prefix and suffix is upper case. */
    public final boolean capitalized;

    public PatternFormat(PatternSettings settings) {
        pattern = settings.pattern;
        positivePrefix = settings.positivePrefix;
        positiveSuffix = settings.positiveSuffix;
        negativePrefix = settings.negativePrefix;
        negativeSuffix = settings.negativeSuffix;
        hasBody = settings.hasBody;
        hasNegative = settings.hasNegative;
        initialized = settings.pattern != null;
        String affixes = positivePrefix + positiveSuffix;
        boolean upper = false;
        for (int i = 0; i < affixes.length(); i++) {
            if (Character.isLetter(affixes.charAt(i))) {
                upper = Character.isUpperCase(affixes.charAt(i));
                break;
            }
        }
        capitalized = upper;
    }

    public String getString(int flags) {
        boolean prefix = (flags & PatternSource.PREFIX) != 0;
        if ((flags & PatternSource.NEGATIVE) != 0) {
            return prefix ? negativePrefix : negativeSuffix;
        }
        return prefix ? positivePrefix : positiveSuffix;
    }

    public char charAt(int flags, int position) {
        return getString(flags).charAt(position);
    }

    /** The length of the prefix or suffix flags picks. */
    public int getFontFlags(int flags) {
        return getString(flags).length();
    }

    /** The pattern has no digits, only literal text. */
    public boolean isEmptyValue() {
        return !hasBody;
    }

    public boolean containsCodePoint(int codePoint) {
        return (positivePrefix + positiveSuffix + negativePrefix + negativeSuffix).indexOf(codePoint) >= 0;
    }

    /** The pattern is the one used when no plural pattern is given. */
    public boolean isDefault() {
        return PluralPatterns.DEFAULT_PATTERN.equals(pattern);
    }

    /** The pattern gives its own negative subpattern. */
    public boolean hasDivider() {
        return hasNegative;
    }
}
