/*
 * Finds word boundaries inside a run of Thai text. The constructor builds and freezes several
 * character sets and loads the rules with Checks.loadRules("Thai"). findBreaks walks the range
 * with three rotating ThaiRunState objects that match candidate words against those rules. It
 * looks ahead up to two words to choose among candidates, extends unmatched stretches to a
 * plausible word start and absorbs trailing marks and two symbol characters. It appends absolute
 * break offsets to foundBreaks and returns its running word counter.
 */
package app.thai;

import app.text2.CharRangeSet;

import common.Checks;

import text.unicode.UnicodeText;

import java.text.CharacterIterator;

public final class ThaiBreakEngine extends BreakEngine {

    /**
     * Characters absorbed after a word: Thai characters with line-break class SA and general
     * category M, plus code point 32.
     */
    public final CharRangeSet thaiMarks;
    /**
     * The SA Thai set minus 3633 and 3648–3652; a character in this set followed by one in
     * leadingSet marks a possible word start when an unmatched stretch is extended.
     */
    public final CharRangeSet clusterSet;
    public final CharRangeSet leadingSet;
    /**
     * Holds exactly 3631 and 3654, which get special attachment after a word.
     */
    public final CharRangeSet symbolSet;
    public final android.support.v4.media.session.a_2 thaiRules;

    public ThaiBreakEngine() {
        CharRangeSet thaiWordSet = new CharRangeSet("[[:Thai:]&[:LineBreak=SA:]]");
        this.thaiMarks = new CharRangeSet("[[:Thai:]&[:LineBreak=SA:]&[:M:]]");
        this.thaiMarks.add(32);
        this.leadingSet = new CharRangeSet(3585, 3630, 3648, 3652);
        this.symbolSet = new CharRangeSet();
        this.symbolSet.add(3631);
        this.symbolSet.add(3654);
        thaiWordSet.freeze();
        // thaiWordSet is frozen before it is copied here and then trimmed by removeRange; all sets
        // are frozen before compaction and registration.
        this.clusterSet = new CharRangeSet(thaiWordSet);
        this.clusterSet.removeRange(3633, 3633);
        this.clusterSet.removeRange(3648, 3652);
        this.thaiMarks.freeze();
        this.clusterSet.freeze();
        this.leadingSet.freeze();
        this.symbolSet.freeze();
        thaiWordSet.compact();
        this.thaiMarks.compact();
        this.clusterSet.compact();
        this.leadingSet.compact();
        this.symbolSet.compact();
        registerSet(thaiWordSet);
        this.thaiRules = Checks.loadRules("Thai");
    }

    @Override
    public boolean isThai(int chr) {
        return UnicodeText.hasProperty(chr, 4106) == 38;
    }

