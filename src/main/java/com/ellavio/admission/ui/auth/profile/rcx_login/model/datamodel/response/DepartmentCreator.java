/*
 * Rebuilds a Department from three strings read in order from a Parcel; newArray gives a typed
 * array of nulls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class DepartmentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the order in which the three strings were written.
        return new EmployeesResponse.Employee.Department(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmployeesResponse.Employee.Department[i];
    }
}
