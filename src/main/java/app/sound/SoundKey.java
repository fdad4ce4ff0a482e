/*
 * Identifies a pronunciation sound by value: keys with the same text and language code are equal
 * and hash alike, so a key works in hash maps.
 */
package app.sound;

import java.util.Objects;

/** Identifies one pronunciation sound: the word's text and the language code of its book. */
public final class SoundKey {
    public final String text;
    public final String languageCode;

    public SoundKey(String text, String languageCode) {
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoundKey)) {
            return false;
        }
        SoundKey key = (SoundKey) other;
        // Objects.equals counts two nulls as equal, so a key with a null language code matches
        // only another key whose code is null.
        return Objects.equals(text, key.text) && Objects.equals(languageCode, key.languageCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always get equal hash
        // codes.
        return Objects.hash(text, languageCode);
    }

    @Override
    public String toString() {
        return "SoundKey(text=" + text + ", languageCode=" + languageCode + ")";
    }
}
