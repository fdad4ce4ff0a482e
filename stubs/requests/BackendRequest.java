package requests;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

/**
 * Stand-in for Google datatransport's CCT backend HTTP request (package-private in
 * transport-backend-cct): where to post, the batch to post and the optional API key.
 */
public final class BackendRequest {
    public final URL url;
    public final BatchedLogRequest requestBody;
    public final String apiKey;

    public BackendRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
