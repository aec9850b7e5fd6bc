/*
 * A navigation action value that carries a profile id and an edit flag, with isFromLogin fixed to
 * false. a() builds the argument Bundle and b() gives the action's resource id. equals and
 * hashCode compare only the two stored fields, which is consistent because the third value is
 * constant.
 */
package unnamed;

import android.os.Bundle;

import com.ellavio.admission.R;

public final class SelectProfileToProfileAction implements ga2 {
    public final long profileId;
    public final boolean isEdit;

    public SelectProfileToProfileAction(long profileId, boolean isEdit) {
        this.profileId = profileId;
        this.isEdit = isEdit;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // These keys must match the ones the destination reads from its arguments.
        bundle.putLong("profile_id", this.profileId);
        bundle.putBoolean("is_edit", this.isEdit);
        bundle.putBoolean("is_from_login", false);
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.action_selectProfileFragment_to_nav_graph_profile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectProfileToProfileAction)) {
            return false;
        }
        SelectProfileToProfileAction that = (SelectProfileToProfileAction) obj;
        return this.profileId == that.profileId && this.isEdit == that.isEdit;
    }

    @Override
    public final int hashCode() {
        long profileId = this.profileId;
        int hash = (int) (profileId ^ (profileId >>> 32));
        // This mirrors Long.hashCode, and Boolean.hashCode, which gives 1231 for true and 1237 for
        // false. The trailing 1237 stands for the constant false isFromLogin. For example,
        // profileId 5 with isEdit true gives 5, then 5*31+1231=1386, then 1386*31+1237=44203.
        return (((hash * 31) + (this.isEdit ? 1231 : 1237)) * 31) + 1237;
    }

    @Override
    public final String toString() {
        return "ActionSelectProfileFragmentToNavGraphProfile(profileId=" + this.profileId + ", isEdit=" + this.isEdit + ", isFromLogin=false)";
    }
}
