/*
 * Holds one public HashMap that the constructor creates empty; every sizeHint value, 1 or any
 * other, builds the same default map.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public static final DefaultProvider sharedInstance = new DefaultProvider(1);
    public final HashMap map;

    public MapHolder(int sizeHint) {

        switch (sizeHint) {
            case 1:
                map = new HashMap<>();
                break;
            default:
                map = new HashMap<>();
                break;
        }
    }
}
