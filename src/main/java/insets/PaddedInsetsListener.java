package insets;

import android.view.View;

import common.PaddingSnapshot;

/** Like InsetsListener, also given the view's padding from before any insets were added to it. */
public interface PaddedInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets, PaddingSnapshot viewPadding);
}
