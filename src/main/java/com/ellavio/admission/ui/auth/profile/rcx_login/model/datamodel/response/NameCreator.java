/*
 * Rebuilds a Name from four strings read in order from a Parcel; newArray gives a typed array of
 * nulls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The four strings map to the constructor parameters in read order.
        return new EmployeesResponse.Employee.Name(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmployeesResponse.Employee.Name[i];
    }
}
