package app.callback;

/**
 * The recorded execution data of one class for the coverage agent: its id, its name and one flag per probe
 * (true once the probe was hit).
 */
public final class ResultEntry {

    public final long id;
    public final String name;
    public final boolean[] flags;

    public ResultEntry(long id, String name, boolean[] flags) {
        this.id = id;
        this.name = name;
        this.flags = flags;
    }

    public ResultEntry(long id, String name, int probeCount) {
        this(id, name, new boolean[probeCount]);
    }

    /**
     * Checks that other data (name, probe count, id) is of the same class as this entry, before the two are
     * merged; throws IllegalStateException when not.
     */
    public void reset(String otherName, int probeCount, long otherId) {
        if (id != otherId) {
            throw new IllegalStateException(String.format("Different ids (%016x and %016x).", id, otherId));
        }
        if (!name.equals(otherName)) {
            throw new IllegalStateException(String.format("Different class names %s and %s for id %016x.", name,
                    otherName, id));
        }
        if (flags.length != probeCount) {
            throw new IllegalStateException(String.format("Incompatible execution data for class %s with id %016x.",
                    otherName, id));
        }
    }
}
