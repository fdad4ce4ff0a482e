package settings;

/** A named part of a configuration bundle. */
public final class ConfigPart {
    public final String name;

    public ConfigPart(String name) {
        this.name = name;
    }
}
