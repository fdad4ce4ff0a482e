package app.profile;

/** Makes an entry from a name and a value. */
public interface EntryFactory {
    Entry create(String name, String value);
}
