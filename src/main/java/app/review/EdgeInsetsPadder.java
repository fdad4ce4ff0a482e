package app.review;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.listeners.MultiActionHandler;

import kotlin.Triple;

/**
 * Draws a screen edge to edge: the window no longer fits the system bars, the root view is
 * padded by the bar (and, in RESIZE_SAFE_CONTENT, keyboard) insets on top of its own padding, and
 * three plain views in the navigation bar colour fill the left, right and bottom bar areas. The
 * insets work itself is MultiActionHandler kind 3. config holds (navigation bar colour, status bar
 * colour, the screen's own InsetMode); it is null once stop() has run.
 */
public final class EdgeInsetsPadder {
    public Activity activity;
    public Triple config;
    public InsetMode mode;
    public View rootView;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public View leftView;
    public View rightView;
    public View bottomView;

    public EdgeInsetsPadder(Activity activity, Triple config) {
        this.activity = activity;
        this.config = config;
        this.mode = (InsetMode) config.getThird();
    }

    /** Must run before setContentView. */
    public void start() {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Pads root inside the content frame from now on; a null root leaves the screen unpadded. */
    public void attach(ViewGroup contentParent, View root) {
        rootView = root;
        if (root == null) {
            return;
        }
        paddingLeft = root.getPaddingLeft();
        paddingTop = root.getPaddingTop();
        paddingRight = root.getPaddingRight();
        paddingBottom = root.getPaddingBottom();
        if (contentParent instanceof FrameLayout) {
            contentParent.setBackgroundColor((Integer) config.getSecond());
            int navColor = (Integer) config.getFirst();
            leftView = addBarView(contentParent, navColor, 3);
            rightView = addBarView(contentParent, navColor, 5);
            bottomView = addBarView(contentParent, navColor, 80);
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, new MultiActionHandler(3, this));
        ViewCompat.requestApplyInsets(root);
    }

    private View addBarView(ViewGroup parent, int color, int gravity) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(color);
        parent.addView(view, new FrameLayout.LayoutParams(0, 0, gravity));
        return view;
    }

    /** Switches the mode (a fragment's own, or the screen's again) and re-applies the insets. */
    public void applyInsetMode(InsetMode mode) {
        this.mode = mode;
        if (rootView != null) {
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    public void stop() {
        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null);
        }
        for (View view : new View[] {leftView, rightView, bottomView}) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        leftView = null;
        rightView = null;
        bottomView = null;
        rootView = null;
        activity = null;
        config = null;
    }

    /**
     * Sizes a bar view: -1 for a side means match the parent, gravity places it (3 left, 5 right,
     * 80 bottom). A null view is skipped.
     */
    public static void applyToView(int width, int height, int gravity, View view) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        ViewGroup.LayoutParams current = view.getLayoutParams();
        if (current == null || current.width != width || current.height != height) {
            view.setLayoutParams(params);
        }
    }
}
