package app.profile;

/** An entry whose value may be changed later. */
public class ExtendedEntry extends Entry {
    public String currentValue;

    public ExtendedEntry(String name, String value) {
        super(name, value);
        this.currentValue = value;
    }

    @Override
    public String toString() {
        return name + "=" + currentValue;
    }
}
