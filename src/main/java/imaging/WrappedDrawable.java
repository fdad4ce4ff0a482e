package imaging;

import android.graphics.drawable.AnimatedImageDrawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded animated image as a Glide resource: the drawable, its size in bytes estimated from
 * its intrinsic size, and stopping it when recycled.
 */
public final class WrappedDrawable implements Resource<AnimatedImageDrawable> {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public WrappedDrawable(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Class<AnimatedImageDrawable> getResourceClass() {
        return AnimatedImageDrawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // Four bytes per pixel, counted twice as the drawable double-buffers its frames.
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
