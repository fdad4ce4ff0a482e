/*
 * Loads the ICU configuration properties once, when the class initializes, and answers lookups. A
 * lookup prefers a non-empty system property over that file, and the file over the caller's
 * default. Under a security manager, both the resource open and the system property read run as
 * privileged actions. A missing file or a read failure leaves properties empty, so lookups then
 * fall back to system properties and defaults.
 */
package text.config;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.MissingResourceException;
import java.util.Properties;

public abstract class IcuConfig {
    public static final Properties properties = new Properties();

    static {
        InputStream resourceAsStream;
        try {
            if (System.getSecurityManager() != null) {
                resourceAsStream = (InputStream) AccessController.doPrivileged(new ConfigStreamAction(1));
            } else {
                resourceAsStream = ConfigAnchor.class.getResourceAsStream("/com/ibm/icu/ICUConfig.properties");
            }
            if (resourceAsStream != null) {
                try {
                    properties.load(resourceAsStream);
                } finally {
                    // Closing in finally releases the stream even when load throws.
                    resourceAsStream.close();
                }
            }
        } catch (MissingResourceException e) {
        } catch (IOException e) {
        }
    }

    // A non-empty system property wins over the bundled configuration file.
    public static String getProperty(String key, String defaultStr) {
        String str = null;
        if (System.getSecurityManager() != null) {
            try {
                str = (String) AccessController.doPrivileged(new SystemPropertyAction(key));
            } catch (AccessControlException e) {
            }
        } else {
            str = System.getProperty(key);
        }
        return (str == null || str.equals("")) ? properties.getProperty(key, defaultStr) : str;
    }
}
