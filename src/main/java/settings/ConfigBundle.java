/*
 * Holds seven references: four schedule values, two named parts and a binding. The constructor
 * sets each one once, and they are read through public final fields; nothing is checked, so a null
 * argument stays null in its field.
 */
package settings;

import app.scheduler.ConfigValue;
import app.util.CopyToBooksBinding;

/** The four schedule values, two parts and the binding a configuration is made of. */
public final class ConfigBundle {
    public final ConfigValue first;
    public final ConfigValue second;
    public final ConfigValue third;
    public final ConfigValue fourth;
    public final ConfigPart firstPart;
    public final ConfigPart secondPart;
    public final CopyToBooksBinding binding;

    /**
     * Arguments go to the fields in declaration order, so passing two ConfigValue or two
     * ConfigPart arguments in the wrong order still compiles but silently swaps them.
     */
    public ConfigBundle(ConfigValue first, ConfigValue second, ConfigValue third, ConfigValue fourth,
            ConfigPart firstPart, ConfigPart secondPart, CopyToBooksBinding binding) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.binding = binding;
    }
}
