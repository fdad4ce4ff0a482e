/*
 * Handles two-argument results for several screens, chosen by kind, and reads target, value and
 * owner as each branch needs. Kind 0 finishes the send-code request that SendCodeClickListener
 * starts, kinds 1 and 2 react to a day pick on DayOfWordsActivity or DayOfsActivity, and any other
 * kind forwards the result to a wrapped Function2 before loading an image on a background thread.
 * Every branch returns UnitValue.INSTANCE.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.plan.DayOf;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.login.sub.SendCodeFragment;
import com.ou.speedword.root.plan.DayOfWordsActivity;
import com.ou.speedword.root.plan.DayOfsActivity;

import app.text.detect.ToastHelper;

import app.core.UnitValue;

import databinding.SendCodeBinding;

import functions.BiFunction;

import app.navigation.NavigationFragment;

import app.profile.ProfileBinding;

import app.callback2.RequestInfo;

import app.tasks.DispatchRunnable;

import app.plan.ui.DayOfSelectTask;
import app.plan.ui.DayOfWordsTask;
import app.plan.ui.DayOfsTask;

/**
 * Two-argument result callback whose behaviour is selected by {@code kind}.
 */
public final class ResultHandler implements BiFunction {

    public final int kind;

    public final Object target;

    public final Object value;

    public final Object owner;

    /**
     * The parameter order is (target, value, owner, kind), not the field order;
     * SendCodeClickListener passes (binding, email, fragment, 0).
     */
    public ResultHandler(Object target, Object value, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object _argument1, Object _argument2) {
        kotlin.Unit kotlinUnit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    boolean success = (Boolean) _argument1;
                    String msg = (String) _argument2;
                    com.bumptech.glide.d_2.v();
                    SendCodeBinding binding = (SendCodeBinding) target;
                    // Re-enabled on both outcomes because SendCodeClickListener disables
                    // secondButton before sending, so the user can send again after a failure.
                    binding.secondButton.setEnabled(true);
                    SendCodeFragment callback = (SendCodeFragment) owner;
                    if (success) {
                        ToastHelper.showMessageRes(R.string.send_code_success);
                        Bundle bundle = new Bundle();
                        // The e-mail is passed to the reset screen under KEY_EMAIL.
                        bundle.putString("KEY_EMAIL", (String) value);
                        // Only success navigates, and the early return keeps the failure toast
                        // from also showing.
                        NavigationFragment.navigateTo$default(callback, R.id.action_sendCodeFragment_to_resetPwdFragment, null, bundle, 2);
                        return kotlinUnit;
                    }
                    // A null message becomes empty text, so the toast never ends in the word null.
                    String str = callback.getString(R.string.send_code_fail) + ": " + (msg == null ? "" : msg);
                    ToastHelper.showMessage(str);
                    return kotlinUnit;
                }
            case 1:
                {
                    // The arguments are (position, refreshUi); value holds the DayOf and owner the
                    // Plan for the task.
                    int position = (Integer) _argument1;
                    boolean refreshUi = (Boolean) _argument2;
                    DayOfWordsActivity activity = (DayOfWordsActivity) target;
                    ProfileBinding profileBinding = activity.popup;
                    // The popup is dismissed only if it exists, because popup can be null.
                    if (profileBinding != null) {
                        profileBinding.dismiss();
                    }
                    com.bumptech.glide.d_2.X(activity, "loading..");
                    com.bumptech.glide.c_2.u(new DayOfSelectTask((DayOf) value, position, (Plan) owner, refreshUi, activity, 0),
                            new DayOfWordsTask(activity, 0));
                    return kotlinUnit;
                }
            case 2:
                {
                    int position = (Integer) _argument1;
                    boolean refreshUi = (Boolean) _argument2;
                    DayOfsActivity activity = (DayOfsActivity) target;
                    ProfileBinding profileBinding = activity.popup;
                    if (profileBinding != null) {
                        profileBinding.dismiss();
                    }
                    com.bumptech.glide.d_2.X(activity, "loading..");
                    // Same flow as kind 1, but for DayOfsActivity with a DayOfsTask and different
                    // integer arguments to both task constructors.
                    com.bumptech.glide.c_2.u(new DayOfSelectTask((DayOf) value, position, (Plan) owner, refreshUi, activity, 1),
                            new DayOfsTask(activity, 2));
                    return kotlinUnit;
                }
            default:
                {
                    Boolean successValue = (Boolean) _argument1;
                    boolean success = successValue;
                    String msg = (String) _argument2;
                    ((kotlin.jvm.functions.Function2) target).invoke(successValue, msg);
                    if (success) {
                        String url = ((RequestInfo) value).detail;
                        // value's detail is used as the image URL, and a null detail skips the
                        // load.
                        if (url != null) {
                            LoginManager loginManager = (LoginManager) owner;
                            loginManager.getClass();
                            // Load the image on a dedicated background thread
                            HandlerThread thread = new HandlerThread("HandleThread_ImageLoad");
                            // The thread must be started before getLooper, which returns null for
                            // a thread that has not started.
                            thread.start();
                            new Handler(thread.getLooper()).post(new DispatchRunnable(loginManager, 4, url));
                        }
                    }
                    return kotlinUnit;
                }
        }
    }
}
