/*
 * Rebuilds a Credential from a Parcel by reading two strings in order; newArray gives a typed
 * array of nulls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EmployeesResponse.Employee.Credential(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        // A negative size throws NegativeArraySizeException.
        return new EmployeesResponse.Employee.Credential[i];
    }
}
