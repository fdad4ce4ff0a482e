package backend;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

/**
 * Stand-in for the settings of Google datatransport's CCT backend (kept private in
 * transport-backend-cct): the JSON encoder of log batches and the read timeout of its requests.
 */
public final class BackendConfig {
    public final DataEncoder backend;
    public final int readTimeoutMs;

    public BackendConfig(int readTimeoutMs) {
        this.backend = BatchedLogRequest.createDataEncoder();
        this.readTimeoutMs = readTimeoutMs;
    }
}
