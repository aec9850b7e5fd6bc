package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Runs one query against a content provider.
 */
public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
