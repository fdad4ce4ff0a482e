package app.loader;

import java.net.MalformedURLException;
import java.net.URL;

/** An address to load a model from. */
public final class ModelUrl {
    public final String url;

    public ModelUrl(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        // The string is parsed only here, so a malformed address throws at this call, not at
        // construction.
        return new URL(url);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash both come from the url string alone, so two instances with the same
        // text act as one key.
        return o instanceof ModelUrl && url.equals(((ModelUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
