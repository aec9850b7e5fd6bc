/*
 * Immutable CountedEntry value holding a single int count: two instances are equal exactly when
 * their counts match, hashCode is the count itself, and toString gives text such as
 * EntriesDeducted(count=3).
 */
package unnamed;

public final class EntriesDeducted implements CountedEntry {
    public final int count;

    public EntriesDeducted(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntriesDeducted)) {
            return false;
        }
        return this.count == ((EntriesDeducted) obj).count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return "EntriesDeducted(count=" + this.count + ")";
    }
}
