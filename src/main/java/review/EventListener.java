package review;

/**
 * Receives the app's in-app events (app.review.AppSettings). type is the object the poster passes
 * (a broadcast action for screen events, often null), name is the event name it was posted under.
 */
public interface EventListener {
    void onEvent(Object type, String name);
}
