package com.ou.android.customui.zoom;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Enlarges a layout on large screens. The zoom factor is the screen's smallest width over the
 * 360 dp phone width the layouts are made for; phones (below 600 dp) get 0, meaning no zoom.
 */
public final class ZoomLayout {
    private static final float BASE_WIDTH_DP = 360f;
    private static final float LARGE_SCREEN_DP = 600f;

    private ZoomLayout() {}

    public static float getZoomFactor(Context context) {
        int smallestWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
        if (smallestWidth < LARGE_SCREEN_DP) {
            return 0f;
        }
        return smallestWidth / BASE_WIDTH_DP;
    }

    /** Scales the text of every TextView under view by zoom, except the views in skip (may be null). */
    public static void applyZoom(View view, float zoom, List<View> skip) {
        if (view == null || (skip != null && skip.contains(view))) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * zoom);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyZoom(group.getChildAt(i), zoom, skip);
            }
        }
    }

    /** Scales root's fixed width and height (not match/wrap) and its padding by zoom. */
    public static void applyZoomToRoot(View root, float zoom) {
        if (root == null) {
            return;
        }
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * zoom);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * zoom);
            }
            root.setLayoutParams(params);
        }
        root.setPadding(
                Math.round(root.getPaddingLeft() * zoom),
                Math.round(root.getPaddingTop() * zoom),
                Math.round(root.getPaddingRight() * zoom),
                Math.round(root.getPaddingBottom() * zoom));
    }
}
