/*
 * Records the result of a content audit, received as a function of three arguments: a success
 * flag, a Language result and a text value. Kind 0 stores the outcome as the user-name audit and
 * every other kind stores it as the avatar audit on the shared LoginManager. The user info is
 * saved next, and only then is a null object with the
 * "UserManager.Notification.AuditCheckFinished" string passed to G_2.I().b. The function always
 * returns Unit.
 */
package app.account.share;

import app.audit.Language;
import app.review.AppSettings;

import kotlin.Unit;

import com.android.billingclient.api.G_2;

import com.ou.speedword.models.managers.user.LoginManager;

import kotlin.jvm.functions.Function3;

public final class AuditCheckCallback implements Function3<Object, Object, Object, Object> {
    public final LoginManager manager;
    /**
     * Chosen at construction and read only by the switch in invoke.
     */
    public final int kind;

    public AuditCheckCallback(LoginManager loginManager, int kind) {
        this.kind = kind;
        this.manager = loginManager;
    }

    @Override
    public final Object invoke(Object successObj, Object resultObj, Object textObj) {
        int kind = this.kind;
        LoginManager loginManager = this.manager;
        // Unboxing throws NullPointerException on a null flag, and each cast throws
        // ClassCastException when an argument has another type.
        boolean booleanValue = ((Boolean) successObj).booleanValue();
        Language language = (Language) resultObj;
        String str = (String) textObj;
        Unit unitValue = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // When the check ran, the audit passes only for Language.Normal. When it did not
                // run, the name is still marked as passed.
                if (booleanValue) {
                    boolean passed = true;
                    if (language != Language.Normal) {
                        passed = false;
                    }
                    loginManager.setUserNameAuditSucceed(passed);
                } else {
                    loginManager.setUserNameAuditSucceed(true);
                }
                loginManager.saveUserInfo();
                // The read only forces the class initialisation.
                Object companion = AppSettings.Companion;
                G_2.I().b((Object) null, "UserManager.Notification.AuditCheckFinished");
                return unitValue;
            }
            // Every kind except 0 comes here and applies the same rule to the avatar.
            default: {
                if (booleanValue) {
                    boolean passed = true;
                    if (language != Language.Normal) {
                        passed = false;
                    }
                    loginManager.setAvatarAuditSucceed(passed);
                } else {
                    loginManager.setAvatarAuditSucceed(true);
                }
                loginManager.saveUserInfo();
                // The read only forces the class initialisation.
                Object companion = AppSettings.Companion;
                G_2.I().b((Object) null, "UserManager.Notification.AuditCheckFinished");
                return unitValue;
            }
        }
    }
}
