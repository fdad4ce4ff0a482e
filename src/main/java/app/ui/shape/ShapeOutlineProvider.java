package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import o3.h_2;

/**
 * Supplies the view outline from the image view's shape, so clipping and shadow follow the same
 * shape as the drawn image.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds;

    public ShapeOutlineProvider(ShapeableImageView view) {
        // One Rect is reused on every outline pass, so getOutline allocates nothing after
        // construction.
        this.bounds = new Rect();
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // When k is null the outline is left as the caller passed it.
        if (imageView.k == null) {
            return;
        }

        // The shape drawable is created lazily from the view's shape appearance.
        if (imageView.j == null) {
            imageView.j = new h_2(imageView.k);
        }

        // Drawable bounds are integers, so d is rounded into the reused Rect before the shape is
        // sized.
        imageView.d.round(bounds);
        imageView.j.setBounds(bounds);
        imageView.j.getOutline(outline);
    }
}
