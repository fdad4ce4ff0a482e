package loader;

import app.loader.LoaderRegistry;

/** Builds a DataLoader, taking the loaders it delegates to from the registry. */
public interface FetcherFactory {
    DataLoader build(LoaderRegistry registry);
}
