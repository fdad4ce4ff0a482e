package com.ou.speedword;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import consent.ConsentAction;

import prompt.PrivacyPrompt;

import app.security.AllowedPackages;
import app.security.ExitOnClickListener;
import app.security.VerifyFailType;
import app.security.VerifyResult;

/**
 * The launcher: checks that the app runs under one of its own package names, then opens the
 * splash screen, asking for privacy consent on the first start. A failed check shows a dialog
 * whose only button ends the app.
 */
public final class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerifyResult result = verify();
        if (result.ok) {
            // On the first start the privacy consent is asked before going on; once agreed
            // (Privacy_Setting/Agreed0001) the splash opens straight away.
            ConsentAction consentAction = new ConsentAction(this);
            if (getSharedPreferences("Privacy_Setting", 0).getBoolean("Agreed0001", false)) {
                consentAction.proceed();
            } else {
                new PrivacyPrompt(this, consentAction).show();
            }
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_check_failed_title)
                .setMessage(getString(R.string.app_check_failed_message, result.currentPackageName))
                .setCancelable(false)
                .setPositiveButton(R.string.app_check_exit, new ExitOnClickListener(this))
                .show();
    }

    /** The app's own package check. */
    public final VerifyResult verify() {
        String packageName = getPackageName();
        for (String allowed : AllowedPackages.allowedPackages) {
            if (allowed.equals(packageName)) {
                return new VerifyResult(true, VerifyFailType.None, packageName);
            }
        }
        return new VerifyResult(false, VerifyFailType.PackageName, packageName);
    }
}
