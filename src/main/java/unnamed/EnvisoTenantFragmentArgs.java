/*
 * Navigation arguments for a tenant picker, holding a required non-null tenant array and a
 * required selected tenant id that fromBundle reads from a Bundle. A missing or null required
 * value is logged through ErrorLogger and yields null instead of an instance. equals, hashCode and
 * toString give value-style behaviour over the two fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoWebLoginResponse;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EnvisoTenantFragmentArgs implements NavArgs {
   public final EnvisoWebLoginResponse.Tenant[] tenants;
   /**
    * May be null when the bundle maps the key to a null string; only tenants is checked for null.
    */
   public final String selectedTenantId;

    public EnvisoTenantFragmentArgs(EnvisoWebLoginResponse.Tenant[] tenants, String selectedTenantId) {

        this.tenants = tenants;
        this.selectedTenantId = selectedTenantId;
    }

    public static final EnvisoTenantFragmentArgs fromBundle(Bundle bundle) {
        // Throws NullPointerException at once if bundle is null.
        bundle.getClass();
        // The Tenant parcelables must be unmarshalled with the app's class loader, so it is set
        // before getParcelableArray reads them.
        bundle.setClassLoader(EnvisoTenantFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tenants")) {
            EnvisoWebLoginResponse.Tenant[] tenantArr = null;
            Parcelable[] parcelableArray = bundle.getParcelableArray("tenants");
            if (parcelableArray != null) {
                ArrayList<EnvisoWebLoginResponse.Tenant> tenantList = new ArrayList<>(parcelableArray.length);
                for (Parcelable item : parcelableArray) {
                    // A null element throws NullPointerException before the cast, and a non-Tenant
                    // element fails the cast with ClassCastException.
                    item.getClass();
                    tenantList.add((EnvisoWebLoginResponse.Tenant) item);
                }
                tenantArr = tenantList.toArray(new EnvisoWebLoginResponse.Tenant[0]);
            }
            // Checks run in order: tenants key present, tenants non-null, then selectedTenantId
            // key present. The first failure logs its message and returns null.
            if (tenantArr != null) {
                if (bundle.containsKey("selectedTenantId")) {
                    return new EnvisoTenantFragmentArgs(tenantArr, bundle.getString("selectedTenantId"));
                }
                ErrorLogger.log("Required argument \"selectedTenantId\" is missing and does not have an android:defaultValue");
                return null;
            }
            ErrorLogger.log("Argument \"tenants\" is marked as non-null but was passed a null value.");
            return null;
        }
        ErrorLogger.log("Required argument \"tenants\" is missing and does not have an android:defaultValue");
        return null;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnvisoTenantFragmentArgs)) {
            return false;
        }
        EnvisoTenantFragmentArgs other = (EnvisoTenantFragmentArgs) obj;
        // Array equals compares references, so two instances are equal only when they share the
        // same tenants array, while hashCode hashes the array contents.
        if (!this.tenants.equals(other.tenants)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedTenantId, other.selectedTenantId);
    }


    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.tenants);
        return (result * 31) + (this.selectedTenantId == null ? 0 : this.selectedTenantId.hashCode());
    }


    @Override
    public final String toString() {
        return "EnvisoTenantFragmentArgs(tenants=" + Arrays.toString(this.tenants) + ", selectedTenantId=" + this.selectedTenantId + ")";
    }
}
