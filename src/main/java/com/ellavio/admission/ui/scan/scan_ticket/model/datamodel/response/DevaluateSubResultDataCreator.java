package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew;

import java.util.ArrayList;

public final class DevaluateSubResultDataCreator implements Parcelable.Creator<DevaluateSubResultData> {
    @Override
    public final DevaluateSubResultData createFromParcel(Parcel parcel) {
        SubscriptionNew subscriptionNew;
        // The optional Integer is a presence flag followed by the value only when the flag is
        // nonzero.
        Integer num = null;
        if (parcel.readInt() != 0) {
            num = Integer.valueOf(parcel.readInt());
        }
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        // Each subscription has its own null flag, so the resulting list can hold null entries.
        for (int i = 0; i != readInt; i++) {
            if (parcel.readInt() == 0) {
                subscriptionNew = null;
            } else {
                subscriptionNew = SubscriptionNew.CREATOR.createFromParcel(parcel);
            }
            arrayList.add(subscriptionNew);
        }
        DevaluateSubResultData.CultureEventInfo cultureEventInfo = parcel.readInt() == 0 ? null : DevaluateSubResultData.CultureEventInfo.CREATOR.createFromParcel(parcel);
        int readInt2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt2);
        for (int i2 = 0; i2 != readInt2; i2++) {
            // These entries carry no null flag, so none are null.
            arrayList2.add(SubscriptionWithInvalidityReasonsNew.CREATOR.createFromParcel(parcel));
        }
        return new DevaluateSubResultData(num, readString, arrayList, cultureEventInfo, arrayList2);
    }

    @Override
    public final DevaluateSubResultData[] newArray(int i) {
        return new DevaluateSubResultData[i];
    }
}
