/*
 * Looks up the subscriptions for a scanned person card and publishes the result as LiveData. When
 * created, it starts loading the logged-in profile into profile. callFindSubscription then reads
 * that profile to build the criteria, the service context and an optional reader id, and wraps
 * them in a FindSubscriptionsRequestNew. It collects the repository's flow and sends each state to
 * the inherited loading or toast LiveData, or to getFindSubscriptionResponse.
 */
package com.ellavio.admission.ui.scan.scan_result.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.Utility
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FindSubscriptionViewModel @Inject constructor(
    private val scanRepository: ScanRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    val getFindSubscriptionResponse: LiveData<FindSubscriptionResultNew> get() = _getFindSubscriptionResponse
    /**
     * Within this class it is written only when a Success state arrives; observers read it through
     * getFindSubscriptionResponse.
     */
    internal val _getFindSubscriptionResponse: MutableLiveData<FindSubscriptionResultNew> = MutableLiveData()

    private val _profile = MutableLiveData<ProfileEntity>()
    val profile: LiveData<ProfileEntity> get() = _profile

    init {
        loadProfile()
    }

    /**
     * This runs asynchronously, so profile.value stays null until the repository call returns.
     * callFindSubscription dereferences it with !!, so it must only be called after this job has
     * completed.
     */
    private fun loadProfile(): Job = viewModelScope.launch { _profile.value = profileRepository.getLoggedInProfile() }


    fun callFindSubscription(
        personCardId: String
    ): Job = viewModelScope.launch {
        // Inactive and invalid subscriptions are requested along with exposition info, invalidity
        // reasons and price group. Logs, person cards and images are left out.
        val includes = Includes().apply {
            inactive = true
            invalid = true
            log = false
            personCards = false
            image = false
            expositionInfo = true
            invalidityReasons = true
            PriceGroup = true
            // The admission image is requested only when the profile's web service version passes
            // the Utility.isAfterRCXVersion8220 check.
            AdmissionImage = Utility.isAfterRCXVersion8220(profile.value!!.rcxWebServiceVersion)
        }

        val request = CriteriaRequest().apply {
            this.includeDetail = includes
            this.personCardId = personCardId
            this.paging = PagingModel(0, 99999)
            this.listForReader = true
        }

        // Site id, culture and external system, in the order the service context expects
        val context = ServiceContextRequest(
            profile.value!!.rcxWebShopId,
            encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.defaultLanguage),
            profile.value!!.rcxWebServicePassword
        )

        // ReaderId is set only when the profile has a non-empty reader id; otherwise the request
        // keeps its default value.
        if (profile.value!!.rcxReaderId.isNotEmpty()) {
            request.ReaderId = profile.value!!.rcxReaderId
        }

        val fsrn = FindSubscriptionsRequestNew(
            context,
            request
        )

        // The launched job suspends here until the flow completes. Each emitted state updates
        // exactly one LiveData, chosen by the when branch.
        scanRepository.findSubscriptionResult(fsrn).collectLatest { state ->
            when (state) {
                is NetworkState.Loading -> _loading.value = state.loading
                is NetworkState.Error -> _toastErrorMessage.value = state.code.errorMessage
                is NetworkState.Success -> _getFindSubscriptionResponse.value = state.data
            }
        }
    }
}
