package matching;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * From one regex match to the next match in the same input (null after the last).
 */
public final class MatchMapper implements Function1<Object, Object> {

    public static final MatchMapper INSTANCE = new MatchMapper();

    @Override
    public Object invoke(Object match) {
        return ((MatchResult) match).next();
    }
}
