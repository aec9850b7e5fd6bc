package com.ellavio.admission.ui.auth.profile

import android.util.Base64
import android.webkit.URLUtil
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.common.enums.EnvisoEnvironment
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoWebLoginResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.repository.EnvisoLoginRepository
import com.ellavio.admission.ui.auth.profile.profile_creation.enums.ProfileCreationValidation
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository.RcxConfigureRepository
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import com.ellavio.admission.ui.auth.select_item.model.SelectItemModel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.ApiHttpClientFactory
import unnamed.BaseViewModel
import unnamed.DoneAction
import unnamed.EnvisoLoginData
import unnamed.LanguageUtils
import unnamed.PreferenceStore
import unnamed.ProfileRepository
import unnamed.RcxLoginClickHandler

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val preferences: PreferenceStore,
    private val analytics: AnalyticsTracker,
    private val rcxConfigureRepository: RcxConfigureRepository,
    private val rcxLoginRepository: RcxLoginRepository,
    private val envisoLoginRepository: EnvisoLoginRepository,
    private val resources: ApiHttpClientFactory,
    private val savedStateHandle: SavedStateHandle,
    private val authenticator: EnvisoTokenAuthenticator
) : BaseViewModel() {

    val profileState: StateFlow<ProfileEntity?> = savedStateHandle.getStateFlow("profile", null)
    private val prefAuth = preferences.sharedPreferences.getBoolean("prefAuth", true)
    private val isEdit = savedStateHandle.get<Boolean>("is_edit") == true

    fun getProfile(): ProfileEntity {
        val entity = savedStateHandle.get<ProfileEntity>("profile")
        return entity ?: ProfileEntity(
            0L,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            -1,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            false,
            true
        )
    }

    init {
        val profileId = savedStateHandle.get<Long>("profile_id")
        val currentProfile = profileState.value
        // Only load from the database when no profile is held yet and the id is a real one
        if (profileId != null && currentProfile == null && profileId != -1L) {
            viewModelScope.launch {
                fetchProfile(profileId)
            }
        }
    }

    fun clearRememberMe() {
        val profileId = profileRepository.getLoggedInProfileId()
        if (!isEdit || getProfile().idx == profileId) {
            preferences.setBool("remember_me", false)
        }
    }

    suspend fun validateName(name: String): ProfileCreationValidation {
        return when {
            name.isEmpty() -> ProfileCreationValidation.NAME_EMPTY
            name.length < 3 -> ProfileCreationValidation.NAME_LENGTH
            isProfileNameTaken(name) -> ProfileCreationValidation.UNIQUE_NAME
            else -> {
                savedStateHandle["profile"] = getProfile().copy(profileName = name)
                ProfileCreationValidation.VALID
            }
        }
    }

    private suspend fun isProfileNameTaken(name: String): Boolean {
        // When editing, keeping the profile's own name is not a clash
        return if (isEdit && name.equals(getProfile().profileName, true)) {
            false
        } else {
            profileRepository.isProfileNameExists(name)
        }
    }

    fun login(
        username: String,
        password: String
    ) {
        if (prefAuth) {
            viewModelScope.launch {
                loginBody(username, password)
            }
        } else {
            findEmployees(true)
        }
    }

    suspend fun saveProfile() {
        val profileId = profileRepository.saveProfile(getProfile())
        if (profileId > 0L) {
            savedStateHandle["profile_id"] = profileId
            savedStateHandle["profile"] = getProfile().copy(idx = profileId)
            profileRepository.setLoggedInProfileId(profileId)
        }
    }

    fun handleDone(
        doneAction: DoneAction
    ) {
        viewModelScope.launch {
            handleDoneBody(doneAction)
        }
    }

    fun login(tenant: EnvisoWebLoginResponse.Tenant) {
        preferences.setString("enviso_tenant_key", tenant.tenantKey)

        savedStateHandle["profile"] = getProfile().copy(
            envisoTenantKey = tenant.tenantKey.orEmpty(),
            envisoTenantId = tenant.id.toString(),
            envisoTenantName = tenant.name.orEmpty(),
        )
        authenticator.retryCount.set(0)
        viewModelScope.launch {
            envisoLoginBody()
        }
    }

    fun showInvalidQr() {
        viewModelScope.launch {
            showInvalidQrBody()
        }
    }

    fun validateRcxCode(instance: String) {
        viewModelScope.launch {
            validateRcxCodeBody(instance)
        }
    }

    fun verifyLogin(uid: String, environment: EnvisoEnvironment) {
        viewModelScope.launch {
            verifyLoginBody(uid, environment)
        }
    }

    fun connectRcxService(instance: String, url: String, environment: String) {
        if (URLUtil.isHttpUrl(url))
            viewModelScope.launch {
                callGetWsdlVersion()
            }
        else {
            preferences.setString("rcx_web_service_url", url)
            viewModelScope.launch {
                callGetWsdlVersionWithUrl(instance, url, environment)
            }
        }
    }

    fun fetchAccessZones() {
        viewModelScope.launch {
            fetchAccessZonesBody()
        }
    }

    fun setAccessZone(model: SelectItemModel) {
        viewModelScope.launch {
            setAccessZoneBody(model)
        }
    }

    fun getServiceContext(): ServiceContextRequest {
        val defaultLanguage = LanguageUtils.defaultLanguageCode()
        val languageCode = preferences.sharedPreferences.getString("setting_language_code", defaultLanguage)
        return ServiceContextRequest(getProfile().rcxContextId, languageCode, getProfile().rcxShopId)
    }

    fun prepareRcxLogin(
        username: String,
        password: String,
        requiresVerification: Boolean,
        isTwoFAConfigured: Boolean
    ) {
        if (requiresVerification) {
            savedStateHandle["unique_key"] = getProfile().rcxUniqueKey
            if (getProfile().rcxUniqueKey.isEmpty() || isTwoFAConfigured.not()) {
                viewModelScope.launch {
                    configure2FABody(username, password)
                }
            } else {
                loadingState.value = false
                val data = TwoFAModel(
                    Configure2FAResponse.Result.TwoFASetupCode(uniqueKey = getProfile().rcxUniqueKey),
                    getServiceContext(),
                    password,
                    username,
                    false
                )
                viewModelScope.launch {
                    handle2FABody(data)
                }
            }
        } else {
            savedStateHandle["unique_key"] = ""
            loadingState.value = false
            viewModelScope.launch {
                updateRcxDbBody()
            }
        }
    }

    fun getReaders(function: RcxLoginClickHandler) {
        val readers = readersFlow.value
        if (readers.isNotEmpty().not())
            viewModelScope.launch {
                getReadersFetch(function)
            }
        else
            viewModelScope.launch {
                getReadersSetData(function, readers)
            }
    }

    fun setSelectedReader(code: String) {
        viewModelScope.launch {
            setSelectedReaderBody(code)
        }
    }

    fun setSelectedEmployee(code: String) {
        viewModelScope.launch {
            setSelectedEmployeeBody(code)
        }
    }

    fun setZoneReader(item: SelectItemModel) {
        viewModelScope.launch {
            setZoneReaderBody(item)
        }
    }

    fun checkSelectedTenant(username: String, tenant: EnvisoWebLoginResponse.Tenant) {
        viewModelScope.launch {
            checkSelectedTenantBody(tenant, username)
        }
    }

    fun continueLogin() {
        viewModelScope.launch {
            continueLoginBody()
        }
    }

    fun updateEnvisoDb(data: EnvisoLoginData) {
        viewModelScope.launch {
            updateEnvisoDbBody(data)
        }
    }

    val eventFlow = MutableSharedFlow<Any?>()
    val eventFlowAdapter = eventFlow.asSharedFlow()
    private val employeesFlow = MutableStateFlow<List<Any?>>(emptyList())
    val employeesState = employeesFlow.asStateFlow()
    private val selectedEmployeeFlow = MutableStateFlow<Any?>(null)
    val selectedEmployeeState = selectedEmployeeFlow.asStateFlow()
    private val readersFlow = MutableStateFlow<List<Any?>>(emptyList())
    val readersState = readersFlow.asStateFlow()
    private val selectedReaderFlow = MutableStateFlow<Any?>(null)
    val selectedReaderState = selectedReaderFlow.asStateFlow()
    private val zoneFlow = MutableSharedFlow<Any?>()
    val zoneState = zoneFlow.asSharedFlow()
    private val zoneReaderFlow = MutableSharedFlow<Any?>()
    val zoneReaderState = zoneReaderFlow.asSharedFlow()

    init {
        // Start without a selection
        selectedReaderFlow.value = null
        selectedEmployeeFlow.value = null
    }

    private val accessZoneFlow = MutableSharedFlow<Any?>()
    val accessZoneState = accessZoneFlow.asSharedFlow()
    private val loginResultFlow = MutableSharedFlow<Any?>()
    val loginResultState = loginResultFlow.asSharedFlow()
    private val tenantFlow = MutableSharedFlow<Any?>()
    val tenantState = tenantFlow.asSharedFlow()
    private val zonesFlow = MutableStateFlow<List<Any?>>(emptyList())
    val zonesState = zonesFlow.asStateFlow()
    private val readerOptionsFlow = MutableStateFlow<List<Any?>>(emptyList())
    val readerOptionsState = readerOptionsFlow.asStateFlow()
    private val employeeOptionsFlow = MutableStateFlow<Any?>(null)
    val employeeOptionsState = employeeOptionsFlow.asStateFlow()
    private val errorFlow = MutableStateFlow<Any?>(null)
    val errorState = errorFlow.asStateFlow()

    init {
        employeeOptionsFlow.value = null
        errorFlow.value = null
    }

    fun findEmployees(action: Boolean = false, function: RcxLoginClickHandler? = null) {
        val employees = employeesFlow.value
        if (action || prefAuth.not() && employees.isNotEmpty().not())
            viewModelScope.launch {
                findEmployeesFetch(action, function)
            }
        else
            viewModelScope.launch {
                findEmployeesSetData(function, employees)
            }
    }

    companion object {
        private const val KEY = "AES_KEY_PLACEHOLDER"
        private const val IV = "AES_IV_PLACEHOLDER"

        /** Decrypts a Base64 encoded AES/CBC text; returns an empty string on failure. */
        fun decrypt(cipherText: String): String {
            return try {
                val iv = IvParameterSpec(IV.toByteArray(charset("UTF-8"))).iv
                val keyBytes = SecretKeySpec(KEY.toByteArray(charset("UTF-8")), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                cipher.init(Cipher.DECRYPT_MODE, keyBytes, IvParameterSpec(iv))
                val decodedBytes = Base64.decode(cipherText, Base64.DEFAULT)
                String(cipher.doFinal(decodedBytes), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
