/*
 * One pre-draw listener whose behaviour is picked by the type code given at construction, each
 * code expecting its own target class. Code 0 refreshes a CoordinatorLayout's children. Code 1
 * waits until a view target can resolve both dimensions, then hands the size to each waiting
 * request and detaches. Code 2 moves a popup by how far its anchor view moved on screen. Code 3
 * reacts to rotation changes on a button view, and any other code ends a pending view transition
 * on an overlay. Every branch returns true, so drawing always goes ahead.
 */
package app.layout.compat;

import com.bumptech.glide.request.SingleRequest;

import views.ViewHelper;

import links.ClickableSpanLink;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

import intrinsics.KotlinIntrinsics;

import fab.FabController;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.SizeReadyCallback;
import target.ViewSizeResolver;

import transition.OverlayHostView;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Wraps the target in a WeakReference because the type 1 branch reads it through one; a caller
     * using the two-argument constructor with type 1 must pass a WeakReference too, or the cast
     * fails.
     */
    public PreDrawDispatcher(ViewSizeResolver viewTarget) {
        type = 1;
        target = new WeakReference<>(viewTarget);
    }

    public PreDrawDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

    @Override
    public final boolean onPreDraw() {
        switch (type) {
            case 0:
                CoordinatorLayoutAccess.onChildViewsChanged((CoordinatorLayout) target, 0);
                break;
            case 1:
                // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is
                // on for this tag.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The target is weakly held, so if it has been collected, this branch does
                // nothing.
                ViewSizeResolver viewTarget = (ViewSizeResolver) ((WeakReference<?>) target).get();
                if (viewTarget != null) {
                    ArrayList<SizeReadyCallback> cbs = viewTarget.callbacks;
                    if (!cbs.isEmpty()) {
                        int horizontalMargin =
                            viewTarget.view.getPaddingLeft() + viewTarget.view.getPaddingRight();
                        int verticalMargin =
                            viewTarget.view.getPaddingTop() + viewTarget.view.getPaddingBottom();
                        int layoutParamSize = 0;
                        if (viewTarget.view.getLayoutParams() != null) {
                            layoutParamSize = viewTarget.view.getLayoutParams().width;
                        }
                        // The padding sum is passed as the margin, so the resolved size is worked
                        // out net of padding; a view with no layout params counts as a params size
                        // of 0.
                        int targetWidth =
                            viewTarget.resolveSize(viewTarget.view.getWidth(), layoutParamSize, horizontalMargin);
                        layoutParamSize = 0;
                        if (viewTarget.view.getLayoutParams() != null) {
                            layoutParamSize = viewTarget.view.getLayoutParams().height;
                        }
                        int targetHeight =
                            viewTarget.resolveSize(viewTarget.view.getHeight(), layoutParamSize, verticalMargin);
                        // Both sides must be positive or Integer.MIN_VALUE. For example, width 300
                        // and height 0 gives no callbacks, and the listener stays attached to try
                        // again on the next frame.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE)
                            && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterates over a copy so that callbacks which add to or remove from
                            // the list cannot break the loop. Each callback must be a
                            // SingleRequest, or the cast throws.
                            for (SizeReadyCallback cb : new ArrayList<>(cbs)) {
                                ((SingleRequest) cb).onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver observer = viewTarget.view.getViewTreeObserver();
                            if (observer.isAlive()) {
                                // Detaches only while the observer is alive; the field is then
                                // nulled and the list cleared, so the size is delivered once.
                                observer.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }
                            viewTarget.preDrawListener = null;
                            cbs.clear();
                        }
                    }
                }
                break;
            case 2:
                ClickableSpanLink self = (ClickableSpanLink) target;

                if (self.followAnchor) {
                    Reference<View> reference = self.anchorRef;
                    View anchor = reference != null ? reference.get() : null;
                    if (anchor != null) {
                        Reference<View> reference_ = self.anchorRef;
                        anchor = reference_ != null ? reference_.get() : null;
                        if (anchor == null) {
                            KotlinIntrinsics.throwNullPointer();
                            throw null;
                        }
                        ViewTreeObserver observer = anchor.getViewTreeObserver();
                        KotlinIntrinsics.checkNotNull(observer, "view.viewTreeObserver");
                        // The popup is moved only while it is showing and the anchor's observer is
                        // alive.
                        if (observer.isAlive() && self.showing) {
                            if (self.popup != null) {
                                anchor.getLocationOnScreen(self.currentLocation);
                                // On the first pass, lastLocation is seeded with a copy of the
                                // current spot, so the delta is zero and the popup does not jump.
                                if (self.lastLocation == null) {
                                    int[] copy = new int[2];
                                    int[] orig = self.currentLocation;
                                    copy[0] = orig[0];
                                    copy[1] = orig[1];
                                    self.lastLocation = copy;
                                }
                                int[] oldLocation = self.lastLocation;
                                if (oldLocation == null) {
                                    KotlinIntrinsics.throwNullPointer();
                                    throw null;
                                }
                                // For example, a last spot of (100, 200) and a current spot of
                                // (110, 180) calls moveBy(10, -20).
                                if (oldLocation[0] != self.currentLocation[0]
                                        || oldLocation[1] != self.currentLocation[1]) {
                                    self.moveBy(self.currentLocation[0] - oldLocation[0],
                                            self.currentLocation[1] - oldLocation[1]);
                                }
                                if (self.lastLocation == null) {
                                    KotlinIntrinsics.throwNullPointer();
                                    throw null;
                                }
                                // Copies the values into the existing array rather than sharing
                                // it, because currentLocation is overwritten on the next pass.
                                int[] last = self.lastLocation;
                                int[] current = self.currentLocation;
                                last[0] = current[0];
                                last[1] = current[1];
                            }
                        }
                    }
                }
                break;
            case 3:
                FabController _self = (FabController) target;

                float rotation = _self.view.getRotation();

                // updateFromRotation runs only when the angle has changed since the cached value,
                // so frames with a steady rotation do no extra work.
                if (_self.rotation != rotation) {
                    _self.rotation = rotation;
                    _self.updateFromRotation();
                }
                break;
            default:
                WeakHashMap viewList = ViewHelper.viewMap;
                OverlayHostView overlay = (OverlayHostView) target;
                overlay.postInvalidateOnAnimation();
                // After the transition ends, container and child are cleared, so it is ended only
                // once; later passes just invalidate the overlay.
                if (overlay.container != null && overlay.child != null) {
                    overlay.container.endViewTransition(overlay.child);
                    overlay.container.postInvalidateOnAnimation();
                    overlay.container = null;
                    overlay.child = null;
                }
        }
        return true;
    }
}
