/*
 * Adapts a two-argument login callback to a LoginFragment. invoke casts the first argument to
 * Boolean and the second to String, calls d_2.v, and then passes both to onLoginResult, message
 * first.
 */
package app.listeners;

import com.ou.speedword.root.login.sub.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.UnitValue;

public final class LoginResultHandler implements Function2<Object, Object, Unit> {
    public final int kind;
    public final LoginFragment fragment;

    public LoginResultHandler(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        int i = this.kind;
        // A null or non-Boolean first argument throws here before the fragment is called; a null
        // second argument passes the String cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        switch (i) {
            case 0:
                com.bumptech.glide.d_2.v();
                this.fragment.onLoginResult(str, booleanValue);
                return UnitValue.INSTANCE;
            default:
                com.bumptech.glide.d_2.v();
                this.fragment.onLoginResult(str, booleanValue);
                return UnitValue.INSTANCE;
        }
    }
}
