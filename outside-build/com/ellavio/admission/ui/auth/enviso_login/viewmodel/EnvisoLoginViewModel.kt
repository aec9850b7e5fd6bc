/*
 * Handles the login form: it checks the entered credentials, sends a login request using the
 * profile's API key, and on success saves the email and password to the profile. It then writes
 * the returned tokens and first tenant id to encrypted preferences and fetches the access zones.
 * Loading state and error toasts go out through fields this class does not declare, while the zone
 * list goes out through zoneData. The zone fetch starts only after the profile update finishes,
 * because it runs inside the callback passed to updateDb.
 */
package com.ellavio.admission.ui.auth.enviso_login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.enviso_login.enums.EnvisoLoginValidation
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.auth.enviso_login.model.repository.EnvisoLoginRepository
import com.ellavio.admission.utils.RequestType
import com.ellavio.admission.utils.SingleLiveEvent
import com.ellavio.admission.utils.isValidEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EnvisoLoginViewModel @Inject constructor(
    private val authRepository: EnvisoLoginRepository,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager,
    private val appTracingManager: AppTracingManager
) : BaseViewModel() {

    /**
     * Set only by updateEmail, with the stored email to prefill the form.
     */
    private val _envisoLoginData = MutableLiveData<String>()
    val envisoLoginData: LiveData<String> get() = _envisoLoginData

    /**
     * Filled by callAccessZone; a success without data posts an empty list rather than null.
     */
    private val _zoneData = SingleLiveEvent<List<EnvisoZone>>()
    val zoneData: LiveData<List<EnvisoZone>> get() = _zoneData

    fun callDoEnvisoLogin(email: String, password: String) {
        // The API key is read when the method is called, before the coroutine starts.
        val apiKey = profileManager.profileEntity.envisoApiKey
        viewModelScope.launch {
            val credentialsNew = EnvisoLoginRequestNew.CredentialsNew(email, password)
            val envisoLoginNew = EnvisoLoginRequestNew(credentialsNew)
            // Tracing codes follow the request: 0 before sending, 2 on error, 1 on success.
            appTracingManager.addLog(0, RequestType.ENVISO_LOGIN.stringValue)
            authRepository.envisoLogin(envisoLoginNew,apiKey).collectLatest { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> _loading.value = networkState.loading
                    is NetworkState.Error -> {
                        appTracingManager.addLog(
                            2, RequestType.ENVISO_LOGIN.stringValue
                        )
                        // A server message takes priority; otherwise the string mapped from the
                        // error code is shown.
                        networkState.errorMessage?.let {
                            _toastErrorMessageServer.value = it
                        } ?: run {
                            _toastErrorMessage.value = networkState.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        appTracingManager.addLog(
                            1, RequestType.ENVISO_LOGIN.stringValue
                        )
                        // A success with null data does nothing: no tokens are stored and zones
                        // are not fetched.
                        networkState.data?.run {
                            // Inside run, this refers to the response data. The token writes and
                            // zone fetch wait until updateDb has saved the credentials.
                            updateDb(email, password) {
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_token", this.token
                                )
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_refresh_token", this.refreshToken
                                )
                                // First tenant's id, or empty when there is none
                                encryptedSharedPreferencesManager.writeStringValue(
                                    "enviso_tenant_id", this.tenants?.firstOrNull()?.id?.toString() ?: ""
                                )
                                callAccessZone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so the login collector does not wait. The callback runs only
     * after updateProfileEntity returns.
     */
    private fun updateDb(email: String, password: String, function: () -> Unit) {
        viewModelScope.launch {
            profileManager.updateProfileEntity {
                envisoEmailId = email
                envisoPassword = password
            }
            function()
        }
    }

    private fun callAccessZone() {
        viewModelScope.launch {
            authRepository.envisoAccessZone().collectLatest {
                when (it) {
                    is NetworkState.Loading -> _loading.value = it.loading
                    is NetworkState.Error -> {
                        // Only UNAUTHORIZED gets the configuration message, and every other code
                        // gets the generic zone error. Server text is not used here.
                        if (it.code == ApiErrorCode.UNAUTHORIZED) {
                            _toastErrorMessage.value = R.string.incorrect_config
                        }else{
                            _toastErrorMessage.value = R.string.enviso_zone_error
                        }
                    }

                    is NetworkState.Success -> {
                        _zoneData.value = it.data ?: listOf()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure wins, so an empty email with an empty password
     * returns EMAIL_EMPTY. The password is only checked for emptiness.
     */
    fun isValid(email: String, password: String): EnvisoLoginValidation {
        return when {
            email.isEmpty() -> EnvisoLoginValidation.EMAIL_EMPTY
            !email.isValidEmail() -> EnvisoLoginValidation.EMAIL_INVALID
            password.isEmpty() -> EnvisoLoginValidation.PASSWORD_EMPTY
            else -> EnvisoLoginValidation.VALID
        }
    }

    fun updateEmail() {
        // Outside edit mode, or once the configuration has changed, nothing is posted and the
        // field keeps what it has.
        if(profileManager.isEditProfile) {
            if (profileManager.profileEntity.isEnvisoConfigured && !profileManager.profileEntity.isEnvisoConfigurationChanged) {
                _envisoLoginData.value = profileManager.profileEntity.envisoEmailId
            }
        }
    }
}
