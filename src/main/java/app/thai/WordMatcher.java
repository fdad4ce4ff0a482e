package app.thai;

import java.text.CharacterIterator;

/**
 * A break engine for one set of characters: contains says whether it handles a code point, and
 * skipChars scans a run of them, recording the breaks it finds and returning how many it found.
 */
public interface WordMatcher {

    boolean contains(int chr);

    int skipChars(CharacterIterator text, int endPos, BreakList foundBreaks, boolean cpBreaks);
}
