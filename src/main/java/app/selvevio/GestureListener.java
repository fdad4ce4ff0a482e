package app.selvevio;

/**
 * Notified when a gesture recognizer changes state.
 */
public interface GestureListener {
    /**
     * @param sender {@link GestureRecognizer} instance whose state changed
     */
    void onGestureEvent(GestureRecognizer sender);
}
