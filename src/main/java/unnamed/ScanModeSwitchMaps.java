/*
 * Static lookup table that gives ScanMode positions 0, 1 and 2 the labels 1, 2 and 3. The array is
 * sized to the enum, and any later slot stays 0.
 */
package unnamed;

import com.ellavio.admission.barcode.ScannerType;
import com.ellavio.admission.googlevision.ScanMode;

public abstract class ScanModeSwitchMaps {
    public static final int[] $SwitchMap$com$ellavio$admission$googlevision$ScanMode;

    static {
        // ScanMode needs at least three constants. An index past the array end throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch, and
        // class initialization then fails.
        int[] scanModeMap = new int[ScanMode.values().length];
        try {
            scanModeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scanModeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scanModeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ellavio$admission$googlevision$ScanMode = scanModeMap;
        // The scanner type table is filled but not kept.
        int[] scannerTypeMap = new int[ScannerType.values().length];
        try {
            // Positions 0 to 5 get labels 1 to 6, so ScannerType likewise needs at least six
            // constants.
            scannerTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scannerTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scannerTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scannerTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            scannerTypeMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            scannerTypeMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
