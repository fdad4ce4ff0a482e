package consent;

import android.app.Activity;
import android.content.Intent;

import com.ou.speedword.root.splash.SplashPhoneActivity;

/**
 * What the start does once privacy consent is given: go on to the splash screen and leave the
 * launcher out of the back stack.
 */
public final class ConsentAction {
    public final Activity activity;

    public ConsentAction(Activity activity) {
        this.activity = activity;
    }

    public final void proceed() {
        activity.startActivity(new Intent(activity, SplashPhoneActivity.class));
        activity.finish();
    }
}
