package storage;

import java.util.Objects;

/**
 * Stand-in for Google datatransport runtime internals: one name/value row of an event's metadata.
 * Equal rows collapse in a set.
 */
public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventMetadata)) {
            return false;
        }
        EventMetadata metadata = (EventMetadata) other;
        return Objects.equals(name, metadata.name) && Objects.equals(value, metadata.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
