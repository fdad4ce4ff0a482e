package app.review;

import review.EventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's in-app event bus (G_2.I()). Listeners are kept per event name, in the order they
 * registered; posting an event calls each listener of that name on the caller's thread.
 */
public final class AppSettings {
    /** The app's one bus (G_2.I() returns its value); built by ComponentProvider 5. */
    public static final Object instance = app.lazy.LazyUtils.lazy(new app.db.ComponentProvider(5));
    public static final Object lazyInstance = instance;
    public static final Object Companion = null;

    /** Event name to its listeners. Set by the component provider when it builds the bus. */
    public LinkedHashMap<String, List<EventListener>> values = new LinkedHashMap<>();

    public void addListener(String name, EventListener listener) {
        List<EventListener> list = values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            values.put(name, list);
        }
        list.add(listener);
    }

    public void a(String name, EventListener listener) {
        addListener(name, listener);
    }

    public void addObserver(String name, EventListener listener) {
        addListener(name, listener);
    }

    /** Posts the event name to its listeners; a listener may unregister while being called. */
    public void b(Object type, String name) {
        List<EventListener> list = values.get(name);
        if (list == null) {
            return;
        }
        for (EventListener listener : new ArrayList<>(list)) {
            listener.onEvent(type, name);
        }
    }

    public void logEvent(Object type, String name) {
        b(type, name);
    }
}
