/*
 * Receives font-load outcomes: either a failure signal or a typed result payload.
 */
package app.font.loader;

import java.io.Serializable;

public interface LoadCallback {
    void onFailure();

    void onResult(int i, Serializable serializable);
}
