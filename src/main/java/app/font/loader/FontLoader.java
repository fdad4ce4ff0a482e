/*
 * Opens font assets and reports load outcomes, using a platform-specific signature array chosen
 * once at construction. The constructor stores the executor, callback, name and file, and picks
 * the array by platform level. openStream reports compressed assets through the callback's
 * onFailure and returns null. postResult wraps a result in a ResultDispatch so that the callback's
 * onResult runs on the stored executor.
 */
package app.font.loader;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class FontLoader {
    public final LoadCallback callback;
    public FontEntry[] entries;
    public final Executor executor;
    public final File file;
    public final String name;
    public final byte[] signature;
    public boolean loaded = false;
    public byte[] data;

    public FontLoader(AssetManager assetManager, Executor executor2, LoadCallback loadCallback, String str, File file2) {
        byte[] bArr;
        this.executor = executor2;
        this.callback = loadCallback;
        this.name = str;
        this.file = file2;
        int sdk = Build.VERSION.SDK_INT;
        // Levels 24 and 25 map to the N array, 26 to O, 27 to O_MR1, 28 to 30 to P, and 31 to 33
        // to S. For example, level 29 gets VERSION_P, while level 23 or 34 falls to default and
        // gets null.
        switch (sdk) {
            case 24:
            case 25:
                bArr = FontSupport.VERSION_N;
                break;
            case 26:
                bArr = FontSupport.VERSION_O;
                break;
            case 27:
                bArr = FontSupport.VERSION_O_MR1;
                break;
            case 28:
            case 29:
            case 30:
                bArr = FontSupport.VERSION_P;
                break;
            case 31:
            case 32:
            case 33:
                bArr = FontSupport.VERSION_S;
                break;
            default:
                bArr = null;
                break;
        }
        this.signature = sdk >= 24 ? bArr : null;
    }

    public final FileInputStream openStream(AssetManager am, String assetPath) throws IOException {
        try {
            return am.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // AssetManager.openFd cannot open an asset that is stored compressed, and throws
            // FileNotFoundException. Only that case, recognised by the message text, notifies the
            // callback; any other missing asset returns null silently.
            if (msg != null && msg.contains("compressed")) {
                this.callback.onFailure();
            }
            return null;
        }
    }

    public final void postResult(int type, Serializable result) {
        this.executor.execute(new ResultDispatch(this, type, result));
    }
}
