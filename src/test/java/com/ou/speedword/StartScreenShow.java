package com.ou.speedword;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.splash.SplashPhoneActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test of the suite: build/start.sh runs it to start the app from its launcher the way Android
 * does and print the texts that the first screen shows. (Robolectric's native graphics mode, which could
 * draw the screen into a picture, finds no system fonts in this android-all and does not start here.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenShow {

    @Test
    public void show() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Intent toSplash = TestSupport.nextStarted(start);
        SplashPhoneActivity splash = Robolectric.buildActivity(SplashPhoneActivity.class, toSplash).setup().get();
        RootActivity root = Robolectric.buildActivity(RootActivity.class, TestSupport.nextStarted(splash)).setup().visible().get();
        TestSupport.idle();

        View screen = root.getWindow().getDecorView();
        System.out.println("=== " + root.getClass().getSimpleName() + " ===");
        printTexts(screen);
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
