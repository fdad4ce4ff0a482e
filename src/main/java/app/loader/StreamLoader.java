package app.loader;

import java.io.IOException;

/**
 * Loads a model through a loader of ModelUrl models: the model's text (a java.net.URL or any
 * address) becomes the ModelUrl. kind tells which model type it was built for (1: URLs).
 */
public final class StreamLoader implements Loader {
    public final Loader urlLoader;
    public final int kind;

    public StreamLoader(Loader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }

    @Override
    public Object load(Object model) throws IOException {
        return urlLoader.load(new ModelUrl(model.toString()));
    }
}
