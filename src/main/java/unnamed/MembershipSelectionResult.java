/*
 * Value object that pairs a selection list with an activation flag, with equality, hashing and
 * text form covering both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipSelectionResult {
    public final boolean isActivateMembership;
    public final List selections;

    /**
     * The flag defaults to false here.
     */
    public MembershipSelectionResult(List selections) {
        this.selections = selections;
        this.isActivateMembership = false;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; otherwise the type must match, the selections must be equal by
        // Intrinsics.areEqual, and the flags must be the same.
        if (this != other) {
            return other instanceof MembershipSelectionResult
                    && Intrinsics.areEqual(this.selections, ((MembershipSelectionResult) other).selections)
                    && this.isActivateMembership == ((MembershipSelectionResult) other).isActivateMembership;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false, which keeps the hash
        // consistent with equals.
        return this.selections.hashCode() * 31 + (this.isActivateMembership ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MembershipSelectionResult(selections=" + this.selections + ", isActivateMembership=" + this.isActivateMembership + ")";
    }

    public MembershipSelectionResult(List selections, boolean isActivateMembership) {
        this.selections = selections;
        this.isActivateMembership = isActivateMembership;
    }
}
