package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.components.QuotaManager;
import app.settings.MemberSettingItem;

import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.MemberActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;
import com.ou.speedword.root.setting.member.WxPayCodeActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import playbilling.PlaySubscriber;
import server.StubServer;

/**
 * The member screen, the purchase paths (ending unpaid; a purchase that Play reports makes a
 * member), the WeChat pay-code poll and restore, the subscription sync. Redeeming has no call in
 * the first commit, so no test.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        // The Google Play feature lookup is kept once a process; each test method is a new device.
        app.util.support.AppUtils.cachedGoogle = null;
        // The membership record is kept once a process; each method starts without one.
        android.support.v4.media.session.a_2.w().saveRecord(null);
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }


    String get(String path) throws Exception {
        return BackupSettingsTest.get(server, path);
    }

    int logIn() throws Exception {
        return BackupSettingsTest.logIn(server);
    }

    static Intent memberScreenFromMeTab(RootActivity root) {
        BackupSettingsTest.clickRow(BackupSettingsTest.meTab(root), MemberSettingItem.Member);
        return shadowOf(root).getNextStartedActivity();
    }

    @Test
    public void wechatQrOrderPaidOnTheServerReachesTheMemberState() throws Exception {
        logIn();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        Intent toMember = memberScreenFromMeTab(root);
        assertEquals(WxMemberActivity.class.getName(), toMember.getComponent().getClassName());
        WxMemberActivity member = Robolectric.buildActivity(WxMemberActivity.class, toMember).setup().visible().get();
        until(() -> member.filteredProducts != null && !member.filteredProducts.isEmpty());

        // Buy the selected product; without WeChat installed the QR pay code is the way to pay.
        member.binding.buttonOne.performClick();
        member.slideView.binding.positiveButton.performClick();
        until(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(member).getNextStartedActivity();
        assertEquals(WxPayCodeActivity.class.getName(), toCode.getComponent().getClassName());
        WxPayCodeActivity code = Robolectric.buildActivity(WxPayCodeActivity.class, toCode).setup().visible().get();
        assertFalse(QuotaManager.isMember());
        // Unpaid, Back asks whether the payment is done; "未完成" leaves the screen.
        code.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(code.isFinishing());

        // The user pays with the scanned code; the payment service's notice reaches the server, the poll sees it.
        assertTrue(server.payOrder(toCode.getStringExtra("KEY_ORDER_NUMBER")));
        until(() -> code.timer.running);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        until(QuotaManager::isMember);
        assertEquals(android.view.View.VISIBLE, ((android.view.View) code.binding.boxColor).getVisibility());
    }

    @Test
    public void restorePurchasesBringsBackAPaidOrder() throws Exception {
        int userId = logIn();
        // An order paid earlier (on another device).
        String order = get("/app/order/purchase?user_id=" + userId + "&sku=com.ou.speedword.member1&pay_type=wechat&trade_type=NATIVE");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"order_id\":\"(\\w+)\"").matcher(order);
        assertTrue(order, m.find());
        assertTrue(server.payOrder(m.group(1)));

        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        WxMemberActivity member = Robolectric.buildActivity(WxMemberActivity.class, memberScreenFromMeTab(root)).setup().visible().get();
        assertFalse(QuotaManager.isMember());
        member.binding.actionTwo.performClick();
        until(QuotaManager::isMember);
        assertEquals("com.ou.speedword.member1", android.support.v4.media.session.a_2.w().record.productId);
        // The open screen hears that the sync finished and shows the member date at once.
        assertEquals(member.getString(2131886543, QuotaManager.getCurrentDateString()), member.binding.subtitleView.getText().toString());
    }

    @Test
    public void googlePlayIsUnpaidUntilPlayReportsAPurchase() throws Exception {
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).setSystemFeature("cn.google", true);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        Intent toMember = memberScreenFromMeTab(root);
        assertEquals(MemberActivity.class.getName(), toMember.getComponent().getClassName());
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, toMember).setup().visible().get();
        TestSupport.idle();
        // No Play store on this machine: subscriptions are not usable, and nothing is paid.
        assertTrue(ShadowToast.showedToast("Google play subscription is not usable"));
        ((android.widget.Button) member.binding.purchaseButton).performClick();
        TestSupport.idle();
        assertFalse(QuotaManager.isMember());

        // The test's own Play answer: a bought subscription becomes the membership record.
        Purchase bought = new Purchase("{\"productId\":\"com.ou.speedword.member2\",\"purchaseToken\":\"token\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseState\":0,\"acknowledged\":true}", "");
        PlaySubscriber.billingClient().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), List.of(bought));
        TestSupport.idle();
        assertTrue(QuotaManager.isMember());
        assertEquals("token", android.support.v4.media.session.a_2.w().record.purchaseToken);
        assertEquals(member.getString(0x7f1201a0), ShadowToast.getTextOfLatestToast());
        assertTrue(member.isFinishing());
    }

    @Test
    public void huaweiPurchaseEndsUnpaid() throws Exception {
        logIn();
        org.robolectric.shadows.ShadowBuild.setManufacturer("HUAWEI");
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        Intent toMember = memberScreenFromMeTab(root);
        assertEquals(HwMemberActivity.class.getName(), toMember.getComponent().getClassName());
        HwMemberActivity member = Robolectric.buildActivity(HwMemberActivity.class, toMember).setup().visible().get();
        TestSupport.idle();
        // No HMS Core here: the store can't be reached and nothing is bought.
        assertEquals("Can not connect to Huawei App Store!", ShadowToast.getTextOfLatestToast());
        member.binding.confirmButton.performClick();
        TestSupport.idle();
        assertFalse(QuotaManager.isMember());
    }
}
