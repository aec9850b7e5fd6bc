/*
 * Rebuilds an organisation Name from four strings read in order from a Parcel; newArray gives a
 * typed array of nulls.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrganisationNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This nested Name is read inline by OrganisationCreator after its flag.
        return new EmployeesResponse.Employee.Organisation.Name(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmployeesResponse.Employee.Organisation.Name[i];
    }
}
