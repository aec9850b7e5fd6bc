/*
 * Encoder whose encode always throws the failure built for the value; loading the class also
 * registers a payload encoder.
 */
package unnamed;

public final class ThrowingInvoker implements ValueEncoder {
    public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

    static {
        EncoderRegistry.build(EncoderRegistry.register(EncodedPayload.class, new PayloadEncoder(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw EncodingFailures.noEncoderFor(value);
    }
}
