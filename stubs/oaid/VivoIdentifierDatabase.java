package oaid;

import android.content.Context;

/**
 * Stand-in for the Vivo device-identifier (OAID) SDK (not served by any registry): holds the
 * context whose content resolver queries the Vivo ID provider.
 */
public final class VivoIdentifierDatabase {
    public final Context context;

    public VivoIdentifierDatabase(Context context) {
        this.context = context;
    }
}
