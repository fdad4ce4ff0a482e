/*
 * Mutable record of a label with start and end x/y coordinates.
 */
package app.model;

public final class StreamInfo {
    public String label;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
}
