package app.loader;

import java.util.ArrayList;

/** The loader factories, by the model class they load and the data class they give. */
public final class LoaderRegistry {
    private final ArrayList<Object[]> entries = new ArrayList<>();

    public synchronized void register(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    /** A loader of the first factory registered for the model and data class. */
    public synchronized Loader find(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) entry[1])) {
                return ((LoaderFactory) entry[2]).build(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
    }
}
