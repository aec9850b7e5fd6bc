/*
 * Resolves which profile to load and records whether the caller picked a different one.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

internal fun ProfileLoginViewModel.applySelectedProfile(selectedProfileId: Long?) {
    val currentSelectedProfile = _profileLiveData.value
    // A null selection never counts as a change, even when no profile is current.
    isProfileChanged = selectedProfileId != null && selectedProfileId != currentSelectedProfile?._id
    val profileId = selectedProfileId ?: currentSelectedProfile?._id ?: getDefaultProfile()
    setProfile(profileId, currentSelectedProfile?.rcxWebServiceUrl)
}
