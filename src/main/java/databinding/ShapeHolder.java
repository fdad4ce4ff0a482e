/*
 * Keeps the corner treatments, corner sizes and edge treatments of a shape outline, then builds a
 * Material ShapeAppearanceModel from them. The no-argument constructor starts with rounded corners
 * of size zero and plain edges. setCornerSize replaces all four sizes at once, and buildShape
 * casts each field back to its Material type. The fields are public and typed Object, so whatever
 * is assigned must match those casts when buildShape runs.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeHolder implements ViewBinding {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeHolder(){
		//设置形状外边框的四个顶角
		this.topLeftCorner=new RoundedCornerTreatment();
		this.topRightCorner=new RoundedCornerTreatment();
		this.bottomRightCorner=new RoundedCornerTreatment();
		this.bottomLeftCorner=new RoundedCornerTreatment();

		//设置外边框每个顶角的边长
		this.topLeftSize=new AbsoluteCornerSize(0f);
		this.topRightSize=new AbsoluteCornerSize(0f);
		this.bottomRightSize=new AbsoluteCornerSize(0f);
		this.bottomLeftSize=new AbsoluteCornerSize(0f);

		//设置形状外边框的四条边
		this.topEdge=new EdgeTreatment();
		this.rightEdge=new EdgeTreatment();
		this.bottomEdge=new EdgeTreatment();
		this.leftEdge=new EdgeTreatment();
	}

	public static void validateCorner(CornerTreatment corner) {
		if (corner instanceof RoundedCornerTreatment) {return;}

		if (corner instanceof CutCornerTreatment) {
			return;
		}
	}

	/** 根据当前设置创建形状外框对象 */
	public ShapeAppearanceModel buildShape() {
		// A fresh builder is made on each call, so every model reflects the fields as they are at
		// that moment. setCornerSize assigns new size objects, so models built earlier keep their
		// old sizes.
		ShapeAppearanceModel.Builder sl=ShapeAppearanceModel.builder();

		//设置形状外边框的四个顶角
		sl.setTopLeftCorner((CornerTreatment)this.topLeftCorner);
		sl.setTopRightCorner((CornerTreatment)this.topRightCorner);
		sl.setBottomRightCorner((CornerTreatment)this.bottomRightCorner);
		sl.setBottomLeftCorner((CornerTreatment)this.bottomLeftCorner);
		
		//设置外边框每个顶角的边长
		sl.setTopLeftCornerSize((CornerSize)this.topLeftSize);
		sl.setTopRightCornerSize((CornerSize)this.topRightSize);
		sl.setBottomRightCornerSize((CornerSize)this.bottomRightSize);
		sl.setBottomLeftCornerSize((CornerSize)this.bottomLeftSize);

		//设置形状外边框的四条边
		sl.setTopEdge((EdgeTreatment)this.topEdge);
		sl.setRightEdge((EdgeTreatment)this.rightEdge);
		sl.setBottomEdge((EdgeTreatment)this.bottomEdge);
		sl.setLeftEdge((EdgeTreatment)this.leftEdge);

		return sl.build();
	}

    @Override
    public View getRoot() {
        return (CoordinatorLayout) topLeftCorner;
    }

	/** 设置各角的大小 */
	public void setCornerSize(float size){
		// Example: setCornerSize(8f) gives each corner an AbsoluteCornerSize of 8 px. The
		// treatments stay as they were, so the rounded corners become 8 px arcs on the next
		// buildShape.
		this.topLeftSize=new AbsoluteCornerSize(size);
		this.topRightSize=new AbsoluteCornerSize(size);
		this.bottomRightSize=new AbsoluteCornerSize(size);
		this.bottomLeftSize=new AbsoluteCornerSize(size);
	}

	/**
	 * Leaves all twelve fields null, so callers assign them before calling buildShape.
	 */
	public ShapeHolder(int i) {}
}
