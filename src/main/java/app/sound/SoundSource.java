package app.sound;

import app.book.Word;

/** Tells a screen's sound player which word stands at a position of the screen's list. */
public interface SoundSource {
    /** The word at index, or null when there is none. */
    Word wordAt(int index);
}
