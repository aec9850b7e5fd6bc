package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SubscriptionCreator implements Parcelable.Creator<SubscriptionNew> {
    @Override
    public final SubscriptionNew createFromParcel(Parcel parcel) {
        ArticleNew articleNew;
        PersonNew personNew;
        PriceGroupNew priceGroupNew;
        ArrayList arrayList;
        boolean z;
        // Fields are read in the exact order they were written, so any change here must be
        // mirrored on the writing side.
        String readString = parcel.readString();
        // An int of 0 marks a null nested object; any other value means the object follows inline.
        if (parcel.readInt() == 0) {
            articleNew = null;
        } else {
            articleNew = ArticleNew.CREATOR.createFromParcel(parcel);
        }
        String readString2 = parcel.readString();
        if (parcel.readInt() == 0) {
            personNew = null;
        } else {
            personNew = PersonNew.CREATOR.createFromParcel(parcel);
        }
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        long readLong = parcel.readLong();
        long readLong2 = parcel.readLong();
        boolean z2 = parcel.readInt() != 0;
        boolean z3 = parcel.readInt() != 0;
        if (parcel.readInt() == 0) {
            priceGroupNew = null;
        } else {
            priceGroupNew = PriceGroupNew.CREATOR.createFromParcel(parcel);
        }
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        String readString8 = parcel.readString();
        SubscriptionNew.AdmissionImage createFromParcel = parcel.readInt() == 0 ? null : SubscriptionNew.AdmissionImage.CREATOR.createFromParcel(parcel);
        // A nullable Boolean takes two ints, a presence flag and then the value: 0 gives null, and
        // 1 followed by 0 gives false.
        Boolean bool = null;
        if (parcel.readInt() != 0) {
            bool = Boolean.valueOf(parcel.readInt() != 0);
        }
        // The list is a count followed by that many ints. A count of 0 gives an empty list, and a
        // negative count makes the ArrayList constructor throw.
        int readInt = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList2.add(Integer.valueOf(parcel.readInt()));
        }
        // This field goes through Java serialization, so ExpositionDetailsNew must stay
        // Serializable.
        ExpositionDetailsNew readSerializable = (ExpositionDetailsNew) parcel.readSerializable();
        int readInt2 = parcel.readInt();
        ArrayList arrayList3 = new ArrayList(readInt2);
        for (int i2 = 0; i2 != readInt2; i2++) {
            // Person cards carry no null flag, so every entry must be present.
            arrayList3.add(PersonCardNew.CREATOR.createFromParcel(parcel));
        }
        // The last boolean is stored as an int, and any nonzero value means true.
        if (parcel.readInt() != 0) {
            arrayList = arrayList3;
            z = true;
        } else {
            arrayList = arrayList3;
            z = false;
        }
        String readString9 = parcel.readString();
        return new SubscriptionNew(readString, articleNew, readString2, personNew, readString3, readString4, readLong, readLong2, z2, z3, priceGroupNew, readString5, readString6, readString7, readString8, createFromParcel, bool, arrayList2, readSerializable, arrayList, z, readString9);
    }

    @Override
    public final SubscriptionNew[] newArray(int i) {
        return new SubscriptionNew[i];
    }
}
