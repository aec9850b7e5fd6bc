/*
 * Maps barcode ID ordinals to switch case numbers: AZTEC to 1, CODABAR to 2, all others to 0. A
 * constant missing at runtime is skipped through the caught NoSuchFieldError.
 */
package unnamed;

import com.datalogic.decode.BarcodeID;

public abstract class BarcodeIdOrdinalMap {
    public static final int[] $SwitchMap$com$datalogic$decode$BarcodeID;

    static {
        int[] ordinals = new int[BarcodeID.values().length];
        try {
            ordinals[BarcodeID.AZTEC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[BarcodeID.CODABAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$datalogic$decode$BarcodeID = ordinals;
    }
}
