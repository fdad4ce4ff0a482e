package defaults;

import android.content.Context;

import app.util.DispatchHelper;
import appcache.PackageCacheBase;

/**
 * The configuration of one package, read from the app's resources through a cached resource
 * reader (DispatchHelper kind 14).
 */
public final class DefaultPackageCache extends PackageCacheBase {
    public final Context context;
    public final String packageName;
    private final DispatchHelper reader;

    public DefaultPackageCache(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.reader = new DispatchHelper(context, packageName);
    }

    @Override
    public String getString(String path) {
        return reader.getString(path, null);
    }
}
