package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkh}.
 */
public final class SchedulerFactoryEncoder {
    public static final SchedulerFactoryEncoder INSTANCE = new SchedulerFactoryEncoder();
}
