package common;

import android.widget.TextView;

import app.text.detect.WordHighlighter;

import clicks.MarqueeTextCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the given phrases of a text view's text into links (WordHighlighter); a tap on one goes to
 * the callback.
 */
public final class MarqueeTexts {
    private MarqueeTexts() {
    }

    public static void startLoop(TextView textView, List<String> phrases, MarqueeTextCallback callback) {
        WordHighlighter.highlightWords(textView, new ArrayList<>(phrases), callback.handler);
    }
}
