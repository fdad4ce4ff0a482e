package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Supplies the view outline from the image view's shape, so clipping and shadow follow the same
 * shape as the drawn image.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect bounds;
    private MaterialShapeDrawable shapeDrawable;

    public ShapeOutlineProvider(ShapeableImageView view) {
        // One Rect is reused on every outline pass, so getOutline allocates nothing after
        // construction.
        this.bounds = new Rect();
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.view;
        // When the view has no shape appearance the outline is left as the caller passed it.
        if (imageView.getShapeAppearanceModel() == null) {
            return;
        }

        // The shape drawable is created lazily from the view's shape appearance.
        if (shapeDrawable == null) {
            shapeDrawable = new MaterialShapeDrawable(imageView.getShapeAppearanceModel());
        }
        shapeDrawable.setShapeAppearanceModel(imageView.getShapeAppearanceModel());

        // The view's padded content area is put into the reused Rect before the shape is
        // sized.
        bounds.set(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
        shapeDrawable.setBounds(bounds);
        shapeDrawable.getOutline(outline);
    }
}
