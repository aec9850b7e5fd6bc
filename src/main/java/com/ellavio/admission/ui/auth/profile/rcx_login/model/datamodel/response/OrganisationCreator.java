/*
 * Rebuilds an Organisation from a flagged Address, three strings and a flagged Name. A flag of 0
 * gives null, and any other value makes the nested CREATOR read the object inline.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrganisationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The Address flag is read first and the Name flag last, so both nested objects must sit
        // at those positions in the parcel.
        return new EmployeesResponse.Employee.Organisation(
                (parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Organisation.Address.CREATOR.createFromParcel(parcel)),
                parcel.readString(), parcel.readString(), parcel.readString(),
                (parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Organisation.Name.CREATOR.createFromParcel(parcel))
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmployeesResponse.Employee.Organisation[i];
    }
}
