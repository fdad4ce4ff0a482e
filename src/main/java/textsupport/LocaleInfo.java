package textsupport;

import java.util.Locale;

/**
 * A locale reduced to what case mapping reads: its language code. base() gives the locale without
 * variants or keywords, which is this one.
 */
public final class LocaleInfo {
    public final String language;

    public LocaleInfo(Locale locale) {
        this.language = locale.getLanguage();
    }

    public static LocaleInfo getDefault() {
        return new LocaleInfo(Locale.getDefault());
    }

    public LocaleInfo base() {
        return this;
    }
}
