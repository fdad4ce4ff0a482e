/*
 * Shows a payment screen for one order. onCreate reads the QR code URL, order number, name and
 * price from the intent extras, puts the three order strings into text views, sets a QR drawable
 * built from the URL, shows boxBackground and hides boxColor. The back key and onPayClicked both
 * go through finishWithTransition. While boxColor is not visible, that method hands a question and
 * two answers to a_2.i and returns; the answer callbacks reach the base class finish through the
 * static helpers and superOnNavigateBack. getCustomView inflates the layout, checks that every
 * expected child exists and builds binding, which onCreate reads right after super.onCreate, so
 * binding must already be set by then.
 */
package com.ou.speedword.root.setting.member;

import qrdata.HighlightOptions;
import qrdata.QrText;

import qroffset.OffsetOptions;

import qrstyle.BackgroundOptions;
import qrstyle.ColorOptions;
import qrstyle.LogoOptions;
import qrstyle.ShapeOptions;

import app.ui.click.ClickRouter;
import app.core.UnitValue;
import app.db.ComponentProvider;
import app.member.listeners.PayCodeTask;
import app.navigation.BaseActivity;
import qr.QrDrawable;
import app.qr.QrVectorOptions;
import app.ui.util.ParcelUtils;
import app.ui.util.ViewUtil;

import selection.SelectionHelper;

import databinding.ThemeAttrsBinding;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import scheduler.DelayedRunner;

public final class WxPayCodeActivity extends BaseActivity {
    /**
     * Zero, passed as the mode of the PayCodeTask given with the leave question; onCreate passes
     * mode 1 to its own PayCodeTask instead.
     */
    public static final int DEFAULT_MODE = 0;
    // The same marker under the names other classes read it by.
    public static final int REQUEST_CODE = DEFAULT_MODE;
    public final int retryLimit = 10;
    /**
     * Created along with the activity and cancelled in onDestroy.
     */
    public final DelayedRunner timer = new DelayedRunner(10000);
    public int pollCount;
    /**
     * The four order strings start null and are set only in onCreate from the extras. If there are
     * no extras they stay null, the text views then show empty text, and no QR code is drawn.
     */
    public String orderNumber;
    public String orderName;
    public String orderPrice;
    public String qrCodeUrl;
    /**
     * Set by getCustomView; onCreate and finishWithTransition read its views, so both need it to
     * be non-null.
     */
    public ThemeAttrsBinding binding;

    // Lets the payment callbacks run the base class back navigation.
    public static void backToPrevious(WxPayCodeActivity activity) {
        // Calls the base class finish through superOnNavigateBack rather than this class's
        // finishWithTransition, which would ask the question again because boxColor is still
        // hidden.
        activity.superOnNavigateBack();
    }

    /**
     * Same effect as backToPrevious; the second answer callback uses this one, and the first uses
     * backToPrevious.
     */
    public static void returnToPrevious(WxPayCodeActivity activity) {
        activity.superOnNavigateBack();
    }

    @Override
    public final int getLayoutResId() {
        // The same layout resource that getCustomView inflates.
        return 2131493003;
    }

    @Override
    public final String getTitleText() {
        // Screen title, meaning "Order payment".
        return "订单支付";
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default handling cannot close the screen directly; it goes
        // through finishWithTransition, which may ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithTransition();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void finishWithTransition() {
        // Any visibility other than VISIBLE (GONE or INVISIBLE) takes the question path. onCreate
        // hides boxColor, so from the start back asks until something makes boxColor visible.
        if (((RelativeLayout) binding.boxColor).getVisibility() != View.VISIBLE) {
            // The strings read "Have you completed the payment?", "Payment completed" and "Not
            // completed".
            android.support.v4.media.session.a_2.i(
                    "请问您是否已经完成了支付？",
                    null,
                    "已经完成支付",
                    "未完成",
                    this,
                    () -> {
                        new ComponentProvider(21).invoke();
                        backToPrevious(this);
                        return UnitValue.INSTANCE;
                    },
                    () -> {
                        new ComponentProvider(22).invoke();
                        returnToPrevious(this);
                        return UnitValue.INSTANCE;
                    },
                    new PayCodeTask(this, DEFAULT_MODE)
            );
            // Leaving is left to the dialog callbacks: either answer leaves, "已经完成支付" after
            // marking the subscription for a refresh. Falling through would close the screen
            // while the dialog is still up.
            return;
        }
        // boxColor is visible, so the screen closes without asking.
        super.finishWithTransition();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the intent carries none; the fields then keep their current
        // values, which are null on a fresh activity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // These keys must match the ones the launching code puts in the intent; a missing key
            // gives null for that field only.
            qrCodeUrl = extras.getString("KEY_QR_CODE_URL");
            orderNumber = extras.getString("KEY_ORDER_NUMBER");
            orderName = extras.getString("KEY_ORDER_NAME");
            orderPrice = extras.getString("KEY_ORDER_PRICE");
        }

        ((TextView) binding.strokeColor).setText(orderName);
        ((TextView) binding.endIcon).setText(orderNumber);
        ((TextView) binding.paint).setText(orderPrice);

        // Without a URL no drawable is set, so the image view keeps whatever the layout gives it.
        if (qrCodeUrl != null) {
            // The QR code encodes the URL text as is, and every styling group (offset, shape,
            // color, logo, background, highlight) is left at its default-constructed options.
            QrDrawable qrDrawable = new QrDrawable(
                    new QrText(qrCodeUrl),
                    new QrVectorOptions(
                            new OffsetOptions(),
                            new ShapeOptions(),
                            new ColorOptions(),
                            new LogoOptions(),
                            new BackgroundOptions(),
                            new HighlightOptions()
                    )
            );
            ((ImageView) binding.hintColor).setImageDrawable(qrDrawable);
        }

