/*
 * Rebuilds a TwoFASetupCode from four strings read in order from a Parcel; newArray gives a typed
 * array of nulls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoFASetupCodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any string written as null comes back null here, since no flag precedes these reads.
        return new Configure2FAResponse.Result.TwoFASetupCode(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new Configure2FAResponse.Result.TwoFASetupCode[i];
    }
}
