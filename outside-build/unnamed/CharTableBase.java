/*
 * Loading the class fills a 4341-char table through TableLoader, then derives state from seed.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public abstract class CharTableBase extends AbstractTables {

    public static int seed = 1;

    public static int state;

    static {

        CharTableBase.fillBuffer();
        // Results of these calls are not used
        View.combineMeasuredStates(0, 0);
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0', 0);
        int next = seed + 3;
        state = next % 128;
        // throw null raises a NullPointerException when next is odd; with seed 1, next is 4,
        // giving state 4 and no throw.
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static void fillBuffer() {
        String str = "";
        String encoding = "ISO-8859-1";
        char[] keyTable = new char[4341];
        int begin = 0;
        // end spans the whole keyTable length.
        int end = begin + 4341;
        TableLoader.loadTable(str, encoding, keyTable, begin, end);
    }
}
