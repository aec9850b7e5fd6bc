package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhp}.
 */
public final class DatastoreTypeEncoder {
    public static final DatastoreTypeEncoder INSTANCE = new DatastoreTypeEncoder();
}
