/*
 * Mutable holder for a request's name, message and detail text, handed to ResultCallback on
 * completion.
 */
package app.callback2;

public final class RequestInfo {
    public String name;
    public String message;
    public String detail;
}
