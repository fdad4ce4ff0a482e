package app.review;

/**
 * How a screen's content meets the system bars: RESIZE_SAFE_CONTENT pads the content by the bars
 * and by the keyboard, OVERLAY_FIXED_CONTENT pads by the bars only, so the keyboard overlays it.
 */
public enum InsetMode {
    RESIZE_SAFE_CONTENT,
    OVERLAY_FIXED_CONTENT
}