        ((Button) binding.textAppearance).setOnClickListener(new ClickRouter(11, this));
        // Start state: boxBackground shown and boxColor hidden. The hidden boxColor is what makes
        // finishWithTransition ask before leaving.
        ViewUtil.setHidden((LinearLayout) binding.boxBackground, false);
        ViewUtil.setHidden((RelativeLayout) binding.boxColor, true);

        c_2.u(
                new PayCodeTask(this, 1),
                new ComponentProvider(22)
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, after the base class cleanup.
        timer.cancel();
    }

    /** Asks the server how orderNumber stands; ResultCallbackDispatcher(8) acts on the answer. */
    public static void refreshOrderStatus(WxPayCodeActivity activity) {
        ((app.order.OrderManager) ((kotlin.Lazy) app.order.OrderManager.lazyInstance).getValue())
                .refreshOrderStatus(activity.orderNumber, new app.settings.ResultCallbackDispatcher(8, activity));
    }

    /** btnReturn: leaves the same way as back (asks first while panelFinished is hidden). */
    public final void onPayClicked() {
        finishWithTransition();
    }

    @Override
    public final View getCustomView() {
        // Inflated with no parent and not attached; the root is returned to the caller.
        View view = getLayoutInflater().inflate(2131493003, null, false);

        // id always holds the resource ID about to be looked up, so when a lookup returns null the
        // throw at the end names that view. For example, if the first button is found but the next
        // LinearLayout is not, id is 2131296538 at the throw.
        int id = 2131296459;
        // Views are checked one after another, and only a complete layout builds binding; views
        // not kept in variables are checked for presence only.
        Button actionButton = (Button) ParcelUtils.findChildViewById(view, 2131296459);
        if (actionButton != null) {
            id = 2131296538;
            if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131296538) != null) {
                id = 2131296696;
                if ((ImageView) ParcelUtils.findChildViewById(view, 2131296696) != null) {
                    id = 2131296699;
                    ImageView qrImage = (ImageView) ParcelUtils.findChildViewById(view, 2131296699);
                    if (qrImage != null) {
                        id = 2131296705;
                        if ((ImageView) ParcelUtils.findChildViewById(view, 2131296705) != null) {
                            id = 2131296706;
                            if ((ImageView) ParcelUtils.findChildViewById(view, 2131296706) != null) {
                                id = 2131296857;
                                View includedView = ParcelUtils.findChildViewById(view, 2131296857);
                                if (includedView != null) {
                                    SelectionHelper.bind(includedView);
                                    id = 2131296901;
                                    RelativeLayout statusLayout = (RelativeLayout) ParcelUtils.findChildViewById(view, 2131296901);
                                    if (statusLayout != null) {
                                        id = 2131296903;
                                        LinearLayout contentLayout = (LinearLayout) ParcelUtils.findChildViewById(view, 2131296903);
                                        if (contentLayout != null) {
                                            id = 2131296906;
                                            if ((RelativeLayout) ParcelUtils.findChildViewById(view, 2131296906) != null) {
                                                id = 2131297158;
                                                if ((TextView) ParcelUtils.findChildViewById(view, 2131297158) != null) {
                                                    id = 2131297197;
                                                    TextView firstInfoText = (TextView) ParcelUtils.findChildViewById(view, 2131297197);
                                                    if (firstInfoText != null) {
                                                        id = 2131297198;
                                                        if ((TextView) ParcelUtils.findChildViewById(view, 2131297198) != null) {
                                                            id = 2131297199;
                                                            TextView secondInfoText = (TextView) ParcelUtils.findChildViewById(view, 2131297199);
                                                            if (secondInfoText != null) {
                                                                id = 2131297200;
                                                                if ((TextView) ParcelUtils.findChildViewById(view, 2131297200) != null) {
                                                                    id = 2131297201;
                                                                    TextView thirdInfoText = (TextView) ParcelUtils.findChildViewById(view, 2131297201);
                                                                    if (thirdInfoText != null) {
                                                                        id = 2131297206;
                                                                        if ((TextView) ParcelUtils.findChildViewById(view, 2131297206) != null) {
                                                                            id = 2131297228;
                                                                            if ((TextView) ParcelUtils.findChildViewById(view, 2131297228) != null) {
                                                                                id = 2131297261;
                                                                                if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297261) != null) {
                                                                                    id = 2131297262;
                                                                                    if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297262) != null) {
                                                                                        id = 2131297263;
                                                                                        if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297263) != null) {
                                                                                            id = 2131297264;
                                                                                            if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297264) != null) {
                                                                                                id = 2131297265;
                                                                                                if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297265) != null) {
                                                                                                    id = 2131297266;
                                                                                                    if ((LinearLayout) ParcelUtils.findChildViewById(view, 2131297266) != null) {
                                                                                                        // The layout's root must be a ScrollView, or this
                                                                                                        // cast throws ClassCastException.
                                                                                                        ScrollView parent = (ScrollView) view;
                                                                                                        // Only the root and seven of the found views go into
                                                                                                        // binding, and binding is assigned only on this
                                                                                                        // path.
                                                                                                        binding = new ThemeAttrsBinding(parent, actionButton, qrImage, statusLayout, contentLayout, firstInfoText, secondInfoText, thirdInfoText);
                                                                                                        return parent;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns id into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Java allows super.finishWithTransition only from instance code of this class, so this
     * private method gives the static helpers a way to skip the overriding version and its
     * question.
     */
    private void superOnNavigateBack() {
        super.finishWithTransition();
    }
}
