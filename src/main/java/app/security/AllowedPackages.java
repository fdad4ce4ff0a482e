/*
 * Holds a one-element array of package names containing only com.ou.speedword.
 */
package app.security;

public abstract class AllowedPackages {
    public static final String[] allowedPackages = new String[]{"com.ou.speedword"};
}
