/*
 * Loading this class registers a payload encoder, and every encode call throws the failure that
 * EncodingFailures builds for the value.
 */
package unnamed;

public final class ThrowingInvokerAlt implements ValueEncoder {
    public static final ThrowingInvokerAlt INSTANCE = new ThrowingInvokerAlt();

    static {
        EncoderRegistry.build(EncoderRegistry.register(EncodedPayload.class, new PayloadEncoder(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingFailures.noEncoderFor(value);
    }
}
