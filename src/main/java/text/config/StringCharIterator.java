/*
 * Moves a cursor through the StringBuffer in text.value. position may range from 0 to the buffer
 * length, where the length means past the last character. readNext returns the character at
 * position and then advances; readPrevious steps back first and then returns. So for "ab" at 0,
 * readNext gives 'a' and readPrevious then gives 'a' again. Both return -1 at the ends without
 * moving.
 */
package text.config;

import app.support.compat.TypedDelegate;

import app.text2.CodePointReader;

// Iterates over the characters of the StringBuffer held in text.
public final class StringCharIterator extends CodePointReader {
    public int position;

    public TypedDelegate text;

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(int position) {
        if (position < 0 || position > ((StringBuffer) this.text.value).length()) {
            throw new IndexOutOfBoundsException();
        }
        this.position = position;
    }

    @Override
    public final int readNext() {
        int current = this.position;
        TypedDelegate typedDelegate = this.text;
        if (current < ((StringBuffer) typedDelegate.value).length()) {
            int index = this.position;
            this.position = index + 1;
            return ((StringBuffer) typedDelegate.value).charAt(index);
        }
        return -1;
    }

    @Override
    public final int readPrevious() {
        int current = this.position;
        if (current > 0) {
            int index = current - 1;
            this.position = index;
            return ((StringBuffer) this.text.value).charAt(index);
        }
        return -1;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when the superclass refuses to clone.
            return null;
        }
    }
}
