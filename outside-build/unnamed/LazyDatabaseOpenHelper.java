/*
 * Implements SupportSQLiteOpenHelper by forwarding to a framework helper that is created lazily in
 * delegate. Only getReadableDatabase and getWritableDatabase force it into existence. close and
 * setWriteAheadLoggingEnabled touch it only if it already exists, so neither ever creates it.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class LazyDatabaseOpenHelper implements SupportSQLiteOpenHelper {

    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    /**
     * Holds the last flag passed to setWriteAheadLoggingEnabled, recorded even while the helper
     * does not exist yet.
     */
    public boolean writeAheadLogging;
    public final HasValue delegate;

    public LazyDatabaseOpenHelper(Context context, String name, OpenHelperCallback callback) {
        // Throws NullPointerException right away on a null callback instead of later, when the
        // helper is built.
        callback.getClass();

        this.context = context;
        this.name = name;
        this.callback = callback;
        this.delegate = kotlin.a.a(new SwitchTask(8, this));
    }

    @Override
    public final void close() {
        HasValue lazy = this.delegate;

        // Closing before any database was requested does nothing, instead of creating a helper
        // only to close it.
        if (lazy.isInitialized()) {
            androidx.sqlite.db.framework.a frameworkSQLiteOpenHelper = (androidx.sqlite.db.framework.a) lazy.getValue();
            frameworkSQLiteOpenHelper.close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.name;
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        androidx.sqlite.db.framework.a frameworkSQLiteOpenHelper = (androidx.sqlite.db.framework.a) this.delegate.getValue();
        // e(false) asks the helper for a readable database and e(true) for a writable one; the
        // first such call creates the helper.
        return frameworkSQLiteOpenHelper.e(false);
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        androidx.sqlite.db.framework.a frameworkSQLiteOpenHelper = (androidx.sqlite.db.framework.a) this.delegate.getValue();
        return frameworkSQLiteOpenHelper.e(true);
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        HasValue lazy = this.delegate;

        if (lazy.isInitialized()) {
            androidx.sqlite.db.framework.a frameworkSQLiteOpenHelper = (androidx.sqlite.db.framework.a) lazy.getValue();
            frameworkSQLiteOpenHelper.setWriteAheadLoggingEnabled(z);
        }

        this.writeAheadLogging = z;
    }
}
