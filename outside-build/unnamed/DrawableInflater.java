/*
 * Creates a Drawable from an XML element by one of four strategies, chosen by the kind fixed at
 * construction: instantiating the element's class attribute by name, delegating to
 * XmlDrawableFactory, inflating a ContextBoundDrawable, or inflating an XmlInflatedDrawable. Each
 * strategy catches its exceptions and returns null, so callers must treat null as failure.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class DrawableInflater {
    public final int kind;

    public DrawableInflater(int i) {
        this.kind = i;
    }

    public final Drawable inflate(Context context, XmlResourceParser xmlPullParser,
            AttributeSet attributeSet, Resources.Theme theme) {
        // Kinds 0, 1 and 2 have their own cases; every other value, negative ones included, falls
        // to the XmlInflatedDrawable strategy.
        switch (kind) {
            case 0: {
                Drawable drawable = null;
                String className = attributeSet.getClassAttribute();
                if (className != null) {
                    try {
                        // The class is loaded through this class's own loader, must extend
                        // Drawable and needs a no-argument constructor; a missing class attribute
                        // or any failure along the way leaves drawable null.
                        Drawable created = DrawableInflater.class
                                .getClassLoader()
                                .loadClass(className).asSubclass(Drawable.class)
                                .getDeclaredConstructor()
                                .newInstance();
                        DrawableInflation.inflate(created, context.getResources(), xmlPullParser, attributeSet, theme);
                        // Assigned only after inflation succeeds, so a half-inflated instance is
                        // never returned.
                        drawable = created;
                    } catch (Exception ignored) {
                    }
                }
                return drawable;
            }

            case 1:
                try {
                    return XmlDrawableFactory.createFromXml(context,
                            context.getResources(), xmlPullParser, attributeSet, theme);
                } catch (Exception ignored) {
                    return null;
                }

            case 2:
                try {
                    Resources resources = context.getResources();
                    ContextBoundDrawable d = new ContextBoundDrawable(context, 0);
                    d.inflate(resources, xmlPullParser, attributeSet, theme);
                    return d;
                } catch (Exception ignored) {
                    return null;
                }

            default:
                try {
                    XmlInflatedDrawable drawable = new XmlInflatedDrawable();
                    drawable.inflate(context.getResources(), xmlPullParser, attributeSet, theme);
                    return drawable;
                } catch (Exception e) {
                    return null;
                }
        }
    }
}
