/*
 * Rebuilds a TwoFAModel from a parcel: first the nested setup code through its own creator, then
 * three strings for the service context, two strings and an int flag. The reads must stay in the
 * writer's order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel

/** Reads a TwoFAModel in the order TwoFAModel.writeToParcel writes it. */
class TwoFAModelCreator : Parcelable.Creator<TwoFAModel> {
    /**
     * Null strings become empty here, and any nonzero int reads as true.
     */
    override fun createFromParcel(parcel: Parcel): TwoFAModel = TwoFAModel(
        Configure2FAResponse.Result.TwoFASetupCode.CREATOR.createFromParcel(parcel),
        ServiceContextRequest(parcel.readString(), parcel.readString(), parcel.readString()),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<TwoFAModel?> = arrayOfNulls(size)
}
