/*
 * Drives the profile login screen. It loads the chosen profile into a state flow, then logs it in
 * one of three ways: directly, by an RCX password check, or by an RCX employee lookup. When the
 * employee has 2FA active, it branches into 2FA set-up or code entry instead. loginState emits
 * only from completeLogin, which saves the profile, copies its connection settings into encrypted
 * preferences and marks it logged in. Most calls read the profile through getProfile, so they need
 * the asynchronous load started in init to have finished; progress and errors go out through
 * _loading, _errorMessage and _toastErrorMessage.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.enums.EventName
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.CredentialsNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Configure2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import com.ellavio.admission.utils.SingleLiveEvent
import com.ellavio.admission.utils.RequestType
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import kotlin.jvm.internal.Ref
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import kotlinx.coroutines.async
import com.ellavio.admission.ui.scan.settings.enums.Language

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * savedStateHandle supplies the selected profile id and, after 2FA, a fallback unique key.
 */
class ProfileLoginViewModel(private val repository: ProfileRepository,
                            private val rcxLoginRepository: RcxLoginRepository,
                            private val rcxLoginApi: RcxLoginApi,
                            private val envisoLoginApi: EnvisoLoginApi,
                            private val preferences: EncryptedSharedPreferencesManager,
                            private val eventTracker: AnalyticsManager,
                            val savedStateHandle: SavedStateHandle,
                            val apiHelper: ApiHelper) : BaseViewModel() {

    /**
     * Null until the repository lookup started in init returns, and stays null when no valid id
     * was given; setSelectedReader and saveDeveloperSettingsBlock replace it with edited copies.
     */
    private val profileFlow = MutableStateFlow<ProfileEntity?>(null)
    val profileState: StateFlow<ProfileEntity?> = profileFlow.asStateFlow()

    /**
     * Has no replay or buffer, so the emit in completeLogin reaches only collectors active at that
     * moment; with none collecting, the value is dropped.
     */
    private val loginEvents = MutableSharedFlow<Boolean>()
    val loginState: SharedFlow<Boolean> = loginEvents.asSharedFlow()

    /** (code entry, model): the 2FA set-up (false) or code entry (true) to open. */
    val _twoFAConfigData = SingleLiveEvent<Pair<Boolean, TwoFAModel>>()

    init {
        // The profile the login screen was opened for; -1 opens it without one.
        loadSelectedProfile(savedStateHandle.get<Long>("selectedProfileId"))
    }

    /**
     * Throws IllegalStateException while profileFlow is still null, so buildServiceContext,
     * saveEnvironmentSettings and the other callers fail if reached before the profile loads or
     * when there is none.
     */
    fun getProfile(): ProfileEntity {
        return profileFlow.value
            ?: error("ProfileLoginViewModel : Profile accessed before set")
    }

    fun loadSelectedProfile(id: Long?) {
        // Null or negative ids clear the flow instead of querying, e.g. 7 loads profile 7 while -1
        // or a missing key sets null; the value is written later in the coroutine, not by the time
        // this returns.
        viewModelScope.launch { profileFlow.value = id?.takeIf { it >= 0 }?.let { repository.getProfile(it) } }
    }

    /**
     * Logs the profile's RCX employee in with [rcxPassword] when RCX is configured, then makes the
     * profile the logged-in one. Without a profile an error is shown.
     */
    fun login(rcxPassword: String) {
        // The profile is read once here, so a reader picked with setSelectedReader before tapping
        // login is part of what completeLogin saves.
        val profile = profileFlow.value ?: run { _toastErrorMessage.value = R.string.api_error_message; return }
        viewModelScope.launch {
            if (!profile.isRcxConfigured) return@launch completeLogin(profile)
            // A missing prefAuth setting counts as true, so password login is the default path.
            if (!preferences.readBooleanValue("prefAuth", true)) return@launch findEmployee(profile)
            // The RCX calls go to the profile's web service.
            saveEnvironmentSettings()
            val request = EmployeeLoginRequest(buildServiceContext(), CredentialsNew(profile.rcxUserName, rcxPassword))
            // Loading toggles the spinner, Error shows the code's message as a toast, and Success
            // chooses between 2FA, login or an inline error.
            rcxLoginRepository.loginEmployee(request).collect { state ->
                when (state) {
                    is NetworkState.Loading -> _loading.value = state.loading
                    is NetworkState.Error -> _toastErrorMessage.value = state.code.errorMessage
                    is NetworkState.Success -> when {
                        // A null employee on a succeeded result has no active 2FA and logs
                        // straight in; a missing employee id is passed on as an empty string.
                        state.data?.result?.hasSucceeded == true -> state.data.result.employee.let { e ->
                            if (e?.is2FAActive == true) prepare2FA(profile, e.id ?: "", e.is2FAConfigured == true)
                            else completeLogin(profile)
                        }
                        // error 3 marks a blocked employee; 1 and 2 are bad credentials
                        state.data?.result?.error == 3 -> _errorMessage.value = R.string.employee_blocked
                        else -> _errorMessage.value = R.string.invalid_password
                    }
                }
            }
        }
    }

    /** Typed login off (setting prefAuth): the profile's employee is looked up (FindEmployees), no password. */
    private suspend fun findEmployee(profile: ProfileEntity) {
        saveEnvironmentSettings()
        // The lookup's outcome is read back from this Ref's element after executeAPI returns,
        // since EmployeeMatcher receives it; a null element is treated as not found.
        val employee = Ref.ObjectRef<EmployeesResponse.Employee?>()
        _loading.value = true
        val result = apiHelper.executeAPI(RequestType.FIND_EMP, GetEmployeesCall(this), EmployeeMatcher(employee))
        _loading.value = false
        val found = employee.element
        // The checks run in order, so a blocked employee with 2FA active gets the blocked message
        // and never reaches 2FA; when nothing is found, the API error code's message is shown, or
        // the generic one if there is no code.
        when {
            found == null -> _errorMessage.value = result.apiErrorCode?.errorMessage ?: R.string.api_error_message
            found.isBlocked == true -> _errorMessage.value = R.string.employee_blocked
            found.is2FAActive == true -> prepare2FA(profile, found.id ?: "", found.is2FAConfigured == true)
            else -> completeLogin(profile)
        }
    }

    /**
     * Needs the profile loaded, since both the criteria and the service context read it.
     */
    suspend fun getEmployees() = rcxLoginApi.findEmployees(
        GetWsdlVersionRequest(buildServiceContext(), CriteriaRequest(id = getProfile().rcxUserId, isBlocked = null))
    )

    suspend fun getReaders() = rcxLoginApi.getReaders(GetWsdlVersionRequest(buildServiceContext()))

    /** The readers of the profile's web service (GetReaders), sorted, to pick another one on this screen. */
    fun getRcxReaders(onLoaded: (List<ReaderNew>) -> Unit) = viewModelScope.launch {
        saveEnvironmentSettings()
        _loading.value = true
        // The GetReadersDeferred block runs as a child of this launch and is awaited at once, so
        // the spinner stays on for the whole call.
        val result = async(block = GetReadersDeferred(this@ProfileLoginViewModel)).await()
        _loading.value = false
        // On success the readers are sorted with ReaderShortNameComparator, flagged isSelected
        // where the id matches the profile's rcxReaderId, cached in rcxReaders for
        // setSelectedReader, then handed to onLoaded.
        if (!result.isSuccess) _toastErrorMessage.value = result.apiErrorCode?.errorMessage ?: R.string.api_error_message
        else onLoaded(result.data!!.readers!!.sortedWith(ReaderShortNameComparator())
            .onEach { it.isSelected = it.id == getProfile().rcxReaderId }.also { rcxReaders = it })
    }

    /**
     * Null until getRcxReaders succeeds; setSelectedReader only picks from this cached list.
     */
    private var rcxReaders: List<ReaderNew>? = null

    /** The reader picked in the list becomes the profile's (saved when it logs in). */
    fun setSelectedReader(value: String) {
        // An id not in the list, or no list yet, leaves the profile unchanged and shows no
        // message.
        val reader = rcxReaders?.firstOrNull { it.id == value } ?: return
        // Only the in-memory profile changes here; missing reader fields become empty strings.
        profileFlow.value = getProfile().copy(rcxReaderId = reader.id.orEmpty(), rcxReaderName = reader.description.orEmpty(),
            rcxReaderShortName = reader.shortName.orEmpty())
    }

    /** With 2FA active: set it up (no unique key on this profile yet) or ask for the code. */
    private suspend fun prepare2FA(profile: ProfileEntity, employeeId: String, isConfigured: Boolean) {
        // Set-up runs when either the profile has no stored key or RCX reports the employee as not
        // configured; for example, a stored key with is2FAConfigured false still sets up anew, and
        // Configure2FACollector handles the response. Otherwise code entry opens with the stored
        // key as the setup code.
        if (profile.rcxUniqueKey.isEmpty() || !isConfigured) {
            val request = Configure2FARequest(buildServiceContext(), Configure2FARequest.Criteria(profile.rcxUserName, "Admission"))
            rcxLoginRepository.configure2FA(request).collect(Configure2FACollector(this, viewModelScope, employeeId, profile.rcxUserName))
        } else _twoFAConfigData.value = Pair(true, TwoFAModel(Configure2FAResponse.Result.TwoFASetupCode(uniqueKey = profile.rcxUniqueKey),
            buildServiceContext(), employeeId, profile.rcxUserName, true))
    }

    /** After a valid 2FA code: the profile keeps the device's unique key, then logs in. */
    fun onTwoFAValidated(uniqueKey: String?) = viewModelScope.launch {
        // The key passed in wins; the saved-state unique_key is used only when the argument is
        // null, and an empty or missing key keeps the profile's current one.
        val key = uniqueKey ?: savedStateHandle.get<String>("unique_key")
        val profile = getProfile().let { if (key.isNullOrEmpty()) it else it.copy(rcxUniqueKey = key) }
        repository.addUpdateProfile(profile)
        completeLogin(profile)
    }

    /**
     * The order matters: the profile is stored first and its settings are written to preferences.
     * Then it is marked logged in and logged as a LOGIN event with its name, and only after that
     * announced on loginEvents.
     */
    private suspend fun completeLogin(profile: ProfileEntity) {
        repository.addUpdateProfile(profile)
        saveEnvironmentSettings()
        repository.setLoggedInProfileId(profile._id)
        eventTracker.logEvent(EventName.LOGIN, profile.name)
        loginEvents.emit(true)
    }

    /** (developer settings shown, Enviso environment, 0 without a profile) as the developer-settings sheet opens. */
    fun developerSettings() = Pair(preferences.readBooleanValue("show_developer_settings"), profileFlow.value?.envisoEnvironmentId ?: 0)

    /**
     * Returns at once; the write runs later in viewModelScope.
     */
    fun saveDeveloperSettings(settings: Pair<*, *>) {
        viewModelScope.launch { saveDeveloperSettingsBlock(settings) }
    }

    /** The sheet's switch, and for an Enviso profile its environment (used from the next login on). */
    private suspend fun saveDeveloperSettingsBlock(settings: Pair<*, *>) {
        // The casts assume a Boolean first and an Int second; anything else throws inside the
        // coroutine.
        preferences.writeBooleanValue("show_developer_settings", settings.first as Boolean)
        val environmentId = settings.second as Int
        // An environment id of 0 leaves the profile untouched; any other id is saved to the
        // database and pushed to profileFlow, and requires a loaded profile.
        if (environmentId != 0) getProfile().copy(envisoEnvironmentId = environmentId).let {
            repository.addUpdateProfile(it)
            profileFlow.value = it
        }
    }

    fun buildServiceContext(): ServiceContextRequest {
        // The language code comes from the setting_language_code preference, with
        // Language.defaultLanguage as the fallback.
        return ServiceContextRequest(
            getProfile().rcxWebShopId,
            preferences.readStringValue("setting_language_code", Language.defaultLanguage),
            getProfile().rcxWebServicePassword
        )
    }

    /**
     * Overwrites the shared preference keys with this profile's RCX URL and Enviso values,
     * replacing those of any profile used before. getProfile is read on each line, so without a
     * profile the first write throws.
     */
    fun saveEnvironmentSettings() {
        preferences.writeStringValue("rcx_web_service_url", getProfile().rcxWebServiceUrl)
        preferences.writeIntValue("enviso_environment_id", getProfile().envisoEnvironmentId)
        preferences.writeStringValue("enviso_token", getProfile().envisoToken)
        preferences.writeStringValue("enviso_refresh_token", getProfile().envisoRefreshToken)
        preferences.writeStringValue("enviso_api_key", getProfile().envisoApiKey)
        preferences.writeStringValue("enviso_tenant_key", getProfile().envisoTenantKey)
    }
}
