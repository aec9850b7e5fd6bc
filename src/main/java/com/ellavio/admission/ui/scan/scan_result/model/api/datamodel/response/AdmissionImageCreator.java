package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdmissionImageCreator implements Parcelable.Creator<SubscriptionNew.AdmissionImage> {
    @Override
    public final SubscriptionNew.AdmissionImage createFromParcel(Parcel parcel) {
        // The byte array is read before the string, the reverse of the constructor order; the
        // writer must put the bytes first.
        byte[] bytes = parcel.createByteArray();
        String readString = parcel.readString();
        return new SubscriptionNew.AdmissionImage(bytes, readString);
    }

    @Override
    public final SubscriptionNew.AdmissionImage[] newArray(int i) {
        return new SubscriptionNew.AdmissionImage[i];
    }
}
