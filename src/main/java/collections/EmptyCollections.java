package collections;

import app.util.collect.EmptyList;

import java.util.List;

/** The shared empty, read-only list (Kotlin's emptyList(), app.util.collect.EmptyList). */
public final class EmptyCollections {
    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    private EmptyCollections() {
    }
}
