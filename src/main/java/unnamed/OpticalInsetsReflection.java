/*
 * Looks up, once at class load, reflective handles for Drawable.getOpticalInsets() and the public
 * left, top, right and bottom fields of android.graphics.Insets, exposing them as static fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds only static members and is used through its fields.
 */
public abstract class OpticalInsetsReflection {
    /**
     * All five handles are null whenever opticalInsetsAvailable is false, so callers must check
     * that flag before invoking or reading them.
     */
    public static Method getOpticalInsetsMethod;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;
    public static boolean opticalInsetsAvailable;

    // Either every reflective handle is found or none is kept.
    static {
        boolean z = false;
        Method method = null;
        Field field = null;
        Field field2 = null;
        Field field3 = null;
        Field field4 = null;
        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            Field fieldLeft = insetsClass.getField("left");
            Field fieldTop = insetsClass.getField("top");
            Field fieldRight = insetsClass.getField("right");
            Field fieldBottom = insetsClass.getField("bottom");
            field = fieldLeft;
            field2 = fieldTop;
            field3 = fieldRight;
            // The success flag is set only after this last lookup succeeds; any failed lookup
            // jumps to the catch with z still false.
            method = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            z = true;
            field4 = fieldBottom;
        } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException e) {
            // not available on this platform
        }
        if (z) {
            getOpticalInsetsMethod = method;
            leftField = field;
            topField = field2;
            rightField = field3;
            bottomField = field4;
            opticalInsetsAvailable = true;
        } else {
        getOpticalInsetsMethod = null;
        leftField = null;
        topField = null;
        rightField = null;
        bottomField = null;
        opticalInsetsAvailable = false;
        }
    }
}
