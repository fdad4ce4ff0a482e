/*
 * Turns the text of a TextView into clickable spans, one for each run of characters drawn from a
 * list of words, and marks the runs that equal a listed word. highlightWords builds its pattern
 * through joinWords and wraps every match in a WordLinkSpan that carries the click handler. It
 * then makes the view respond to taps on spans and finally replaces the view's text with the
 * spanned copy.
 */
package app.text.detect;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import app.listeners.MultiActionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WordHighlighter {
    public static final int NO_FLAGS = 0;

    public static void highlightWords(TextView textView, ArrayList<String> words, MultiActionHandler multiActionHandler) {
        // Does nothing when the view's text is null or empty.
        if (textView.getText() != null && (textView.getText() == null || !textView.getText().equals(""))) {
            // Character class made of the words' characters; each run of them becomes a span
            Pattern pattern = Pattern.compile("[" + WordHighlighter.joinWords(words) + "]+");
            // The text is trimmed before matching, so span offsets refer to this trimmed string,
            // which is the one set back on the view.
            String text = textView.getText().toString().trim();
            SpannableString spannableString = new SpannableString(text);
            Matcher matcher = pattern.matcher(text);
            int currentTextColor = textView.getCurrentTextColor();
            int tokenColor = textView.getContext().getColor(2131034319);
            int highlightColor = textView.getContext().getColor(2131034166);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String word = (String) text.subSequence(start, end);
                // Membership is tested on the lowercased run, so only lowercase list entries can
                // match; e.g. words ["ab"] on text "ab ba" gives runs "ab" (a hit, underlined in
                // the token colour) and "ba" (kept in the view's own colour).
                boolean contains = words.contains(word.trim().toLowerCase());
                spannableString.setSpan(new WordLinkSpan(word, contains ? tokenColor : currentTextColor, highlightColor, contains, multiActionHandler), start, end, 0);
            }
            MovementMethod movementMethod = textView.getMovementMethod();
            // The shared ClickableLinkMovementMethod, created on first use, is installed only when
            // the view lacks a LinkMovementMethod and allows link clicks; without a link movement
            // method the spans would get no taps.
            if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && textView.getLinksClickable()) {
                if (ClickableLinkMovementMethod.instance == null) {
                    ClickableLinkMovementMethod.instance = new ClickableLinkMovementMethod();
                }
                textView.setMovementMethod(ClickableLinkMovementMethod.instance);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * Joins entries with commas, e.g. ["cat","dog"] gives "cat,dog", which makes the caller's
     * pattern "[cat,dog]+".
     */
    public static String joinWords(List<String> words) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(words.get(i));
        }
        return builder.toString();
    }

    static {
        Pattern.compile("([A-Za-z']+)");
    }
}
