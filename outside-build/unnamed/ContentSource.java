package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries the media store's thumbnail for a video (Glide's thumbnail query).
 */
public interface ContentSource {
    Cursor queryVideoThumbnail(Uri uri);
}
