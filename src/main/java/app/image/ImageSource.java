package app.image;

/** Makes new objects for a pool when it has none to reuse. */
public interface ImageSource {
    Object newInstance();
}
