package states;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * One State of a StateSet: its id, the constraint set it uses, and its Variants (other
 * constraint sets for given size regions).
 */
public final class LayoutState {
    public int id;
    public int constraintId = -1;
    public final ArrayList variants = new ArrayList();

    public LayoutState(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.State_android_id) {
                id = a.getResourceId(attr, id);
            } else if (attr == R.styleable.State_constraints) {
                constraintId = a.getResourceId(attr, constraintId);
            }
        }
        a.recycle();
    }
}
