package common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The plural forms a count can take, with the keyword each goes by in plural patterns. */
public enum PluralForm {
    ZERO("zero"),
    ONE("one"),
    TWO("two"),
    FEW("few"),
    MANY("many"),
    OTHER("other");

    public static final List<PluralForm> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final int COUNT = VALUES.size();

    public final String keyword;

    PluralForm(String keyword) {
        this.keyword = keyword;
    }
}
