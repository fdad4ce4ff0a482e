/*
 * Shows a QR image handed over in the launching intent and keeps a polling task scheduled while
 * the screen is open. getCustomView validates the layout and stores a DispatchHelper built from
 * the root and the QR ImageView. onCreate reads that binding to show the decoded bitmap, then
 * schedules a QrPollTask on poller. onDestroy cancels the poller, and key code 4 stops
 * DiffDevOAuth authorisation and reports a failure to the login helper before the default key
 * handling runs.
 */
package com.ou.speedword.root.login.qrlogin;

import actionbar.ActionBarBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;

import common.Checks;

import app.navigation.BaseActivity;

import scheduler.DelayedRunner;

import tasks.QrPollTask;

import app.util.DispatchHelper;

import views.ViewLookup;

import app.wxlogin.WxLoginHelper;

public final class WXQRLoginActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public DispatchHelper binding;
    /**
     * One runner per activity: onCreate schedules the poll task on it and onDestroy cancels it.
     */
    public final DelayedRunner poller = new DelayedRunner(1000);

    @Override
    public final View getCustomView() {
        // The layout and child IDs are literal resource integers; the throw below turns the
        // failing one back into its resource name.
        View view = getLayoutInflater().inflate(2131492953, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int id = 2131296538;
        if ((RelativeLayout) ViewLookup.findChildView(view, 2131296538) != null) {
            id = 2131296574;
            if ((LinearLayout) ViewLookup.findChildView(view, 2131296574) != null) {
                id = 2131296699;
                ImageView qrImage = (ImageView) ViewLookup.findChildView(view, 2131296699);
                if (qrImage != null) {
                    id = 2131296704;
                    if ((ImageView) ViewLookup.findChildView(view, 2131296704) != null) {
                        id = 2131296857;
                        View actionBar = ViewLookup.findChildView(view, 2131296857);
                        if (actionBar != null) {
                            ActionBarBinding.bind(actionBar);
                            id = 2131296906;
                            if ((RelativeLayout) ViewLookup.findChildView(view, 2131296906) != null) {
                                id = 2131297099;
                                if ((LinearLayout) ViewLookup.findChildView(view, 2131297099) != null) {
                                    id = 2131297158;
                                    if ((TextView) ViewLookup.findChildView(view, 2131297158) != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        // Only the root and the QR ImageView go into the helper;
                                        // the other views are checked for presence only.
                                        binding = new DispatchHelper(root, 25, qrImage);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        return 2131492953;
    }

    @Override
    public final String getTitleText() {
        return "扫码登录";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras or without the byte array no image is set, but polling is still scheduled
        // below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            byte[] byteArray = extras.getByteArray("KEY_QR_CODE_BYTES");
            if (byteArray != null) {
                Bitmap bitmap;
                try {
                    // decodeByteArray returns null for bytes it cannot decode, so that case and an
                    // OutOfMemoryError both leave bitmap null and the image cleared.
                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                // binding must already have been set by getCustomView at this point.
                DispatchHelper dispatchHelper = this.binding;
                ((ImageView) dispatchHelper.secondary).setImageBitmap(bitmap);
            }
        }
        this.poller.schedule(new QrPollTask(1, this));
    }

    @Override
    public final void onDestroy() {
        // The poll task is cancelled before the activity's own teardown in super.onDestroy.
        this.poller.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key code 4 stops the pending authorisation and reports a failure with a fixed
        // message.
        if (keyCode == 4) {
            WxLoginHelper helper = Checks.wxLoginHelper();
            DiffDevOAuthFactory.getDiffDevOAuth().stopAuth();
            helper.notifyLoginFailure(new Exception("取消登录"));
        }
        // super's result is returned for every key, including code 4, so the default handling of
        // that key still happens.
        return super.onKeyDown(keyCode, event);
    }
}
