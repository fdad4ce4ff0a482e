package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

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
		this.topLeftCorner=new o3.k_2();
		this.topRightCorner=new o3.k_2();
		this.bottomRightCorner=new o3.k_2();
		this.bottomLeftCorner=new o3.k_2();

		//设置外边框每个顶角的边长
		this.topLeftSize=new o3.a_2(0f);
		this.topRightSize=new o3.a_2(0f);
		this.bottomRightSize=new o3.a_2(0f);
		this.bottomLeftSize=new o3.a_2(0f);

		//设置形状外边框的四条边
		this.topEdge=new o3.e_2(0);
		this.rightEdge=new o3.e_2(0);
		this.bottomEdge=new o3.e_2(0);
		this.leftEdge=new o3.e_2(0);
	}

	public static void validateCorner(l3.d_2 corner) {
		if (corner instanceof o3.k_2) {return;}

		if (corner instanceof o3.d_2) {
			return;
		}
	}

	/** 根据当前设置创建形状外框对象 */
	public o3.l_2 buildShape() {
		// The fields are public Object, so anything stored in them must cast to these targets, or
		// this throws ClassCastException. References are assigned, not copied, so each built shape
		// shares this holder's objects.
		o3.l_2 sl=new o3.l_2(0);

		//设置形状外边框的四个顶角
		sl.a=(l3.d_2)this.topLeftCorner;
		sl.b=(l3.d_2)this.topRightCorner;
		sl.c=(l3.d_2)this.bottomRightCorner;
		sl.d=(l3.d_2)this.bottomLeftCorner;
		
		//设置外边框每个顶角的边长
		sl.e=(o3.c_2)this.topLeftSize;
		sl.f=(o3.c_2)this.topRightSize;
		sl.g=(o3.c_2)this.bottomRightSize;
		sl.h=(o3.c_2)this.bottomLeftSize;

		//设置形状外边框的四条边
		sl.i=(o3.e_2)this.topEdge;
		sl.j=(o3.e_2)this.rightEdge;
		sl.k=(o3.e_2)this.bottomEdge;
		sl.l=(o3.e_2)this.leftEdge;

		return sl;
	}

    @Override
    public View getRoot() {
        // Returns topLeftCorner cast to CoordinatorLayout, and any other stored type throws
        // ClassCastException.
        return (CoordinatorLayout) topLeftCorner;
    }

	/** 设置各角的大小 */
	public void setCornerSize(float size){
		// Replaces all four sizes with new objects of one size, e.g. 8f gives every corner size 8.
		// Corners and edges stay unchanged.
		this.topLeftSize=new o3.a_2(size);
		this.topRightSize=new o3.a_2(size);
		this.bottomRightSize=new o3.a_2(size);
		this.bottomLeftSize=new o3.a_2(size);
	}

	/**
	 * Leaves every field null, so buildShape copies nulls and getRoot returns null.
	 */
	public ShapeHolder(int i) {}
}
