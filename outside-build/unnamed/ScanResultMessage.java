/*
 * A message type built on k. Class loading creates the single default instance and passes it with
 * the class to k.h. m then answers numbered requests, returning that default, a builder over it, a
 * fresh instance, a schema or a marker byte.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class ScanResultMessage extends k implements MessageMarker {
    private static final ScanResultMessage DEFAULT_INSTANCE;
    private int zzd = 0;
    private Object zze;

    static {
        ScanResultMessage scanResultMessage = new ScanResultMessage();
        DEFAULT_INSTANCE = scanResultMessage;
        k.h(ScanResultMessage.class, scanResultMessage);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
    public final Object m(int i, k other) {
        // Codes are shifted down by one: 1 yields the byte 1, 3 the SchemaInfo, 4 a fresh
        // instance, 5 a builder over the default, 6 the default itself; 2 and every other code
        // yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema refers to the default instance and lists the three payload classes.
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryPayload.class, SecondaryPayload.class, TertiaryPayload.class});
            case 3:
                return new ScanResultMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