    @Override
    public int findBreaks(CharacterIterator text, int startPos, int endPos, BreakList foundBreaks, boolean cpBreaks) {
        // Ranges under 4 characters get no breaks; start 10 and end 13 give 3 and return 0.
        if (endPos - startPos < 4) {
            return 0;
        }
        // currentRunStateIndex modulo 3 picks the state for the current word, and the next two
        // states in the ring are used to probe the following words without discarding the current
        // word's candidates.
        ThaiRunState[] runStates = new ThaiRunState[3];
        for (int i = 0; i < 3; i++) {
            runStates[i] = new ThaiRunState();
        }
        text.setIndex(startPos);
        int currentRunStateIndex = 0;
        while (true) {
            int firstPos = text.getIndex();
            if (firstPos >= endPos) {
                break;
            }
            int currentRunState = currentRunStateIndex % 3;
            // The branches treat a result of 1 as a single candidate, 0 or less as none, and more
            // than 1 as several.
            int initRet = runStates[currentRunState].match(text, this.thaiRules, endPos);
            int breakPos;
            if (initRet == 1) {
                // breakPos is a length measured from firstPos, not an absolute offset.
                breakPos = runStates[currentRunState].advance(text);
                currentRunStateIndex++;
            } else if (initRet <= 1) {
                breakPos = 0;
            } else {
                // Several candidates: prefer one that is followed by further matching words
                if (text.getIndex() < endPos) {
                    search:
                    do {
                        // Each candidate of the current word, shortened by step, is tried until a
                        // next word matches after it. Copying end into start records that
                        // candidate, and a third matching word ends the whole search at once.
                        int nextRunState = (currentRunStateIndex + 1) % 3;
                        if (runStates[nextRunState].match(text, this.thaiRules, endPos) > 0) {
                            runStates[currentRunState].start = runStates[currentRunState].end;
                            if (text.getIndex() >= endPos) {
                                break;
                            }
                            do {
                                if (runStates[(currentRunStateIndex + 2) % 3].match(text, this.thaiRules, endPos) > 0) {
                                    runStates[currentRunState].start = runStates[currentRunState].end;
                                    break search;
                                }
                            } while (runStates[nextRunState].step(text));
                        }
                    } while (runStates[currentRunState].step(text));
                }
                breakPos = runStates[currentRunState].advance(text);
                currentRunStateIndex++;
            }
            // Short or missing match: extend over characters until a plausible word start
            if (text.getIndex() < endPos && breakPos < 3) {
                int nextRunState = currentRunStateIndex % 3;
                // The stretch is extended only when no word starts at the current position and
                // either nothing matched here or the next state's count is below 3.
                if (runStates[nextRunState].match(text, this.thaiRules, endPos) <= 0 && (breakPos == 0 || runStates[nextRunState].count < 3)) {
                    // With firstPos 100, breakPos 0 and endPos 110, scanning starts at 100 with 10
                    // characters left.
                    int startPos3 = firstPos + breakPos;
                    int remainingLength = endPos - startPos3;
                    char firstChar = text.current();
                    int numCodePts = 0;
                    while (true) {
                        text.next();
                        char secondChar = text.current();
                        numCodePts++;
                        if (--remainingLength <= 0) {
                            break;
                        }
                        if (this.clusterSet.contains(firstChar) && this.leadingSet.contains(secondChar)) {
                            int secondPos = runStates[(currentRunStateIndex + 1) % 3].match(text, this.thaiRules, endPos);
                            // Probing with match moves the iterator, so the position is restored
                            // to the character just stepped onto before continuing.
                            text.setIndex(startPos3 + numCodePts);
                            if (secondPos > 0) {
                                break;
                            }
                        }
                        firstChar = secondChar;
                    }
                    // An extension from a zero-length match counts as a new word; a non-zero match
                    // already advanced the counter.
                    if (breakPos <= 0) {
                        currentRunStateIndex++;
                    }
                    breakPos += numCodePts;
                } else {
                    // The probing match moved the iterator, so it is rewound to the end of the
                    // current word.
                    text.setIndex(firstPos + breakPos);
                }
            }
            // Absorb trailing combining marks
            while (true) {
                int startPos4 = text.getIndex();
                if (startPos4 >= endPos || !this.thaiMarks.contains(text.current())) {
                    break;
                }
                text.next();
                breakPos += text.getIndex() - startPos4;
            }
            // If no word starts right after the current one, 3631 is attached unless preceded by
            // another symbol, and 3654 is attached unless preceded by 3654. A word followed by
            // 3631 then 3654 grows by 2.
            if (text.getIndex() < endPos && breakPos > 0) {
                if (runStates[currentRunStateIndex % 3].match(text, this.thaiRules, endPos) <= 0) {
                    char thisChar = text.current();
                    if (this.symbolSet.contains(thisChar)) {
                        if (thisChar == 3631) {
                            if (!this.symbolSet.contains(text.previous())) {
                                text.next();
                                text.next();
                                breakPos++;
                                thisChar = text.current();
                            } else {
                                text.next();
                            }
                        }
                        if (thisChar == 3654) {
                            if (text.previous() != 3654) {
                                text.next();
                                text.next();
                                breakPos++;
                            } else {
                                text.next();
                            }
                        }
                    } else {
                        // The iterator is rewound to the word end because the probing match moved
                        // it.
                        text.setIndex(firstPos + breakPos);
                    }
                } else {
                    text.setIndex(firstPos + breakPos);
                }
            }
            if (breakPos > 0) {
                foundBreaks.addBreak(firstPos + breakPos);
            }
        }
        // A break at or past endPos is the range end rather than an interior boundary, so it is
        // dropped and the word counter is reduced by one.
        if (foundBreaks.lastBreak() >= endPos) {
            foundBreaks.removeLast();
            currentRunStateIndex--;
        }
        return currentRunStateIndex;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThaiBreakEngine;
    }

    @Override
    public int hashCode() {
        return ThaiBreakEngine.class.hashCode();
    }

}
