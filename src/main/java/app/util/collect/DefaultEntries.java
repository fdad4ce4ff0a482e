package app.util.collect;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The shared empty, read-only map (Kotlin's emptyMap()).
 */
public final class DefaultEntries {

    public static final Map INSTANCE = MapsKt.emptyMap();

    private DefaultEntries() {
    }
}
