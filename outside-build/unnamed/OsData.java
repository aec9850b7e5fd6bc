/*
 * Value object that records whether the device is rooted. The OS release and codename are read
 * from the platform build constants each time, not stored. The constructor refuses to build if
 * either constant is null.
 */
package unnamed;

import android.os.Build;

public final class OsData {
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            NullChecks.fail("Null osRelease");
            throw null;
        }
        if (osCodeName == null) {
            NullChecks.fail("Null osCodeName");
            throw null;
        }
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData other = (OsData) obj;
            Build.VERSION.RELEASE.equals(Build.VERSION.RELEASE);
            if (Build.VERSION.CODENAME.equals(Build.VERSION.CODENAME) && this.isRooted == other.isRooted) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual value-class hash pattern: 1231 or 1237 for the boolean, mixed with the
        // release and codename hashes through the 1000003 multiplier.
        return (this.isRooted ? 1231 : 1237) ^ ((((Build.VERSION.RELEASE.hashCode() ^ 1000003) * 1000003) ^ Build.VERSION.CODENAME.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + Build.VERSION.RELEASE + ", osCodeName=" + Build.VERSION.CODENAME + ", isRooted="
                + this.isRooted + "}";
    }
}
