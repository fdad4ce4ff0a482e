package app.profile;

import java.util.LinkedHashMap;

/** The default entries of a profile, by name, in the order they were added. */
public final class ProfileDefaults {
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
}
