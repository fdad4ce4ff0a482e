/*
 * Static helpers that forward single calls to platform APIs so callers don't touch those APIs
 * directly. Most methods take a WindowInsets.Builder made by newBuilder or newBuilderFrom and set
 * one inset type on it. Other methods turn off system bar contrast on a Window, record styleable
 * attribute data on a CoordinatorLayout, or bind a service with callbacks on an executor. No state
 * is held, so calls can come in any order.
 */
package app.layout.compat;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

import android.content.ServiceConnection;

public abstract class CompatHelper {

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets value) {
        builder.setMandatorySystemGestureInsets(value);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets value) {
        builder.setTappableElementInsets(value);
    }

    /**
     * Starts an empty builder; newBuilderFrom instead starts from the values of existing insets,
     * and the setters below then replace one inset type each.
     */
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Passing false stops the system from adding its own scrim behind the status bar, so the
     * window's own colour shows as set.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets value) {
        builder.setSystemWindowInsets(value);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout layout,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray a) {
        // Passes 0 as the default style attribute and a fixed style resource, so the recorded data
        // always names that one resource as the default style.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, a, 0, 2131952408);
    }

    public static void saveStyleableAttributesAt(
        CoordinatorLayout layout,
        Context context,
        int[] styleable,
        AttributeSet attrs,
        TypedArray a,
        int defStyleResAttr) {
        // The caller's value goes in as the default style attribute, and 0 is passed as the
        // default style resource, which is the reverse of saveStyleableAttributes.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleResAttr, 0);
    }

    public static boolean bindServiceWithExecutor(
        Context context,
        Intent service,
        Executor executor,
        ServiceConnection connection) {
        // Returns the platform's answer to whether the bind request was accepted; the connection's
        // callbacks are delivered on the given executor.
        return context.bindService(service, 4225, executor, connection);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets value) {
        builder.setStableInsets(value);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets value) {
        builder.setSystemGestureInsets(value);
    }
}
