package responses;

import java.net.URL;

/**
 * Stand-in for Google datatransport's CCT backend HTTP response (package-private in
 * transport-backend-cct): the status code, the redirect target for 301/302/307 (else null) and the
 * wait the server asked for before the next request.
 */
public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
