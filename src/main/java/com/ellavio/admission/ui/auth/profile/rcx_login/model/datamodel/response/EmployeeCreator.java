/*
 * Fields are read strictly in sequence. A nullable field is preceded by an int flag, where 0 means
 * null and consumes only that int. A nested object is read inline by its own CREATOR from the same
 * parcel. Strings are read directly with no flag.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Восстанавливает сотрудника из Parcel
 *
 * Restores an employee from a Parcel
 */
public final class EmployeeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the constructor's parameter order is the
        // parcel order. A nullable Boolean costs two ints, so 1 then 0 gives FALSE, while a single
        // 0 gives null. The one nullable Integer follows the same flag-then-value rule. The
        // second-to-last value is a plain boolean with no flag, so it is never null. Moving any
        // read shifts every field after it.
        return new EmployeesResponse.Employee(
                parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Address.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Credential.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Department.CREATOR.createFromParcel(parcel),
                parcel.readString(), parcel.readString(),
                (parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Function.CREATOR.createFromParcel(parcel)),
                (parcel.readInt() == 0 ? null : parcel.readInt()), parcel.readString(),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0), parcel.readString(),
                (parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Name.CREATOR.createFromParcel(parcel)),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : EmployeesResponse.Employee.Organisation.CREATOR.createFromParcel(parcel)),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() == 0 ? null : parcel.readInt() != 0),
                (parcel.readInt() != 0), parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an Employee array of the given size with all slots null.
        return new EmployeesResponse.Employee[i];
    }
}
