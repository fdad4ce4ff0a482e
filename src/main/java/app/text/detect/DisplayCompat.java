/*
 * Looks up Display.getSize(Point) once by reflection when the class loads. getSizeMethod stays
 * null when either getSize or getRotation is absent. EMPTY_ARGS is an empty argument array.
 */
package app.text.detect;

import android.graphics.Point;
import android.view.Display;

import java.lang.reflect.Method;

public abstract class DisplayCompat {
    public static final Object[] EMPTY_ARGS = new Object[0];
    public static final Method getSizeMethod;

    static {
        Method method;
        try {
            Display.class.getMethod("getRotation");
            method = Display.class.getMethod("getSize", Point.class);
        } catch (NoSuchMethodException unused) {
            method = null;
        }
        getSizeMethod = method;
    }
}
