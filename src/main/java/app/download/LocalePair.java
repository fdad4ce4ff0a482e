/*
 * Pairs a language and a country locale for building codes and for comparing pairs.
 */
package app.download;

public final class LocalePair {

    public SupportedLocale language;

    public SupportedLocale country;

    /**
     * Joins both tags with an underscore, so en_us and en_gb give "en-us_en-gb".
     */
    public final String toCode() {
        return this.language.getValue() + "_" + this.country.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LocalePair)) {
            return super.equals(other);
        }
        LocalePair pair = (LocalePair) other;
        return this.language == pair.language && this.country == pair.country;
    }
}
