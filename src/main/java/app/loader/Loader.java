package app.loader;

import java.io.IOException;

/** Loads the data of a model (such as the stream of an image address). */
public interface Loader {
    Object load(Object model) throws IOException;
}
