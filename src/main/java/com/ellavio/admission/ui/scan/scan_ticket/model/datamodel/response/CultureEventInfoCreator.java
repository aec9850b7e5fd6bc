package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class CultureEventInfoCreator implements Parcelable.Creator<DevaluateSubResultData.CultureEventInfo> {
    @Override
    public final DevaluateSubResultData.CultureEventInfo createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the first string written goes to the first
        // constructor parameter.
        return new DevaluateSubResultData.CultureEventInfo(parcel.readString(), parcel.readString());
    }

    @Override
    public final DevaluateSubResultData.CultureEventInfo[] newArray(int i) {
        return new DevaluateSubResultData.CultureEventInfo[i];
    }
}
