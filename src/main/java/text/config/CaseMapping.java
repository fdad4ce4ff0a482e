package text.config;

import android.icu.lang.UCharacter;
import android.icu.util.ULocale;

import edits.EditCounter;

import java.io.IOException;

/**
 * Lowercasing by the platform's ICU (android.icu) under a case-mapping class: 2 Turkish/Azeri,
 * 3 Lithuanian, 4 Greek, 5 Dutch, 6 Armenian, anything else the root rules.
 */
public final class CaseMapping {
    public static final CaseContext DEFAULT = new CaseContext();

    private CaseMapping() {
    }

    private static ULocale localeFor(int caseLocale) {
        switch (caseLocale) {
            case 2:
                return new ULocale("tr");
            case 3:
                return new ULocale("lt");
            case 4:
                return new ULocale("el");
            case 5:
                return new ULocale("nl");
            case 6:
                return new ULocale("hy");
            default:
                return ULocale.ROOT;
        }
    }

    /**
     * Appends the lowercase form of src[start, end) to dest and, when edits is given, counts the
     * change. options and context are accepted for the caller's form and do not change the result.
     */
    public static void toLower(int caseLocale, int options, CharSequence src, int start, int end, Object context, StringBuilder dest, EditCounter edits) throws IOException {
        String source = src.subSequence(start, end).toString();
        String lower = UCharacter.toLowerCase(localeFor(caseLocale), source);
        dest.append(lower);
        if (edits != null) {
            if (!lower.equals(source)) {
                edits.numChanges++;
                edits.delta += lower.length() - source.length();
            }
            edits.length += source.length();
        }
    }

    /** The mapped text: src itself when nothing changed, else what toLower appended to dest. */
    public static String applyEdits(String src, StringBuilder dest, EditCounter edits) {
        return edits.numChanges == 0 ? src : dest.toString();
    }
}
