/*
 * Message class holding barcode detection settings: two path values, a label and a text string,
 * min, max and center ratios, a threshold and a mode. At class load one default instance is
 * created and handed to the base class through h. newBuilder asks that default instance for a
 * builder through d(). The static setters store a path and mark it present in bitField0, and m
 * answers the base class's numbered requests.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class BarcodeDetectionSettings extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements ProtoMessage {
    private static final BarcodeDetectionSettings DEFAULT_INSTANCE;
    /**
     * Presence bits: setPrimaryPath sets bit value 2 and setSecondaryPath sets 8; no shown code
     * sets any other bit.
     */
    private int bitField0;
    private float centerRatio;
    private String label;
    private float maxRatio;
    private float minRatio;
    private int mode;
    private zzdf primaryPath;
    private zzdf secondaryPath;
    private String text;
    private float threshold;

    static {
        BarcodeDetectionSettings barcodeDetectSettings = new BarcodeDetectionSettings();
        DEFAULT_INSTANCE = barcodeDetectSettings;
        h(BarcodeDetectionSettings.class, barcodeDetectSettings);
    }

    public BarcodeDetectionSettings() {
        // Both paths start as the shared zzdf.b value and both strings as "", so no field is null
        // on a new instance.
        zzdf empty = zzdf.b;
        this.label = "";
        this.primaryPath = empty;
        this.text = "";
        this.secondaryPath = empty;
        // Defaults before any setter runs: min and max ratio 0.25, center 0.5, threshold 0.85,
        // mode 1.
        this.minRatio = 0.25f;
        this.maxRatio = 0.25f;
        this.centerRatio = 0.5f;
        this.threshold = 0.85f;
        this.mode = 1;
    }

    public static BarcodeDetectionSettingsBuilder newBuilder() {
        return (BarcodeDetectionSettingsBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setPrimaryPath(BarcodeDetectionSettings barcodeDetectSettings, zzdf path) {
        // getClass() throws NullPointerException on a null path before the presence bit is set, so
        // a null is never stored or marked present.
        path.getClass();
        barcodeDetectSettings.bitField0 |= 2;
        barcodeDetectSettings.primaryPath = path;
    }

    public static void setSecondaryPath(BarcodeDetectionSettings barcodeDetectSettings, zzdf path) {
        path.getClass();
        barcodeDetectSettings.bitField0 |= 8;
        barcodeDetectSettings.secondaryPath = path;
    }

    @Override
    public final Object m(int i, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k message) {
        // Dispatches on i - 1: i = 1 returns byte 1, i = 3 the schema info, i = 4 a fresh
        // instance, i = 5 a builder and i = 6 the default instance; i = 2 and every other value
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new BarcodeDetectionSettings();
            case 4:
                return new BarcodeDetectionSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
