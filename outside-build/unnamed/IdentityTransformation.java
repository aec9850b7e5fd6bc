/*
 * Transformation that changes nothing: transform hands back the same resource whatever width and
 * height are requested, and it adds nothing to the disk cache key digest.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();



    @Override
    public final void updateDiskCacheKey( MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public final ResourceHandle transform(
             Context context,  ResourceHandle resource, int outWidth, int outHeight) {
        return resource;
    }
}
