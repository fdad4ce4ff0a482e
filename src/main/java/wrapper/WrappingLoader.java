package wrapper;

import java.io.IOException;

import app.loader.LoaderRegistry;
import loader.FetcherFactory;

/** Loads through the loader another factory builds, building it on first use. */
public final class WrappingLoader implements loader.DataLoader {
    public final FetcherFactory factory;
    private loader.DataLoader inner;

    public WrappingLoader(FetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object load(Object model) throws IOException {
        if (inner == null) {
            inner = factory.build(new LoaderRegistry());
        }
        return inner.load(model);
    }
}
