/*
 * Runs one database write for a profile on the connection passed to g, chosen by kind. Kind 0
 * tries the first write of upsertAdapter and, on a unique-constraint failure, falls back to its
 * second write, returning the row id or -1. Any other kind writes through profileAdapter and
 * returns ms3.a.
 */
package unnamed;

import android.database.SQLException;

import com.ellavio.admission.di.room.entity.ProfileEntity;

public final class ProfileWriteAction implements b61 {
    public final int kind;
    public final ProfileDao dao;
    public final ProfileEntity profile;

    public ProfileWriteAction(ProfileDao dao, ProfileEntity profile, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public final Object g(Object obj) {
        w13 connection = (w13) obj;
        switch (this.kind) {
            case 0:
                z60 upsertAdapter = this.dao.upsertAdapter;
                ProfileEntity profile = this.profile;
                long rowId;
                try {
                    rowId = ((we1) upsertAdapter.b).b(connection, profile);
                } catch (SQLException e) {
                    String message = e.getMessage();
                    // A failure with no message cannot be matched and is rethrown as is.
                    if (message == null) {
                        throw e;
                    }
                    // A unique constraint failure falls back to updating the existing row.
                    if (!ff3.o(message, "unique", true) && !ff3.o(message, "2067", false)
                            && !ff3.o(message, "1555", false)) {
                        // SQL errors that match none of the three patterns propagate unchanged.
                        throw e;
                    }
                    ((xe1) upsertAdapter.c).b(connection, profile);
                    // -1 is returned when the fallback write ran, as no new row id is known.
                    rowId = -1L;
                }
                return rowId;
            default:
                this.dao.profileAdapter.b(connection, this.profile);
                return ms3.a;
        }
    }
}
