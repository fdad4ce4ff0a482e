package clicks;

import app.listeners.MultiActionHandler;

/**
 * What a tap on one of the linked phrases of the membership agreement text opens; kind picks the
 * screen (MultiActionHandler's kinds, read by WordLinkSpan).
 */
public final class MarqueeTextCallback {
    public final MultiActionHandler handler;

    public MarqueeTextCallback(int kind, Object target) {
        this.handler = new MultiActionHandler(kind, target);
    }
}
