package text.config;

/**
 * The class next to which the text library's configuration resource is looked up.
 */
public final class ConfigAnchor {

    public static final String CONFIG_RESOURCE = "/com/ibm/icu/ICUConfig.properties";

    private ConfigAnchor() {
    }
}
