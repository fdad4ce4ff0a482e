package app.util;

/** The owner of a gesture recognizer: the object whose touches the recognizer reads. */
public interface Touchable {
}
