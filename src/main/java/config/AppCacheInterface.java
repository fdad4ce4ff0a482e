package config;

/** A package's configuration values, read by path. */
public interface AppCacheInterface {
    /** The value at path, or null when there is none. */
    String getString(String path);
}
