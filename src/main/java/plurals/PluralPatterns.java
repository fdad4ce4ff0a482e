package plurals;

import java.util.HashMap;
import java.util.Map;

/** Number patterns by plural keyword ("one", "few", "other"...). */
public final class PluralPatterns {
    /** Used for a form with neither its own pattern nor an "other" pattern. */
    public static final String DEFAULT_PATTERN = "#,##0.###";

    public final Map<String, String> patterns = new HashMap<>();
}
