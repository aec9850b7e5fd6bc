/*
 * Holds the Enviso API key, secret, tenant key and environment shown by the configure screen, and
 * saves them. At creation it loads them from the profile being edited if that profile is already
 * configured. Otherwise it loads them from encrypted preferences and copies them into the profile.
 * validateCode turns a scanned barcode into keys, publishes them through envisoConfigKeys and,
 * once isValidCode accepts them, writes them to encrypted preferences and the profile. isValid
 * separately checks keys typed in by hand.
 */
package com.ellavio.admission.ui.auth.enviso_configure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.ui.auth.enviso_configure.enums.EnvisoConfigurationValidation
import com.ellavio.admission.ui.auth.enviso_configure.model.datamodel.EnvisoConfigurationKeys
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnvisoConfigureViewModel @Inject constructor(
    internal val profileManager: ProfileManager,
    internal val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
) : BaseViewModel() {

    internal val _envisoConfigKeys = MutableLiveData<EnvisoConfigurationKeys>()
    val envisoConfigKeys: LiveData<EnvisoConfigurationKeys> = _envisoConfigKeys

    init {
        // Both conditions must hold; a configured profile opened outside edit mode still falls
        // through to the stored preferences.
        if (profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured) {
            _envisoConfigKeys.value = EnvisoConfigurationKeys(
                profileManager.profileEntity.envisoApiKey,
                profileManager.profileEntity.envisoApiSecret,
                profileManager.profileEntity.envisoTenantKey,
                EnvisoEnvironmentValues.getEnvironmentResId(profileManager.profileEntity.envisoEnvironmentId)
            )
        } else {
            val apiKey =
                encryptedSharedPreferencesManager.readStringValue("enviso_api_key")
            // A null or empty stored API key leaves the LiveData without a value, so observers get
            // nothing until a code is validated.
            apiKey?.let {
                if (apiKey.isNotEmpty()) {
                    // A missing secret or tenant key becomes an empty string, not null, in both
                    // the profile and the published keys.
                    val apiSecret =
                        encryptedSharedPreferencesManager.readStringValue(
                            "enviso_api_secret"
                        ) ?: ""
                    val tenantKey =
                        encryptedSharedPreferencesManager.readStringValue("enviso_tenant_key")
                            ?: ""
                    val envId = encryptedSharedPreferencesManager.readIntValue(
                        "enviso_environment_id"
                    )
                    // The profile is filled from preferences before the keys are published, so
                    // both hold the same values.
                    profileManager.updateProfileEntity {
                        envisoApiKey = apiKey
                        envisoApiSecret = apiSecret
                        envisoTenantKey = tenantKey
                        envisoEnvironmentId = envId
                    }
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

    fun validateCode(barcode: String, environmentId: Int) {
        viewModelScope.launch {
            if (barcode.isEmpty()) {
                _envisoConfigKeys.value = EnvisoConfigurationKeys()
                // An empty barcode clears the keys to their defaults and raises the invalid QR
                // code toast.
                _toastErrorMessage.value = R.string.invalid_qr_code
            } else {
                // Barcode is either "apiKey|tenantKey" or "apiKey|apiSecret|tenantKey"
                val arr = barcode.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val envResId = EnvisoEnvironmentValues.getEnvironmentResId(environmentId)
                when (arr.size) {
                    2 -> _envisoConfigKeys.value =
                        EnvisoConfigurationKeys(arr[0], "", arr[1], envResId)
                    3 -> _envisoConfigKeys.value =
                        EnvisoConfigurationKeys(arr[0], arr[1], arr[2], envResId)
                    else -> {
                        // Any other part count, such as one part or four, resets the keys and
                        // shows the same toast as an empty barcode.
                        _envisoConfigKeys.value = EnvisoConfigurationKeys()
                        _toastErrorMessage.value = R.string.invalid_qr_code
                    }
                }
            }
            // Whatever value was published above is saved only if isValidCode accepts it.
            _envisoConfigKeys.value?.let { keys ->
                if (keys.isValidCode()) {
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_api_key",
                        keys.apiKey
                    )
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_api_secret",
                        keys.apiSecret
                    )
                    encryptedSharedPreferencesManager.writeStringValue(
                        "enviso_tenant_key",
                        keys.tenantKey
                    )
                    // The raw environmentId argument is stored here, not the resource id held in
                    // the keys.
                    encryptedSharedPreferencesManager.writeIntValue(
                        "enviso_environment_id",
                        environmentId
                    )
                    profileManager.updateProfileEntity {
                        // This must be computed before the with block below, because it compares
                        // the profile's old values against the new keys, and the block overwrites
                        // them.
                        envisoConfigurationChanged =
                            isConfigChanged(
                                envisoApiKey,
                                envisoApiSecret,
                                envisoTenantKey,
                                envisoEnvironmentId,
                                keys.apiKey,
                                keys.apiSecret,
                                keys.tenantKey,
                                environmentId
                            )
                        // Inside with(keys), apiKey, apiSecret and tenantKey are the scanned
                        // values, while environmentId is still the function argument.
                        with(keys) {
                            envisoApiKey = apiKey
                            envisoApiSecret = apiSecret
                            envisoTenantKey = tenantKey
                            envisoEnvironmentId = environmentId
                        }
                    }
                }
            }
        }
    }

    internal fun isConfigChanged(
        menvisoApiKey: String?,
        menvisoApiSecret: String?,
        menvisoTenantKey: String?,
        menvisoEnvironmentId: Int,
        envisoApiKey: String,
        envisoApiSecret: String,
        envisoTenantKey: String,
        newEnvisoEnvironmentId: Int
    ): Boolean {
        // This returns false for any profile not being edited or not yet configured. Example:
        // editing a configured profile with the same keys but environment 1 changed to 2 gives
        // true.
        return profileManager.isEditProfile && profileManager.profileEntity.isEnvisoConfigured
                && (menvisoApiKey != envisoApiKey || menvisoApiSecret != envisoApiSecret
                || menvisoTenantKey != envisoTenantKey
                || menvisoEnvironmentId != newEnvisoEnvironmentId)
    }

    fun isValid(
        apiKey: String,
        tenantKey: String
    ): EnvisoConfigurationValidation {
        // The API key is checked first, so if both are empty the result is API_KEY_EMPTY. The
        // secret is never checked.
        return when {
            apiKey.isEmpty() -> EnvisoConfigurationValidation.API_KEY_EMPTY
            tenantKey.isEmpty() -> EnvisoConfigurationValidation.TENANT_KEY_EMPTY
            else -> EnvisoConfigurationValidation.VALID
        }
    }

}
