package com.ellavio.admission.ui.auth.profile_login.viewmodel

import androidx.lifecycle.viewModelScope

import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.networking.api.ApiClient
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.RequestType

import kotlin.Pair

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.ApiCallResult
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.CompletionCallback
import unnamed.EventTracker
import unnamed.KeyStorage
import unnamed.LoginUser
import unnamed.ProfileRepository
import unnamed.RcxLoginResult
import unnamed.WsdlService

class ProfileLoginViewModel(private val repository: ProfileRepository,
                            private val rcxLoginRepository: RcxLoginRepository?,
                            private val wsdlService: WsdlService,
                            private val preferences: AppPreferences,
                            private val eventTracker: EventTracker,
                            val keyStore: KeyStorage,
                            private val apiClient: ApiClient) : BaseViewModel() {

    /**
     * Cached after the first load; null or empty means they are loaded again on the next request.
     */
    private var rcxEmployees: List<EmployeesResponse.Employee>? = null
    private var rcxReaders: List<RcxLoginResponse.Result.Employee>? = null
    private var useAuthFlow: Boolean = false
    private var isLoading: Boolean = false


    private val profileFlow = MutableStateFlow<ProfileEntity?>(null)
    val profileState: StateFlow<ProfileEntity?> = profileFlow.asStateFlow()

    private val selectedEmployeeFlow = MutableStateFlow<String?>(null)
    val selectedEmployeeState: StateFlow<String?> = selectedEmployeeFlow.asStateFlow()

    private val selectedReaderFlow = MutableStateFlow<String?>(null)
    val selectedReaderState: StateFlow<String?> = selectedReaderFlow.asStateFlow()

    private val loginPendingFlow = MutableStateFlow(false)
    /**
     * A StateFlow underneath, so new collectors still get the latest value straight away.
     */
    val loginInProgress: SharedFlow<Boolean> = loginPendingFlow.asSharedFlow()

    private val authenticatedFlow = MutableStateFlow(false)
    val authenticated: StateFlow<Boolean> = authenticatedFlow.asStateFlow()

    private val errorMessageFlow = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = errorMessageFlow.asStateFlow()

    /**
     * No replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val errorCodeEvents = MutableSharedFlow<Int>()
    val errorEventsState: SharedFlow<Int> = errorCodeEvents.asSharedFlow()

    private val employeeSelectEvents = MutableSharedFlow<Int>()
    val employeeSelectState: SharedFlow<Int> = employeeSelectEvents.asSharedFlow()

    private val readerSelectEvents = MutableSharedFlow<Int>()
    val readerSelectState: SharedFlow<Int> = readerSelectEvents.asSharedFlow()

    /**
     * Left mutable and public so TwoFactorSetupCollector can emit into it.
     */
    val twoFactorEvents = MutableSharedFlow<Pair<Boolean, Any?>>()
    val twoFactorState: SharedFlow<Pair<Boolean, Any?>> = twoFactorEvents.asSharedFlow()


    fun continueLogin() {
        viewModelScope.launch { continueLoginBlock() }
    }

    /**
     * Throws IllegalStateException if called before a profile has been loaded.
     */
    fun getProfile(): ProfileEntity {
        return profileFlow.value
            ?: error("ProfileLoginViewModel : Profile accessed before set")
    }

    // Uses the cached employee list when present, otherwise loads it
    fun getRcxEmployees(onCompletion: CompletionCallback) {
        // The list is read once here, so the launched coroutine works on this snapshot even if the
        // cache changes later.
        val list = rcxEmployees
        if (list.isNullOrEmpty())
            viewModelScope.launch { getRcxEmployeesBlock(onCompletion) }
        else
            viewModelScope.launch { getRcxEmployeesSetData(onCompletion, list) }
    }

    // Uses the cached reader list when present, otherwise loads it
    fun getRcxReaders(onCompletion: CompletionCallback) {
        val list = rcxReaders
        if (list.isNullOrEmpty())
            viewModelScope.launch { getRcxReadersBlock(onCompletion) }
        else
            viewModelScope.launch { getRcxReadersSetData(onCompletion, list) }
    }

    fun loadSelectedProfile(id: Long?) {
        viewModelScope.launch { loadSelectedProfileBlock(id) }
    }

    // Stores the logged-in employee on the profile, then continues with 2FA or the database update
    fun saveLoginResult(result: LoginUser) {
        // The profile must be updated first, because the key saved below is read back from it.
        val current = getProfile()
        profileFlow.value = current.copy(
            rcxLastAccess = result.rcxLastAccess,
            rcxRole = result.rcxRole,
            rcxName = result.rcxName,
            rcxPassword = result.rcxPassword ?: ""
        )
        // employeeId carries isTwoFactorEnabled, as set in buildLoginUser.
        if (result.employeeId) {
            keyStore.save(getProfile().uniqueKey, "unique_key")
            viewModelScope.launch { handle2FABlock(result) }
        } else {
            // Without 2FA the stored unique key is cleared and the progress flag is reset before
            // the database update.
            keyStore.save("", "unique_key")
            loginInProgressFlow.value = false
            viewModelScope.launch { updateRcxDbBlock() }
        }
    }

    fun login(rcxPassword: String, rcxRequired: Boolean) {
        viewModelScope.launch { loginBlock(rcxRequired, rcxPassword) }
    }

    fun setSelectedEmployee(value: String) {
        viewModelScope.launch { setSelectedEmployeeBlock(value) }
    }

    fun setSelectedReader(value: String) {
        viewModelScope.launch { setSelectedReaderBlock(value) }
    }

    fun showErrorMessage(error: ApiCallResult) {
        viewModelScope.launch { showErrorMessageBlock(error) }
    }

    fun saveDeveloperSettings(settings: Pair<*, *>) {
        viewModelScope.launch { saveDeveloperSettingsBlock(settings) }
    }

    /**
     * Falls back to the default language code when no language setting is stored.
     */
    fun buildServiceContext(): ServiceContextRequest {
        return ServiceContextRequest(
            getProfile().organizationId,
            preferences.sharedPreferences.getString("setting_language_code", Language.defaultLanguageCode()),
            getProfile().overrideOnTenantUnique
        )
    }

    /**
     * Every value comes from the current profile, so this throws if no profile is loaded.
     */
    fun saveEnvironmentSettings() {
        preferences.putInt(getProfile().environmentId, "enviso_environment_id")
        preferences.putString("enviso_token", getProfile().envisoToken)
        preferences.putString("enviso_refresh_token", getProfile().envisoRefreshToken)
        preferences.putString("enviso_api_key", getProfile().envisoApiKey)
        preferences.putString("enviso_tenant_key", getProfile().envisoTenantKey)
    }

    /**
     * useAuthFlow decides which employee is used and the other argument is ignored. A null
     * employee for the chosen flow gives null.
     */
    fun buildLoginUser(ecdEmployee: RcxLoginResponse.Result.Employee?, wsdlEmployee: EmployeesResponse.Employee?, password: String?): LoginUser? {
        return if (useAuthFlow) {
            ecdEmployee?.let {
                LoginUser(
                    employeeId = it.isTwoFactorEnabled == true,
                    rcxEmployeeId = it.isTwoFactorConfigured == true,
                    rcxLastAccess = it.lastAccess ?: "",
                    rcxRole = it.credential?.role ?: "",
                    rcxName = buildEmployeeName(it.name?.firstName, it.name?.lastName),
                    rcxPassword = password
                )
            }
        } else {
            // This flow never carries a password, so rcxPassword is always null.
            wsdlEmployee?.let {
                LoginUser(
                    employeeId = it.isTwoFactorEnabled == true,
                    rcxEmployeeId = it.isTwoFactorConfigured == true,
                    rcxLastAccess = it.lastAccess ?: "",
                    rcxRole = it.credential?.role ?: "",
                    rcxName = buildEmployeeName(it.name?.firstName, it.name?.lastName),
                    rcxPassword = null
                )
            }
        }
    }

    // Joins first and last name with a space, or returns whichever one is not empty
    private fun buildEmployeeName(firstName: String?, lastName: String?): String {
        // Examples: ("Ann", "Lee") gives "Ann Lee", (null, "Lee") gives "Lee", ("Ann", "") gives
        // "Ann", and two empty names give "".
        val first = firstName ?: ""
        val last = lastName ?: ""
        return when {
            first.isNotEmpty() && last.isNotEmpty() -> "$first $last"
            first.isEmpty() -> last
            else -> first
        }
    }

    /**
     * Only the field for the active flow is filled: employee when useAuthFlow is false, validation
     * when it is true. Both stay null if the response callback never runs.
     */
    suspend fun executeRcxLogin(password: String): RcxLoginResult {
        return if (!useAuthFlow) {
            var employee: EmployeesResponse.Employee? = null
            val result = apiClient.executeAPI(
                RequestType.FIND_EMP,
                { findEmployeesBlock() },
                { response -> employee = findEmployeesResponseBlock(response) }
            ) as ApiCallResult
            RcxLoginResult(result, null, employee)
        } else {
            var validation: RcxLoginResponseValidation? = null
            val result = apiClient.executeAPI(
                RequestType.AUTH_EMP,
                { authEmployeeBlock(password) },
                { response -> validation = authEmployeeResponseBlock(response) }
            ) as ApiCallResult
            RcxLoginResult(result, validation, null)
        }
    }

    fun fetchConfig(username: String): Job = viewModelScope.launch { fetchConfigBlock(username) }

    suspend fun requestWsdlVersion(): Any? {
        val includes = Includes()
        val request = GetWsdlVersionRequest(
            buildServiceContext(),
            CriteriaRequest().apply {
                distinct = false
                active = false
                deleted = false
                this.includes = includes
                // Paging is fixed at PagingModel(0, 999999) for this request.
                paging = PagingModel(0, 999999)
            }
        )
        return wsdlService.getWsdlVersion(request)
    }
}
