package provider;

/** Makes a configuration object from the parts it holds. */
public interface ValueProvider {
    Object createConfig();
}
