/*
 * Holds a minimum and a maximum age in seconds. The no-argument form defaults to 60 seconds and
 * 43200 seconds (12 hours). The copy constructor copies both values.
 */
package unnamed;

public final class CacheDuration {
    public long maxAgeSeconds;
    public final long minAgeSeconds;

    /**
     * The int argument is ignored.
     */
    public CacheDuration(int i, long j, long j2) {
        this.minAgeSeconds = j;
        this.maxAgeSeconds = j2;
    }

    public CacheDuration() {
        this.minAgeSeconds = 60L;
        this.maxAgeSeconds = 43200L;
    }

    public CacheDuration(CacheDuration cacheDuration) {
        this.minAgeSeconds = cacheDuration.minAgeSeconds;
        this.maxAgeSeconds = cacheDuration.maxAgeSeconds;
    }
}
