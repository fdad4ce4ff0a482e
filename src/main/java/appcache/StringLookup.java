/*
 * Declares a lookup that returns a string for two string arguments.
 */
package appcache;

public interface StringLookup {
    String getString(String str, String str2);
}
