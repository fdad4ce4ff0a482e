package app.selvevio;

/** The states a gesture recognizer goes through. */
public enum GestureState {
    Possible,
    Began,
    Changed,
    Failed,
    Cancelled,
    Ended
}
