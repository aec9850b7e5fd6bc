/*
 * Holds two shared zero-length byte arrays for subclasses of CardSession2. The arrays are set in a
 * one-time static initialiser, and initTables runs before they are assigned.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class AbstractTables extends CardSession2 {
    public static final byte[] EMPTY_A;
    public static final byte[] EMPTY_B;

    /**
     * Passes StringDecoder2.decode a fresh 1183-element char buffer, with offset 0 and length
     * 1183, and asks for ISO-8859-1.
     */
    public static void initTables() {
        StringDecoder2.decode("", "ISO-8859-1", new char[1183], 0, 1183);
    }

    static {
        initTables();
        ViewConfiguration.getScrollFriction();
        KeyEvent.keyCodeFromString("");
        ExpandableListView.getPackedPositionForChild(0, 0);
        Color.rgb(0, 0, 0);
        PointF.length(0.0f, 0.0f);
        ViewConfiguration.getScrollFriction();
        // Each array is a separate zero-length instance, so EMPTY_A == EMPTY_B is false even
        // though both are empty.
        EMPTY_A = new byte[]{};
        EMPTY_B = new byte[]{};
        if ((1 + 19) % 2 != 0) {
            throw null;
        }
    }
}
