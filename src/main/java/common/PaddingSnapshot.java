package common;

/** A view's padding as it was before insets were added to it, by start and end rather than left and right. */
public final class PaddingSnapshot {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public PaddingSnapshot(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
