package app.region;

/**
 * The country part of a language tag, e.g. "us" for "en-us".
 */
public final class Region {
    private final String value;

    public Region(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Region && this.value.equals(((Region) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
