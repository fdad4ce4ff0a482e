/*
 * Reads the system property named by key as a privileged action, used by IcuConfig.getProperty
 * under a security manager.
 */
package text.config;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {

    public final String key;

    public SystemPropertyAction(String str) {
        this.key = str;
    }

    @Override
    public final Object run() {
        return System.getProperty(this.key);
    }
}
