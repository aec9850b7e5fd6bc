package unnamed;

/**
 * Reads one measurement flag; the SslPlatform kind picks which flag.
 */
public interface FlagSupplier {
    Object readFlag();
}
