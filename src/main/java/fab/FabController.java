package fab;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Keeps a floating action button's shadow in step with the button's rotation: a pre-draw listener
 * compares the view's rotation with the last one seen and calls updateFromRotation on a change.
 */
public class FabController {
    public final View view;
    public final MaterialShapeDrawable shapeDrawable;
    public float rotation;

    public FabController(View view, MaterialShapeDrawable shapeDrawable) {
        this.view = view;
        this.shapeDrawable = shapeDrawable;
        this.rotation = view.getRotation();
    }

    /** Turns the drawn shadow to the current rotation. */
    public void updateFromRotation() {
        if (shapeDrawable != null) {
            shapeDrawable.setShadowCompatRotation((int) rotation);
        }
    }
}
