package target;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.layout.compat.PreDrawDispatcher;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * Works out the size an image is to be loaded at from its target view. Callbacks that ask before
 * the view is laid out wait in callbacks until a pre-draw pass finds both sizes known.
 */
public final class ViewSizeResolver {
    public final View view;
    public final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();
    public PreDrawDispatcher preDrawListener;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * One axis of the target size: the layout param less padding when it is a fixed size, else the
     * laid-out view size less padding; 0 while the size is not known yet, and Integer.MIN_VALUE
     * (the original size) for wrap_content once the view is laid out.
     */
    public int resolveSize(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }

    /** Queues callback for the size and listens for the next pre-draw if not yet listening. */
    public void getSize(SizeReadyCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (preDrawListener == null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            preDrawListener = new PreDrawDispatcher(this);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }
}
