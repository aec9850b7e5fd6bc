package unnamed;

/**
 * Loads models through the given platform.
 */
public class CachedLoader implements DataLoader {
    public final int kind;
    public final SslPlatform platform;

    public CachedLoader(int kind, SslPlatform platform) {
        this.kind = kind;
        this.platform = platform;
    }
}
