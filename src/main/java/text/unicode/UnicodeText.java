package text.unicode;

import errors.WrappedException;

import edits.EditCounter;

import text.config.CaseContext;
import text.config.CaseMapping;
import text.config.CharProperties;

import android.icu.lang.UCharacter;
import android.icu.text.UnicodeSet;

import java.io.IOException;

import textsupport.LocaleInfo;

/**
 * Static Unicode helpers over shared property tables. The length of propertySets, 75, is the upper
 * bound hasProperty and buildExemplarSet accept for binary property selectors.
 */
public abstract class UnicodeText {
    public static final UnicodeSet[] propertySets = new UnicodeSet[75];

    /**
     *
     * @param text
     *            String to be converted.
     * @return the code points
     */
    public static int[] toCodePoints(String text) {
        // Splits UTF-16 text into code points. A high surrogate followed by a low surrogate
        // becomes one value, and unpaired surrogates are kept as they are. The array gets one slot
        // per char and is trimmed later, so "a" plus one surrogate pair gives 2 entries from 3
        // chars.
        int length = text.length();
        int[] array = new int[length];
        int charAt = 0;
        for (int i = 0; i < text.length(); i++) {
            char charAt2 = text.charAt(i);
            // 56320..57343 is the low-surrogate range. Any other char, or a char at index 0,
            // starts a new slot.
            if (charAt2 < 56320 || charAt2 > 57343 || i == 0) {
                array[charAt] = charAt2;
                charAt++;
            } else {
                // The low surrogate joins the previous slot only when that slot, read as a char,
                // is a high surrogate (D800..DBFF). Otherwise it is stored on its own.
                char c = (char) array[charAt - 1];
                if (c < '\ud800' || c > 56319) {
                    array[charAt] = charAt2;
                    charAt++;
                } else {
                    array[charAt - 1] = Character.toCodePoint(c, charAt2);
                }
            }
        }
        // A copy is made only when at least one pair was joined. Otherwise the working array
        // itself is returned.
        if (charAt != length) {
            int[] array2 = new int[charAt];
            System.arraycopy(array, 0, array2, 0, charAt);
            return array2;
        }
        return array;
    }

    /**
     * Returns the digit value 0-9 of a code point, or -1 if it has none.
     *
     * @param c
     *            The character to test
     * @return The digit value, or -1 if not a digit
     */
    public static int digitValueOf(int c) {
        int i = numericValue(c);
        if (i < 0) {
            // Letters map past 9: 'A'/'a' and fullwidth 'Ａ'/'ａ' give 10, and 'Z'/'z' give 35.
            if (c <= 122 || c >= 65313) {
                if (c >= 65 && ((c <= 90 || c >= 97) && c <= 65370)) {
                    if (c <= 65338 || c >= 65345) {
                        if (c <= 122) {
                            // Worked example: 'c' (99) gives 99 + 10 - 97 = 12.
                            i = c + 10 - ((c > 90) ? 97 : 65);
                        } else {
                            // Worked example: fullwidth 'Ａ' (65313) gives 65313 - 65303 = 10.
                            i = c + ((c <= 65338) ? -65303 : -65335);
                        }
                    } else {
                        i = -1;
                    }
                } else {
                    i = -1;
                }
            } else {
                i = -1;
            }
        }
        // Any value of 10 or more is reported as -1, so only 0..9 is ever returned.
        return (i < 10) ? i : -1;
    }

    /**
     * The numeric field sits above the low 6 bits and is stored plus one, so 0 means none.
     * Example: props >> 6 == 4 gives 3. Anything above 9 also becomes -1.
     */
    public static int numericValue(int i) {
        int value = UCharacter.digit(i);
        return (value <= 9) ? value : -1;
    }

    /**
     * Simple case folding of a single code point. The options select how the capital I
     * and the capital I with dot above are mapped.
     * <p>
     * Returns codePoint if no simple case folding applies.
     *
     * @param codePoint
     *            code point to fold
     * @param options
     *            folding options
     * @return the case-folded result
     */
    public static int foldCase(int codePoint, int options) {
        return UCharacter.foldCase(codePoint, options);
    }

    /**
     * Maps a locale's language to a case-mapping class: 2 for tr/az, 3 for lt, 4 for el, 5 for nl,
     * 6 for hy, and 1 for everything else. A null locale uses the default locale. Two-letter and
     * three-letter codes are both recognised.
     */
    public static int languageCode(LocaleInfo locale) {
        if (locale == null)
            locale = LocaleInfo.getDefault();
        String language = locale.base().language;
        if (language.length() == 2) {
            // Every two-letter code whose first letter is after 't' returns 1 early.
            if (language.equals("en") || language.charAt(0) > 't') {
                return 1;
            }
            if (language.equals("tr") || language.equals("az")) {
                return 2;
            }
            if (!language.equals("el")) {
                if (language.equals("lt")) {
                    return 3;
                }
                if (language.equals("nl")) {
                    return 5;
                }
                if (language.equals("hy")) {
                    return 6;
                }
                return 1;
            }
        } else {
            if (language.length() != 3) {
                return 1;
            }
            if (language.equals("tur") || language.equals("aze")) {
                return 2;
            }
            if (!language.equals("ell")) {
                if (language.equals("lit")) {
                    return 3;
                }
                if (language.equals("nld")) {
                    return 5;
                }
                if (language.equals("hye")) {
                    return 6;
                }
                return 1;
            }
        }
        return 4;
    }

