/*
 * Splash screen that pads its content for system insets, keeps the screen on and starts a LoadTask
 * as soon as it is created. onCreate delegates to initialize, which starts an EdgeInsetsPadder,
 * sets the layout, attaches the padder to the content root and its first child, then executes the
 * task. Back marks the task cancelled and finishes; navigateToRoot opens RootActivity and finishes
 * when asked to.
 */
package com.ou.speedword.root.splash;

import app.review.EdgeInsetsPadder;
import app.review.InsetMode;

import app.text.detect.CountryRegistry;

import kotlin.Triple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ou.speedword.root.RootActivity;

import loading.LoadTask;

public class SplashPhoneActivity extends Activity {
    public Boolean skipAnimation = false;
    public LoadTask loadTask = null;
    public EdgeInsetsPadder layoutHelper = null;

    public final void initialize(Bundle savedInstanceState) {
        // The base onCreate is called here rather than in onCreate, so onCreate must keep calling
        // initialize first.
        super.onCreate(savedInstanceState);
        final Triple config = new Triple(
                CountryRegistry.resolveColor(this.getApplicationContext(), 2131034164),
                CountryRegistry.resolveColor(this.getApplicationContext(), 2131034164),
                InsetMode.RESIZE_SAFE_CONTENT
        );
        layoutHelper = new EdgeInsetsPadder(this, config);
        layoutHelper.start();
        this.setContentView(2131493084);
        // Looked up only after setContentView, since the content root has no child until the
        // layout is set; getChildAt(0) is the layout's root view.
        final ViewGroup decorView = (ViewGroup) findViewById(android.R.id.content);
        final View screenView = decorView.getChildAt(0);
        layoutHelper.attach(decorView, screenView);
        loadTask = new LoadTask(this);
        loadTask.execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initialize(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the cancelled flag is set here; no call stops the task.
            if (loadTask != null)
                loadTask.cancelled = true;
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        if (layoutHelper != null) {
            layoutHelper.stop();
            layoutHelper = null;
        }
        super.onDestroy();
    }

    public final void navigateToRoot(boolean finish) {
        if (finish) {
            try {
                // Never true; keeps the checked catch below legal.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                startActivity(new Intent(getApplicationContext(), RootActivity.class));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // finish follows startActivity, so the splash screen leaves the back stack; with
            // finish false nothing at all happens.
            finish();
        }
    }

}
