package app.font.loader;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

/**
 * Access to AndroidX ProfileInstaller for the font loader: the profile format version written for
 * each Android release (as ProfileInstaller's package-private ProfileVersion), and writing the
 * app's baseline profile.
 */
public final class FontSupport {
    public static final byte[] VERSION_N = {'0', '0', '1', 0};
    public static final byte[] VERSION_O = {'0', '0', '5', 0};
    public static final byte[] VERSION_O_MR1 = {'0', '0', '9', 0};
    public static final byte[] VERSION_P = {'0', '1', '0', 0};
    public static final byte[] VERSION_S = {'0', '1', '5', 0};

    /** Ignores every diagnostic and result. */
    public static final ProfileInstaller.DiagnosticsCallback DEFAULT_LISTENER = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private FontSupport() {
    }

    /**
     * Writes the baseline profile on executor, reporting to listener. A profile already written
     * for this install is written again only when force is true; ProfileInstaller's public entry
     * point never forces, so force is only honoured as false here.
     */
    public static void load(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback listener, boolean force) {
        ProfileInstaller.writeProfile(context, executor, listener);
    }
}
