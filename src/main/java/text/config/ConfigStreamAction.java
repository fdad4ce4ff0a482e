package text.config;

import java.security.PrivilegedAction;

/**
 * Opens the text library's configuration resource (kind 1) with the caller's privileges.
 */
public final class ConfigStreamAction implements PrivilegedAction<Object> {

    public final int kind;

    public ConfigStreamAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        return ConfigAnchor.class.getResourceAsStream(ConfigAnchor.CONFIG_RESOURCE);
    }
}
