/*
 * Callback that reports whether an operation succeeded, together with an exception and the
 * request's details.
 */
package app.callback2;

public interface ResultCallback {
    void onComplete(boolean success, Exception error, RequestInfo requestInfo);
}