    /**
     *
     * @param c
     *            Code point to test
     * @param which
     *            Property selector: binary properties below 4096, int-valued properties
     *            from 4096, 8192 for the category mask
     * @return 0 or 1 for binary properties, else the property's value
     */
    public static int hasProperty(int c, int which) {
        // Selectors: 0..74 are binary properties (0 or 1). 4096..4120 are int-valued properties.
        // 8192 returns a one-bit mask of the general category. Every other selector returns 0.
        if (which < 4096) {
            if (which >= 0 && which < propertySets.length) {
                return UCharacter.hasBinaryProperty(c, which) ? 1 : 0;
            }
        } else if (which < 4121) {
            return UCharacter.getIntPropertyValue(c, which);
        } else if (which == 8192) {
            return 1 << UCharacter.getType(c);
        }
        return 0;
    }

    /**
     * Get the property value id associated with the given property value name.
     *
     * @param whichP property selector.
     * @param alias property value name string.
     * @return property value id.
     * @throws IllegalArgumentException if alias is invalid
     */
    public static int propertyValueId(int whichP, String alias) {
        int i = UCharacter.getPropertyValueEnum(whichP, alias);
        // A lookup result of -1 means the name is unknown, so it is reported as an exception
        // rather than as an id.
        if (i == -1) {
            throw new IllegalArgumentException("Invalid name: " + alias);
        }
        return i;
    }

    /**
     * Determines if a string (with one or two chars) forms a single codepoint
     *
     * @param str a String
     * @return the single codepoint, or Integer.MAX_VALUE on failure
     */
    public static int singleCodePoint(String str) {
        int num = str.length();
        if (num < 1 || num > 2) {
            return Integer.MAX_VALUE;
        }
        int cp = Character.codePointAt(str, 0);
        // Two chars are accepted only as a surrogate pair forming a supplementary code point, and
        // one char only as a BMP value. Example: "ab" returns Integer.MAX_VALUE.
        return (cp < 65536) == (num == 1) ? cp : Integer.MAX_VALUE;
    }

    public static boolean isWhitespace(int c) {
        int type = CharProperties.INSTANCE.getType(c);
        // Only the space, line and paragraph separator types count as whitespace here.
        return type == UCharacter.SPACE_SEPARATOR || type == UCharacter.LINE_SEPARATOR
                || type == UCharacter.PARAGRAPH_SEPARATOR;
    }

    /**
     * Codes 'A'..'F' are built only from their string-set patterns. 'G' merges the patterns of
     * 'A'..'F'. 'G' and 'A' also scan code point ranges, as does every other code.
     */
    public static UnicodeSet buildExemplarSet(int scriptCode) {
        UnicodeSet UcpSet = new UnicodeSet();

        // 'A'..'G' are built from string sets; 'A' and 'G' also take the code point ranges below
        if ('A' <= scriptCode && 'G' >= scriptCode) {
            if (scriptCode >= 'A' && 'G' >= scriptCode) {
                int last;
                int first;
                if (scriptCode == 'G') {
                    last = 'F';
                    first = 'A';
                } else {
                    last = scriptCode;
                    first = last;
                }
                for (; first <= last; first++) {
                    // the strings of the emoji property of strings numbered first
                    for (String string : new UnicodeSet().applyIntPropertyValue(first, 1).strings()) {
                        UcpSet.add(string);
                    }
                }
            }
            if ('G' != scriptCode && 'A' != scriptCode) {
                UcpSet.compact();
                return UcpSet;
            }
        }
        UnicodeSet exemplar = new UnicodeSet(0, 0x10ffff);
        // The inclusion list stores start/end pairs, so it holds listLength / 2 ranges.
        int max = exemplar.getRangeCount();
        int currentRangeStart = -1;
        for (int j = 0; j < max; j++) {
            int endI = exemplar.getRangeEnd(j);
            for (int c = exemplar.getRangeStart(j); c <= endI; c++) {
                // A code outside 0..74 matches nothing, so it adds no ranges.
                if (scriptCode >= 0 && 75 > scriptCode ? UCharacter.hasBinaryProperty(c, scriptCode) : false) {
                    if (currentRangeStart < 0) {
                        currentRangeStart = c;
                    }
                } else if (currentRangeStart >= 0) {
                    // A run is closed at the first non-matching code point, so its end is c - 1.
                    UcpSet.add(currentRangeStart, c - 1);
                    currentRangeStart = -1;
                }
            }
        }
        if (currentRangeStart >= 0) {
            // A run still open after the last range is extended to 0x10FFFF, not to the last code
            // point tested.
            UcpSet.add(currentRangeStart, 0x10ffff);
        }
        UcpSet.compact();
        return UcpSet;
    }

    /**
     * Lowercases the string with the locale's case rules. An empty string is returned unchanged.
     */
    public static String normalize(String str, LocaleInfo locale) {
        int caseLocale = languageCode(locale);
        CaseContext defaultContext = CaseMapping.DEFAULT;
        // Short strings are mapped with edit tracking, longer ones are mapped directly
        if (str.length() <= 100) {
            if (str.length() == 0) {
                return str.toString();
            }
            EditCounter edits = new EditCounter();
            StringBuilder builder = new StringBuilder();
            try {
                edits.numChanges = 0;
                edits.delta = 0;
                edits.length = 0;
                CaseMapping.toLower(caseLocale, 16384, str, 0, str.length(), null, builder, edits);
            } catch (IOException e) {
                // Appending to a StringBuilder does not throw IOException, but the signature
                // requires handling it. It is wrapped with code 9.
                throw new WrappedException(9, e);
            }
            return CaseMapping.applyEdits(str, builder, edits);
        }
        StringBuilder builder = new StringBuilder(str.length());
        try {
            CaseMapping.toLower(caseLocale, 0, str, 0, str.length(), null, builder, null);
        } catch (IOException e) {
            throw new WrappedException(9, e);
        }
        return builder.toString();
    }
}
