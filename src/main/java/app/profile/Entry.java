/*
 * Holds a fixed name and value; toString gives them as name=value, e.g. "lang=en".
 */
package app.profile;

/** A name and its value. */
public class Entry {
    public final String name;
    public final String value;

    public Entry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
