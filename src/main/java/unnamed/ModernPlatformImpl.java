package unnamed;

/**
 * Platform implementation used from API level 24; no member is used.
 */
public class ModernPlatformImpl {
}
