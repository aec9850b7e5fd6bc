/*
 * Bitmap pool key that compares bitmaps by size and config. Instances are mutable and go back to
 * their pool through a().
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements xk2 {
    public final n02 pool;
    /**
     * Mutable, so changing size or config while the key sits in a hashed collection changes its
     * hash and breaks lookups.
     */
    public int size;
    public Bitmap.Config config;

    @Override
    public void a() {
        pool.d1(this);
    }

    public BitmapPoolKey(n02 pool) {
        this.pool = pool;
    }

    @Override
    public final boolean equals(Object other) {
        var matches = true;
        if ((other instanceof BitmapPoolKey)) {
            var bitmapPoolKey = (BitmapPoolKey) other;
            // Two keys are equal only when sizes match and configs compare equal.
            if ((this.size != bitmapPoolKey.size) || (!Equality.areEqual(this.config, bitmapPoolKey.config))) {
                matches = false;
            }
        } else {
            return false;
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        // For example, size 100 with a null config hashes to 3100.
        var result = this.size * 31;
        var config = this.config;
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapStrings.describe(size, config);
    }
}
