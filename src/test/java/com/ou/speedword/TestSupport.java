package com.ou.speedword;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ou.android.network.ServerEnvironment;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import app.components.ProviderFactory;
import dialog.ConfirmDialogFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** The setup and steps the tests share: the stub server, waiting on the main looper, tables, menus and dialogs. */
final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stub server and points the app's server URLs and its object store at it. */
    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        ServerEnvironment.useLocal(server.baseUrl());
        System.setProperty("cos.stub.endpoint", server.objectStoreUrl());
        return server;
    }

    static void stopServer(StubServer server) {
        server.stop();
        ServerEnvironment.useLocal(ServerEnvironment.DEFAULT_LOCAL_BASE_URL);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies are posted to it). */
    static void until(BooleanSupplier condition) {
        until("timed out", condition);
    }

    static void until(String failure, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue(failure, System.nanoTime() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until an activity has been started from the given one. */
    static Intent nextStarted(Activity activity) {
        until("nothing started from " + activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes the app's tables (by ProviderFactory kind) in this test's fresh database files. */
    static void makeTables(int... kinds) {
        for (int kind : kinds) {
            new ProviderFactory(kind).invoke();
        }
    }

    /** Picks the item of the screen's options menu (as its toolbar builds it when it has none shown). */
    static void clickMenu(Activity activity, int id) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
            activity.onCreateOptionsMenu(menu);
        }
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
        idle();
    }

    /** Clicks the button with this text in the screen's ConfirmDialogFragment, once it shows. */
    static void clickInDialog(FragmentActivity activity, String label) {
        String tag = ConfirmDialogFragment.class.getName();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        ViewGroup buttons = (ViewGroup) dialog.getView();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Opens the swipe menu of a row (as a swipe to the left does) and taps its button index. */
    static void clickSwipeMenu(SwipeMenuLayout row, int index) {
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        ViewGroup menu = (ViewGroup) row.getChildAt(row.getChildCount() - 1);
        assertTrue(menu instanceof SwipeMenuView);
        menu.getChildAt(index).performClick();
        idle();
    }

    /** Clicks the positive button of the alert dialog shown last. */
    static void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
