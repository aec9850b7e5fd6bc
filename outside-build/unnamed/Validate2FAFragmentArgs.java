/*
 * Carries the one required navigation argument, a TwoFAModel read from a Bundle under the key
 * twoFAModel, with equality and hashing based on that model and a readable string form.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel;

import java.io.Serializable;

public final class Validate2FAFragmentArgs implements NavigationArgs {
    public final TwoFAModel twoFAModel;

    /**
     * The constructor accepts null, but equals and hashCode dereference the model, so callers must
     * pass a non-null one.
     */
    public Validate2FAFragmentArgs(TwoFAModel twoFA) {
        this.twoFAModel = twoFA;
    }

    public static final Validate2FAFragmentArgs fromBundle(Bundle bundle) {
        TwoFAModel twoFAModel;
        bundle.getClass();
        // Setting this class's loader lets the Bundle unmarshal the app's own model class, which
        // the Bundle's default loader may not find.
        bundle.setClassLoader(Validate2FAFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value are both reported through
        // ArgumentChecks.fail, and null is returned if that call returns. A null bundle throws
        // NullPointerException at getClass before this.
        if (bundle.containsKey("twoFAModel")) {
            if (!Parcelable.class.isAssignableFrom(TwoFAModel.class) && !Serializable.class.isAssignableFrom(TwoFAModel.class)) {
                Failures.unsupported(TwoFAModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            twoFAModel = (TwoFAModel) bundle.get("twoFAModel");
            if (twoFAModel != null) {
                return new Validate2FAFragmentArgs(twoFAModel);
            }
            ArgumentChecks.fail("Argument \"twoFAModel\" is marked as non-null but was passed a null value.");
            return null;
        }
        ArgumentChecks.fail("Required argument \"twoFAModel\" is missing and does not have an android:defaultValue");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Validate2FAFragmentArgs) {
                Validate2FAFragmentArgs validate2FAFragmentArgs = (Validate2FAFragmentArgs) obj;
                if (this.twoFAModel.equals(validate2FAFragmentArgs.twoFAModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.twoFAModel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Validate2FAFragmentArgs(twoFAModel=");
        builder.append(this.twoFAModel);
        builder.append(")");
        return builder.toString();
    }
}
