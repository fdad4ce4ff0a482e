/*
 * Carries one result code and payload from FontLoader.postResult to the loader's callback, so
 * onResult runs on whatever thread the loader's executor uses.
 */
package app.font.loader;

import java.io.Serializable;

public final class ResultDispatch implements Runnable {
    public final FontLoader loader;
    public final Serializable payload;
    public final int what;

    public ResultDispatch(FontLoader fontLoader, int i, Serializable serializable) {
        this.loader = fontLoader;
        this.what = i;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        this.loader.callback.onResult(this.what, this.payload);
    }
}
