/*
 * Carries a 2FA setup code, service context, employee id, username and login-origin flag as one
 * Parcelable, written by writeToParcel and rebuilt through CREATOR.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse

import unnamed.TwoFAModelCreator

data class TwoFAModel(
    val twoFASetupCode: Configure2FAResponse.Result.TwoFASetupCode,
    val rcxModel: ServiceContextRequest,
    val employeeId: String,
    val username: String,
    val isFromLogin: Boolean
) : Parcelable {
    companion object {
        /**
         * Android looks up CREATOR as a static field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFAModel> = TwoFAModelCreator()
    }

    override fun describeContents() = 0

    /**
     * The write order is fixed: setup code, service context, two strings, then flag; reading must
     * follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        twoFASetupCode.writeToParcel(this, flags)
        rcxModel.writeToParcel(this, flags)
        writeString(employeeId)
        writeString(username)
        // The flag is stored as an int, with true as 1 and false as 0.
        writeInt(if(isFromLogin) 1 else 0)
    }
}
