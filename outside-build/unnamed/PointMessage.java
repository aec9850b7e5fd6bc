package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

/**
 * A message holding two doubles, x and y, with one shared default instance that the static block
 * creates and passes to k.h.
 */
public final class PointMessage extends k implements MessageView {
    private static final PointMessage DEFAULT_INSTANCE;
    private int bitField0;
    private double xCoord_;
    private double yCoord_;
    /**
     * Starts at 2, a value no branch of m writes.
     */
    private byte memoizedIsInitialized = 2;

    static {
        PointMessage pointMessage = new PointMessage();
        DEFAULT_INSTANCE = pointMessage;
        k.h(PointMessage.class, pointMessage);
    }

    public static PointMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, k other) {
        // Operations are shifted down by one. 1 returns the memoized byte, 3 the schema, 4 a new
        // empty message, 5 a parser and 6 the default instance. Any other value, such as 2, stores
        // 1 when other is non-null and 0 when it is null, then returns null.
        int op = i - 1;
        if (op != 0) {
            int initialized = 1;
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        if (other == null) {
                            initialized = 0;
                        }
                        this.memoizedIsInitialized = (byte) initialized;
                        return null;
                    }
                    return new InstanceParser(DEFAULT_INSTANCE);
                }
                return new PointMessage();
            }
            return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }

    public final double getXCoord() {
        return this.xCoord_;
    }

    public final double getYCoord() {
        return this.yCoord_;
    }
}
