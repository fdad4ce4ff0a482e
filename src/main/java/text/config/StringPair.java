/*
 * Immutable pair of strings compared by value.
 */
package text.config;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String a, String b) {
        // Null becomes the empty string, so equals and hashCode need no null checks and (null, x)
        // equals ("", x).
        if (a == null)
            a = "";
        this.first = a;
        if (b == null)
            b = "";
        this.second = b;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair other2 = (StringPair) other;
        String str = other2.first;
        return this.first.equals(str) &&
                this.second.equals(other2.second);
    }

    @Override
    public final int hashCode() {
        // XOR gives swapped pairs the same hash, so ("a","b") and ("b","a") collide, and equal
        // halves hash to 0.
        return this.first.hashCode() ^ this.second.hashCode();
    }
}
