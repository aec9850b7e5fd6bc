package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons;

/**
 * Shared Parcelable.Creator chosen by kind. Kind 1 reads an InvalidReasons the way its
 * writeToParcel wrote it: message id, code, then the enabled flag.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalArgumentException("unknown parcel kind " + kind);
        }
        parcel.readInt();
        InvalidReasons reason = InvalidReasons.getInvalidReasonForId(parcel.readInt());
        boolean enabled = parcel.readByte() != 0;
        if (reason != null) {
            reason.enabled = enabled;
        }
        return reason;
    }

    @Override
    public Object[] newArray(int size) {
        return new InvalidReasons[size];
    }
}
