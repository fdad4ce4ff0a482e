package loader;

import app.loader.Loader;

/** A loader built by a FetcherFactory. */
public interface DataLoader extends Loader {
}
