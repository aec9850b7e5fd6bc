/*
 * A Hilt view model shared by the profile screens, which builds one profile draft and, once a
 * platform is set up, writes it to Room. The draft lives in the SavedStateHandle under "profile"
 * and is changed only by reading it with getProfile, copying it and writing it back with
 * updateProfile. On the RCX side, a scanned and decrypted QR code or the edited form gives shop
 * id, URL and password; these pass through the WSDL version, UTC offset and app-config calls, then
 * the employee and reader lists, login, optional 2FA and updateRcxDb. On the Enviso side, stored
 * or scanned keys and a web-login token lead to the session, tenants, access zones and readers,
 * and then to updateDb. Screens get the results through LiveData, SingleLiveEvent and StateFlow
 * fields, while the base class's _loading and _toastErrorMessage carry progress and error toasts.
 */
package com.ellavio.admission.ui.auth.profile

import android.util.Base64
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.common.enums.EnvisoEnvironment
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.ui.auth.profile.enviso_configure.enums.EnvisoConfigurationValidation
import com.ellavio.admission.ui.auth.profile.enviso_configure.model.datamodel.EnvisoConfigurationKeys
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.TokenResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.Tenant
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSwitchTenantRequest
import kotlinx.coroutines.flow.MutableStateFlow
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoWebLoginResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.profile.enviso_login.model.repository.EnvisoLoginRepository
import com.ellavio.admission.ui.auth.profile.profile_creation.enums.ProfileCreationValidation
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.QrDataModel
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository.RcxConfigureRepository
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Configure2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.CredentialsNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.SingleLiveEvent
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The one view model of the profile nav graph (profile name, platforms, RCX configuration and
 * login, 2FA, Enviso configuration and login). The profile being built or edited lives in the
 * SavedStateHandle under "profile"; it is written to Room when a platform is configured.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    val prefs: EncryptedSharedPreferencesManager,
    val analyticsManager: AnalyticsManager,
    private val rcxConfigureRepository: RcxConfigureRepository,
    private val rcxLoginRepository: RcxLoginRepository,
    val envisoLoginRepository: EnvisoLoginRepository,
    private val moshi: Moshi,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A null-initialised flow over the same "profile" key as getProfile. Every updateProfile call
     * therefore emits here and in profileData.
     */
    val profileState: StateFlow<ProfileEntity?> = savedStateHandle.getStateFlow("profile", null)
    /**
     * Read from the encrypted prefs on each access rather than cached, defaulting to true when
     * never written.
     */
    val prefAuth: Boolean get() = prefs.readBooleanValue("prefAuth", true)
    /**
     * Read once at construction. Only an explicit true counts, so a missing "is_edit" argument
     * means creation mode.
     */
    val isEdit = savedStateHandle.get<Boolean>("is_edit") == true

    /** The profile as LiveData, for the screens that observe it. */
    val profileData: LiveData<ProfileEntity?> = profileState.asLiveData()


    /**
     * Returns the draft, or a fresh empty entity with id 0 and all three flags false. The fresh
     * entity is not stored, so any change must be written back with updateProfile. Each call reads
     * the handle again, so chained getProfile().copy(...) calls always start from the latest
     * write.
     */
    fun getProfile(): ProfileEntity {
        val entity = savedStateHandle.get<ProfileEntity>("profile")
        return entity ?: ProfileEntity(
            0L, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            0, "", "", "", "", "", "", "", "", "", "", false, false, false
        )
    }

    /**
     * Replaces the whole stored entity with no field merging. Callers therefore build it from a
     * copy of the current getProfile() so they keep the other fields.
     */
    private fun updateProfile(profile: ProfileEntity) {
        savedStateHandle["profile"] = profile
    }

    /**
     * Loads the saved profile only when a real id was passed (not null or -1) and no draft was
     * restored into the handle already. A restored in-progress draft is thus not overwritten.
     * loadRcxConfiguration is then called again so the RCX form reflects the loaded entity instead
     * of the empty one.
     */
    init {
        val profileId = savedStateHandle.get<Long>("profile_id")
        if (profileId != null && profileId != -1L && profileState.value == null) {
            viewModelScope.launch {
                profileRepository.getProfile(profileId)?.let { updateProfile(it); loadRcxConfiguration() }
            }
        }
    }

    // ---- profile name ----

    private val _isProfileCreated = SingleLiveEvent<Boolean>()
    /**
     * One-shot event: set to true once the name is accepted into the draft.
     */
    val isProfileCreated: LiveData<Boolean> = _isProfileCreated

    /** The name shown when the screen opens: the edited profile's name. */
    val profileName: LiveData<String?> = profileData.map { it?.name }

    /**
     * Runs ProfileNameValidator inside viewModelScope, handing it this view model and the
     * callback. The outcome comes through the callback; the return value is only the launched Job.
     */
    fun isValidName(name: String, callback: (ProfileCreationValidation) -> Unit) =
        viewModelScope.launch { ProfileNameValidator(name, this@ProfileViewModel, callback)() }

    /**
     * Comparison ignores case. Editing a profile named "Gate A" and typing "gate a" gives false
     * without a database lookup. Creating a new profile with "Gate A" asks the repository.
     */
    suspend fun isProfileNameTaken(name: String): Boolean {
        // When editing, keeping the profile's own name is not a clash
        return if (isEdit && name.equals(getProfile().name, true)) {
            false
        } else {
            profileRepository.isNameTaken(name)
        }
    }

    /**
     * Only the draft changes here; nothing reaches Room until saveProfile.
     */
    fun setProfileName(name: String) {
        updateProfile(getProfile().copy(name = name))
        _isProfileCreated.value = true
    }

    // ---- platforms ----

    private val _login = SingleLiveEvent<Boolean>()
    /**
     * One-shot event fired by loginProfile after the profile is saved and marked logged in.
     */
    val login: LiveData<Boolean> get() = _login

    fun isEditProfile() = isEdit

    /**
     * Always false in edit mode. In creation mode it is true as soon as either platform flag is
     * set on the draft.
     */
    fun isProfileConfigured(): Boolean =
        !isEdit && getProfile().let { it.isRcxConfigured || it.isEnvisoConfigured }

    fun setAnalyticsUser() {
        val p = getProfile()
        when {
            p.isRcxConfigured && p.isEnvisoConfigured ->
                analyticsManager.setUserId("${p.rcxUserId}_enviso_${p.envisoEmailId}")
            p.isRcxConfigured -> analyticsManager.setUserId(p.rcxUserId)
            p.isEnvisoConfigured -> analyticsManager.setUserId("enviso_${p.envisoEmailId}")
        }
    }

    /**
     * Only a positive id from the repository is written back, both as "profile_id" and as the
     * draft's _id, so later saves carry the row's id. A zero or negative result leaves the draft
     * unchanged.
     */
    suspend fun saveProfile() {
        val profileId = profileRepository.addUpdateProfile(getProfile())
        if (profileId > 0L) {
            savedStateHandle["profile_id"] = profileId
            updateProfile(getProfile().copy(_id = profileId))
        }
    }

    /**
     * The callback runs after the save finishes, on the view model's coroutine.
     */
    fun saveProfile(callback: () -> Unit) = viewModelScope.launch {
        saveProfile()
        callback()
    }

    /**
     * The save must come first: for a new profile _id is still 0 until saveProfile stores the
     * returned id. Writing logged_in_profile_id before it would record 0.
     */
    fun loginProfile() = viewModelScope.launch {
        saveProfile()
        prefs.writeLongValue("logged_in_profile_id", getProfile()._id)
        profileRepository.isLoggedIn = true
        _login.value = true
    }

    /**
     * Resets remember_me when creating a profile, or when editing the profile that is currently
     * logged in. Editing any other profile leaves the flag alone.
     */
    private fun clearRememberMe() {
        val previousProfileId = prefs.readLongValue("logged_in_profile_id")
        if (!isEdit || getProfile()._id == previousProfileId) {
            prefs.writeBooleanValue("remember_me", false)
        }
    }

    // ---- RCX configuration ----

    val _xmlConfigData = SingleLiveEvent<String?>()
    /**
     * Error events carry string resource ids.
     */
    val _xmlConfigError = SingleLiveEvent<Int>()
    val _isConfigureSuccessful = SingleLiveEvent<Boolean>()
    /**
     * Holds the values shown on the RCX configuration form, and the values verifyRcxConfiguration
     * sends.
     */
    val _rcxConfiguration = MutableLiveData<QrDataModel>()

    val xmlConfigData: LiveData<String?> get() = _xmlConfigData
    val xmlConfigError: LiveData<Int> get() = _xmlConfigError
    val isConfigureSuccessful: LiveData<Boolean> get() = _isConfigureSuccessful
    val rcxConfiguration: LiveData<QrDataModel> get() = _rcxConfiguration

    /** "Admission-debug" for debug builds, set by the configuration screen. */
    var appName: String = "Admission"

    /**
     * Runs during construction, after the earlier init block has only launched its lookup. At this
     * point it sees either a restored draft or none.
     */
    init { loadRcxConfiguration() }

    /**
     * Reads the handle directly so that "no draft yet" gives null. In edit mode with RCX
     * configured, the form is prefilled from the stored web shop fields, with the final flag true.
     * In every other case it gets the default QrDataModel.
     */
    private fun loadRcxConfiguration() {
        val p = savedStateHandle.get<ProfileEntity>("profile")
        _rcxConfiguration.value = if (isEdit && p != null && p.isRcxConfigured) QrDataModel(
            p.rcxWebShopId, p.rcxWebServicePassword, p.rcxWebServiceUrl, p.rcxWebServiceVersion, true
        ) else QrDataModel()
    }

    /**
     * Falls back to Language.defaultLanguage when no language setting was saved.
     */
    private fun languageCode(): String? =
        prefs.readStringValue("setting_language_code", Language.defaultLanguage)

    /**
     * A getter, so each access builds a new context from the current draft. It only holds RCX
     * credentials after the configuration step has filled them in.
     */
    val serviceContextRequest: ServiceContextRequest
        get() = ServiceContextRequest(
            getProfile().rcxWebShopId, languageCode(), getProfile().rcxWebServicePassword
        )

    /**
     * The scan is trimmed, then decrypted. An empty result is treated as an invalid code. A JSON
     * null from Moshi becomes an exception through the !! and lands in the catch block. Any parse
     * or decode failure shows the same invalid-QR toast, and all three of id, password and URL
     * must be non-empty before connecting.
     */
    fun validateCode(scanCode: String) = viewModelScope.launch {
        try {
            val decryptedScanCode = decrypt(scanCode.trim())
            if (decryptedScanCode.isNotEmpty()) {
                val qrDataModel = moshi.adapter(QrDataModel::class.java).fromJson(decryptedScanCode)!!
                val webShopId = qrDataModel.webShopId
                val webShopPassword = qrDataModel.webShopPassword
                val webShopUrl = qrDataModel.webShopUrl
                if (webShopId.isNotEmpty() && webShopPassword.isNotEmpty() && webShopUrl.isNotEmpty()) {
                    connectRcxService(webShopId, webShopUrl, webShopPassword)
                } else {
                    showInvalidQr()
                }
            } else {
                showInvalidQr()
            }
        } catch (e: Exception) {
            showInvalidQr()
        }
    }

    fun showInvalidQr() {
        _toastErrorMessage.value = R.string.invalid_qr_code
    }

    /**
     * Does nothing while the form holds no value.
     */
    fun verifyRcxConfiguration() {
        val config = _rcxConfiguration.value ?: return
        connectRcxService(config.webShopId, config.webShopUrl, config.webShopPassword)
    }

    /** Only an https address is stored and used; a plain http address is refused. */
    fun connectRcxService(shopId: String, url: String, password: String) {
        if (!URLUtil.isHttpsUrl(url)) {
            _toastErrorMessage.value = R.string.incorrect_config
            return
        }
        // The URL is stored before the WSDL call. A failure later in the chain leaves it in prefs.
        prefs.writeStringValue("rcx_web_service_url", url)
        callGetWsdlVersion(shopId, url, password)
    }

    /**
     * Turns loading on, then passes each emission of the WSDL version flow, with URL, shop id and
     * password, to handleWsdlVersionState. collectLatest cancels the handling of an emission when
     * a newer one arrives.
     */
    private fun callGetWsdlVersion(shopId: String, url: String, password: String) =
        viewModelScope.launch {
            _loading.value = true
            val request = GetWsdlVersionRequest(ServiceContextRequest(shopId, languageCode(), password))
            rcxConfigureRepository.getWsdlVersion(request).collectLatest { handleWsdlVersionState(it, url, shopId, password) }
        }

    /**
     * Three outcomes. A null response turns loading off and shows incorrect_config. succes ==
     * false turns loading off and shows the invalid-QR toast. Anything else, including a null
     * succes, runs onValidationSuccess, which keeps loading on for the next call.
     */
    fun isValidWsdlVersion(response: GetWsdlVersionResponse?, onValidationSuccess: Runnable) {
        if (response == null) {
            _loading.value = false
            _toastErrorMessage.value = R.string.incorrect_config
        } else if (response.succes == false) {
            _loading.value = false
            showInvalidQr()
        } else onValidationSuccess.run()
    }

    /**
     * UNAUTHORIZED is shown as a configuration error. Every other code shows the message carried
     * by the enum.
     */
    private fun showApiError(code: ApiErrorCode) {
        _toastErrorMessage.value =
            if (code == ApiErrorCode.UNAUTHORIZED) R.string.incorrect_config else code.errorMessage
    }

    /**
     * Each emission goes to a new ProfileViewModelGetUtcOffsetCollector's emit, which also
     * receives the shop id and password.
     */
    fun getUtcOffset(shopId: String, password: String) = viewModelScope.launch {
        val request = GetWsdlVersionRequest(ServiceContextRequest(shopId, languageCode(), password))
        rcxConfigureRepository.getUtcOffset(request).collectLatest(ProfileViewModelGetUtcOffsetCollector(this@ProfileViewModel, shopId, password)::emit)
    }

    /**
     * The search criteria list only appName, so the configuration looked up follows whatever the
     * screen set in appName.
     */
    fun callLoadAppConfig(shopId: String, password: String) = viewModelScope.launch {
        val request = LoadAppConfigRequestNew(
            ServiceContextRequest(shopId, languageCode(), password),
            AppConfigSearchCriteriaNew(listOf(appName))
        )
        rcxConfigureRepository.getLoadAppConfiguration(request).collectLatest { handleLoadAppConfigState(it) }
    }

    // ---- RCX login ----

    val _employeeList = MutableLiveData<List<EmployeesResponse.Employee>>()
    val employeeList: LiveData<List<EmployeesResponse.Employee>> get() = _employeeList
    val _selectedEmployee = MutableLiveData<EmployeesResponse.Employee?>()
    val selectedEmployee: LiveData<EmployeesResponse.Employee?> get() = _selectedEmployee
    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String> get() = _userName
    val _readerList = MutableLiveData<List<ReaderNew>>()
    val readerList: LiveData<List<ReaderNew>?> get() = _readerList
    val _selectedReader = MutableLiveData<ReaderNew?>()
    val selectedReader: LiveData<ReaderNew?> get() = _selectedReader
    val _loginData = SingleLiveEvent<Boolean>()
    val loginData: LiveData<Boolean> get() = _loginData

    /** (fromLogin, model): the 2FA set-up (false) or code entry (true) to open. */
    val _twoFAConfigData = SingleLiveEvent<Pair<Boolean, TwoFAModel>>()
    val twoFAConfigData: LiveData<Pair<Boolean, TwoFAModel>> get() = _twoFAConfigData

    /**
     * Prefill applies only when editing a profile whose RCX side was already configured.
     */
    fun isPrefillEnabled(): Boolean = isEdit && getProfile().isRcxConfigured

    fun prefillUserName() {
        if (isPrefillEnabled()) _userName.value = getProfile().rcxUserName
    }

    /**
     * A null id lists all employees, and a given id narrows the search to that employee. The page
     * of 0 to 999999 fetches the list in one request, and images are excluded.
     */
    private fun employeesRequest(id: String? = null) = GetWsdlVersionRequest(
        serviceContextRequest,
        CriteriaRequest(
            id = id, holiday = false, isBlocked = false, listForReader = false,
            includeDetail = Includes(IncludeImage = false), paging = PagingModel(0, 999999)
        )
    )

    /**
     * The list is cached: a non-empty list returns early, so no refresh happens until
     * _employeeList is cleared. The collector's false flag marks this as the list load, as opposed
     * to the single-employee lookup in findEmployees.
     */
    fun getEmployees() {
        if (!_employeeList.value.isNullOrEmpty()) return
        viewModelScope.launch {
            rcxLoginRepository.findEmployees(employeesRequest()).collectLatest(ProfileViewModelEmployeesCollector(this@ProfileViewModel, false, this)::emit)
        }
    }

    /**
     * Cached in the same way as getEmployees: a non-empty reader list skips the request.
     */
    fun getReaders() {
        if (!_readerList.value.isNullOrEmpty()) return
        viewModelScope.launch {
            rcxLoginRepository.getReaders(GetWsdlVersionRequest(serviceContextRequest)).collectLatest(ProfileViewModelReadersCollector(this@ProfileViewModel)::emit)
        }
    }

    /**
     * Checks run in order and the first failure wins. ("Ann", "", "R1", false) is VALID because
     * the password only counts when isAuth is true. ("", "", "", true) gives
     * EMPLOYEE_NAME_NOT_SELECTED.
     */
    fun isValid(employeeName: String, password: String, reader: String, isAuth: Boolean): RcxLoginValidation =
        when {
            employeeName.isEmpty() -> RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
            password.isEmpty() && isAuth -> RcxLoginValidation.PASSWORD_EMPTY
            reader.isEmpty() -> RcxLoginValidation.READER_NOT_SELECTED
            else -> RcxLoginValidation.VALID
        }

    /** Typed name and password: AuthenticateEmployee. */
    fun login(username: String, password: String) = viewModelScope.launch {
        val request = EmployeeLoginRequest(serviceContextRequest, CredentialsNew(username, password))
        _loading.value = true
        // ProfileLoginHandler receives every emission together with the typed password.
        rcxLoginRepository.loginEmployee(request).collectLatest(ProfileLoginHandler(this@ProfileViewModel, password)::invoke)
    }

    /**
     * VALID needs hasSucceeded true, an employee and isBlocked exactly false, so a null isBlocked
     * fails. Otherwise error 1 or 2 means bad credentials and 3 means blocked. Anything else,
     * including a null response, is ERROR. Example: succeeded with isBlocked true and error null
     * gives ERROR, not BLOCKED.
     */
    fun validateResponse(response: RcxLoginResponse?): RcxLoginResponseValidation {
        val result = response?.result
        return if (result?.hasSucceeded == true && result.employee != null && result.employee.isBlocked == false) {
            RcxLoginResponseValidation.VALID
        } else when (result?.error) {
            1, 2 -> RcxLoginResponseValidation.INVALID_CREDENTIALS
            3 -> RcxLoginResponseValidation.BLOCKED
            else -> RcxLoginResponseValidation.ERROR
        }
    }

    /** Picked from the list (no password): FindEmployees for the chosen employee, then save. */
    fun findEmployees() = viewModelScope.launch {
        // With no employee picked, it returns before loading is turned on.
        val employee = _selectedEmployee.value ?: return@launch
        _loading.value = true
        rcxLoginRepository.findEmployees(employeesRequest(employee.id)).collectLatest(ProfileViewModelEmployeesCollector(this@ProfileViewModel, true, this)::emit)
    }

    /** With 2FA required: set it up first (no unique key yet) or ask for the code; else save. */
    fun prepareRcxLogin(username: String, employeeId: String, requiresVerification: Boolean, isTwoFAConfigured: Boolean) {
        if (requiresVerification) {
            val uniqueKey = getProfile().rcxUniqueKey
            // Set-up is needed when the draft has no unique key yet, or the caller reports 2FA as
            // not configured.
            if (uniqueKey.isEmpty() || !isTwoFAConfigured) {
                configure2FA(username, employeeId)
            } else {
                // Loading is turned off here because no request follows. The code-entry screen
                // opens with the stored unique key.
                _loading.value = false
                _twoFAConfigData.value = Pair(
                    true, TwoFAModel(
                        Configure2FAResponse.Result.TwoFASetupCode(uniqueKey = uniqueKey),
                        serviceContextRequest, employeeId, username, false
                    )
                )
            }
        } else {
            updateRcxDb()
        }
    }

    /**
     * The set-up criteria name the device with the fixed text "Admission", not appName. collect,
     * unlike collectLatest, lets each emission finish before the next one.
     */
    private fun configure2FA(username: String, employeeId: String) = viewModelScope.launch {
        val request = Configure2FARequest(serviceContextRequest, Configure2FARequest.Criteria(username, "Admission"))
        rcxLoginRepository.configure2FA(request).collect(ProfileViewModelConfigure2FACollector(this@ProfileViewModel, this, employeeId, username))
    }

    /** After a valid 2FA code: keep the device's unique key (set up by the 2FA answer) and save the profile. */
    fun onTwoFAValidated() {
        // "unique_key" is written into the handle outside this method. A missing or empty value
        // keeps the key already on the draft.
        val uniqueKey = savedStateHandle.get<String>("unique_key")
        if (!uniqueKey.isNullOrEmpty()) updateProfile(getProfile().copy(rcxUniqueKey = uniqueKey))
        updateRcxDb()
    }

    /**
     * Order matters: reset remember_me, merge the selected reader, set the RCX flag, save, and
     * only then record the logged-in id, which needs the saved _id. A null reader keeps the stored
     * reader fields. The completion handler runs however the job ends, whether completed,
     * cancelled or failed.
     */
    private fun updateRcxDb() = viewModelScope.launch {
        clearRememberMe()
        val reader = _selectedReader.value
        updateProfile(
            getProfile().copy(
                rcxReaderId = reader?.id ?: getProfile().rcxReaderId,
                rcxReaderName = reader?.description ?: getProfile().rcxReaderName,
                rcxReaderShortName = reader?.shortName ?: getProfile().rcxReaderShortName,
                isRcxConfigured = true
            )
        )
        saveProfile()
        if (!isEdit) profileRepository.setLoggedInProfileId(getProfile()._id)
        _loading.value = false
    }.invokeOnCompletion(ProfileRcxDbUpdateCallback(this))

    /**
     * Marks exactly one employee as selected by changing the list items in place. employeeList is
     * not set again, so its observers are not notified. An unknown id changes nothing.
     */
    fun setSelectedEmployee(selectedEmployeeId: String) {
        val list = _employeeList.value ?: return
        val index = list.indexOfFirst { it.id == selectedEmployeeId }
        if (index != -1) {
            list.forEachIndexed { i, employee -> employee.isSelected = i == index }
            _selectedEmployee.value = list[index]
        }
    }

    /**
     * Same in-place selection as setSelectedEmployee, applied to the reader list.
     */
    fun setSelectedReader(selectedReaderId: String) {
        val list = _readerList.value ?: return
        val index = list.indexOfFirst { it.id == selectedReaderId }
        if (index != -1) {
            list.forEachIndexed { i, reader -> reader.isSelected = i == index }
            _selectedReader.value = list[index]
        }
    }

    // ---- Enviso ----

    val _envisoConfigKeys = MutableLiveData<EnvisoConfigurationKeys>()
    val envisoConfigKeys: LiveData<EnvisoConfigurationKeys> get() = _envisoConfigKeys

    /** The keys the Enviso configuration screen opens with (the old tree's EnvisoConfigureViewModel init). */
    fun loadData() {
        // When editing a configured profile, its own values win and the stored preferences are not
        // read.
        if (isEdit && getProfile().isEnvisoConfigured) {
            // Built only from the draft. The secret slot is an empty string, and the environment
            // id is mapped to its string resource.
            _envisoConfigKeys.value = EnvisoConfigurationKeys(
                getProfile().envisoApiKey,
                "",
                getProfile().envisoTenantKey,
                EnvisoEnvironmentValues.getEnvironmentResId(getProfile().envisoEnvironmentId)
            )
        } else {
            val apiKey =
                prefs.readStringValue("enviso_api_key")
            // A missing or empty stored API key leaves the LiveData unset. A missing secret or
            // tenant falls back to "".
            apiKey?.let {
                if (apiKey.isNotEmpty()) {
                    val apiSecret =
                        prefs.readStringValue(
                            "enviso_api_secret"
                        ) ?: ""
                    val tenantKey =
                        prefs.readStringValue("enviso_tenant_key")
                            ?: ""
                    val envId = prefs.readIntValue(
                        "enviso_environment_id"
                    )
                    // This seeds the profile with the stored keys so a later scan compares against
                    // them.
                    updateProfile(getProfile().copy(
                        envisoApiKey = apiKey,
                        envisoTenantKey = tenantKey,
                        envisoEnvironmentId = envId
                    ))
                    _envisoConfigKeys.value =
                        EnvisoConfigurationKeys(
                            apiKey,
                            apiSecret,
                            tenantKey,
                            EnvisoEnvironmentValues.getEnvironmentResId(
                                envId
                            )
                        )
                }
            }
        }
    }

    /**
     * The Enviso configuration QR: "apiKey|tenantKey" or "apiKey|apiSecret|tenantKey", for the
     * environment chosen on the scan screen. Valid keys go to the prefs the Enviso calls read.
     */
    fun validateCode(barcode: String, environmentId: Int) = ProfileEnvisoCodeValidator(barcode, this, environmentId)()

    /**
     * The API key is checked first, so both fields empty gives API_KEY_EMPTY.
     */
    fun isValid(apiKey: String, tenantKey: String): EnvisoConfigurationValidation = when {
        apiKey.isEmpty() -> EnvisoConfigurationValidation.API_KEY_EMPTY
        tenantKey.isEmpty() -> EnvisoConfigurationValidation.TENANT_KEY_EMPTY
        else -> EnvisoConfigurationValidation.VALID
    }

    /** The environment the web login runs against. */
    val envisoEnvironment: EnvisoEnvironment get() = EnvisoEnvironment.fromCode(getProfile().envisoEnvironmentId)

    /** Zones loaded (true: the zone screen opens) or refused (false: the login page shows again). */
    private val _accessZoneState = MutableStateFlow<Boolean?>(null)
    val accessZoneState: StateFlow<Boolean?> = _accessZoneState
    /**
     * This view model only ever sets it to false (failure) or null (reset).
     */
    private val _loginResultState = MutableStateFlow<Boolean?>(null)
    val loginResultState: StateFlow<Boolean?> = _loginResultState
    /**
     * Only reset to false by this view model.
     */
    private val _tenantState = MutableStateFlow(false)
    val tenantState: StateFlow<Boolean> = _tenantState
    /**
     * Null when the token itself could not be read. Otherwise it holds the session call's error
     * message.
     */
    var errorMsg: String? = null
        private set

    val _zoneData = MutableLiveData<List<EnvisoZone>>()
    val zoneData: LiveData<List<EnvisoZone>> get() = _zoneData
    val _readerData = MutableLiveData<List<EnvisoZone>>()
    val readerData: LiveData<List<EnvisoZone>> get() = _readerData
    private val _accessZoneName = MutableLiveData<String>()
    val accessZoneName: LiveData<String> = _accessZoneName
    private val _readerName = MutableLiveData<String>()
    val readerName: LiveData<String> = _readerName

    /**
     * The web login handed over its access token (JS bridge): keep it with the user and tenant of
     * its claims, then load the access zones of the configured tenant.
     */
    fun verifyLogin(token: String, environment: EnvisoEnvironment) {
        val claims = try {
            // Takes the middle of the dot-separated token, the claims part. A token without a dot
            // throws here and counts as unreadable.
            val payload = token.split(".")[1]
            // The claims part is unpadded URL-safe Base64, hence those flags. Bad Base64 or bad
            // JSON also ends in the catch block.
            String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
                .let { moshi.adapter(TokenResponse::class.java).fromJson(it) }
        } catch (e: Exception) {
            null
        }
        // An unreadable token stores nothing, clears errorMsg and reports failure.
        if (claims == null) {
            errorMsg = null
            _loginResultState.value = false
            return
        }
        // Token, environment and tenant id go to prefs, and the email goes only to the draft. All
        // of this is written before loadSession starts.
        prefs.writeStringValue("enviso_token", token)
        prefs.writeIntValue("enviso_environment_id", environment.code)
        prefs.writeStringValue("enviso_tenant_id", claims.customTenantid.orEmpty())
        updateProfile(
            getProfile().copy(
                envisoToken = token, envisoEnvironmentId = environment.code,
                envisoEmailId = claims.email.orEmpty(), envisoTenantId = claims.customTenantid.orEmpty()
            )
        )
        loadSession()
    }

    private val _tenantList = MutableLiveData<List<Tenant>>()
    val tenantList: LiveData<List<Tenant>> get() = _tenantList

    /** The web login's session: its refresh token and the user's tenants; then the access zones. */
    private fun loadSession() = viewModelScope.launch {
        envisoLoginRepository.envisoSession().collectLatest {
            when (it) {
                is NetworkState.Loading -> _loading.value = it.loading
                is NetworkState.Error -> {
                    errorMsg = it.errorMessage
                    _loginResultState.value = false
                }
                is NetworkState.Success -> {
                    prefs.writeStringValue("enviso_refresh_token", it.data?.refreshToken.orEmpty())
                    updateProfile(getProfile().copy(envisoRefreshToken = it.data?.refreshToken.orEmpty()))
                    _tenantList.value = it.data?.tenants.orEmpty()
                    it.data?.tenants?.firstOrNull { tenant -> tenant.id.toString() == getProfile().envisoTenantId }?.let { tenant -> updateProfile(getProfile().copy(envisoTenantName = tenant.name.orEmpty())) }
                    fetchAccessZones()
                }
            }
        }
    }

    /** Another tenant of the user: switch-tenant gives its token and API key, then its zones. */
    fun selectTenant(tenantId: Int?) = viewModelScope.launch {
        // Only tenants from the list loaded by loadSession can be chosen. An unknown id or an
        // unset list does nothing.
        val tenant = _tenantList.value?.firstOrNull { it.id == tenantId } ?: return@launch
        // Uses the email and refresh token that verifyLogin and loadSession put on the draft.
        val request = EnvisoSwitchTenantRequest(getProfile().envisoEmailId, getProfile().envisoRefreshToken, tenantId)
        envisoLoginRepository.switchTenant(request).collectLatest {
            when (it) {
                is NetworkState.Loading -> _loading.value = it.loading
                is NetworkState.Error -> showApiError(it.code)
                is NetworkState.Success -> {
                    // Prefs get the raw values, which may be null, while the draft gets orEmpty
                    // values.
                    prefs.writeStringValue("enviso_token", it.data?.token)
                    prefs.writeStringValue("enviso_api_key", it.data?.apiKey)
                    prefs.writeStringValue("enviso_tenant_key", tenant.tenantKey)
                    prefs.writeStringValue("enviso_tenant_id", tenant.id.toString())
                    updateProfile(
                        getProfile().copy(
                            envisoToken = it.data?.token.orEmpty(), envisoApiKey = it.data?.apiKey.orEmpty(),
                            envisoTenantKey = tenant.tenantKey.orEmpty(), envisoTenantId = tenant.id.toString(),
                            envisoTenantName = tenant.name.orEmpty()
                        )
                    )
                    // Zone and reader choices belong to the old tenant, so they are cleared before
                    // the new zones load.
                    resetAllAccessLinks()
                    fetchAccessZones()
                }
            }
        }
    }

    /**
     * Overloads login by parameter type. It only changes the tenant fields; the token and API key
     * stay as they are.
     */
    fun login(tenant: EnvisoWebLoginResponse.Tenant) {
        prefs.writeStringValue("enviso_tenant_key", tenant.tenantKey)
        updateProfile(
            getProfile().copy(
                envisoTenantKey = tenant.tenantKey.orEmpty(),
                envisoTenantId = tenant.id.toString(),
                envisoTenantName = tenant.name.orEmpty(),
            )
        )
        fetchAccessZones()
    }

    /**
     * handleAccessZoneState sees every emission, including Loading. Each non-loading emission then
     * sets the state: Success gives true and Error gives false.
     */
    fun fetchAccessZones() = viewModelScope.launch {
        envisoLoginRepository.envisoAccessZone().collectLatest {
            handleAccessZoneState(it)
            if (it !is NetworkState.Loading) _accessZoneState.value = it is NetworkState.Success
        }
    }

    /**
     * The zone list itself is kept; only the chosen names and the reader list are cleared.
     */
    fun resetAllAccessLinks() {
        _accessZoneName.value = ""
        _readerName.value = ""
        _readerData.value = emptyList()
    }

    /**
     * A StateFlow does not emit a value equal to its current one. Resetting to null lets the same
     * outcome reach collectors again later.
     */
    fun resetAccessZoneState() {
        _accessZoneState.value = null
    }

    fun resetTenantState() {
        _tenantState.value = false
    }

    fun resetLoginResultState() {
        _loginResultState.value = null
    }

    /** A failed production login is tried again on staging (its login page is loaded next). */
    fun startStagingEnvironment() {
        prefs.writeIntValue("enviso_environment_id", EnvisoEnvironment.STAGING.code)
        updateProfile(getProfile().copy(envisoEnvironmentId = EnvisoEnvironment.STAGING.code))
    }

    fun setAccessZone(selectedZone: String?) {
        _accessZoneName.value = selectedZone ?: ""
    }

    fun setReader(readerName: String?) {
        _readerName.value = readerName ?: ""
    }

    /**
     * The zone id is put on the draft before the readers are requested, so updateDb saves it.
     */
    fun callGetReader(accessZoneId: String) = viewModelScope.launch {
        updateProfile(getProfile().copy(envisoZoneId = accessZoneId))
        envisoLoginRepository.envisoReader(accessZoneId).collectLatest { handleReaderState(it) }
    }

    /** Saves the Enviso part of the profile (reader, keys, tokens) and marks Enviso configured. */
    fun updateDb(envisoReaderId: String, callback: Runnable) = viewModelScope.launch {
        clearRememberMe()
        // Keys and tokens are taken from prefs rather than the draft, so the values written by
        // verifyLogin, loadSession, selectTenant and the scan end up in the entity. A missing pref
        // becomes "".
        updateProfile(
            getProfile().copy(
                envisoReaderId = envisoReaderId, envisoReaderName = _readerName.value ?: "",
                envisoApiKey = prefs.readStringValue("enviso_api_key").orEmpty(),
                envisoTenantKey = prefs.readStringValue("enviso_tenant_key").orEmpty(),
                envisoToken = prefs.readStringValue("enviso_token").orEmpty(),
                envisoRefreshToken = prefs.readStringValue("enviso_refresh_token").orEmpty(),
                isEnvisoConfigured = true
            )
        )
        saveProfile()
        // Only a new profile becomes the logged-in one; an edit leaves that id alone.
        if (!isEdit) profileRepository.setLoggedInProfileId(getProfile()._id)
        callback.run()
    }

    /**
     * Holds decrypt, used by validateCode to turn a scanned QR text into JSON.
     */
    companion object {
        private const val KEY = "xT80QX4n/iOR64iHYbaG8kpMUiuUFgEh"
        private const val IV = "otKVZPQ1BNHfg3db"

        /** Decrypts a Base64 encoded AES/CBC text; returns an empty string on failure. */
        fun decrypt(cipherText: String): String {
            return try {
                // The IV is the UTF-8 bytes of the IV constant and the key is the UTF-8 bytes of
                // the KEY constant.
                val iv = IvParameterSpec(IV.toByteArray(charset("UTF-8"))).iv
                val keyBytes = SecretKeySpec(KEY.toByteArray(charset("UTF-8")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, keyBytes, IvParameterSpec(iv))
                // Decoding or decryption failures, such as bad Base64 or bad padding, are caught
                // below. An empty result therefore means either a failure or empty plaintext, and
                // validateCode treats both as an invalid code.
                val decodedBytes = Base64.decode(cipherText, Base64.DEFAULT)
                String(cipher.doFinal(decodedBytes), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
