/*
 * Sets up the web service connection from a scanned code or a saved profile. validateCode decrypts
 * and parses the code, then callGetWsdlVersion checks the credentials against the service. On a
 * valid answer the profile is updated and the new values are published through rcxConfiguration
 * and isConfigureSuccessful. getUtcOffset then stores the shop's offset, and callLoadAppConfig
 * fetches the app's configuration text into xmlConfigData. Each step starts the next only on
 * success, so the three network calls run in that order, and verifyRcxConfiguration re-runs the
 * same chain with the configuration currently held.
 */
package com.ellavio.admission.ui.auth.rcx_configure.viewmodel

import android.util.Base64
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.firebase.enums.UserProperty
import com.ellavio.admission.di.firebase.manager.AnalyticsManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.QrDataModel
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.rcx_configure.model.repository.RcxConfigureRepository
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.RequestType
import com.ellavio.admission.utils.SingleLiveEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * appName is supplied at creation through the assisted factory and selects which application
 * configuration callLoadAppConfig asks for.
 */
class RcxConfigureViewModel @AssistedInject constructor(
    private val rcxConfigureRepository: RcxConfigureRepository,
    internal val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    internal val profileManager: ProfileManager,
    internal val appTracingManager: AppTracingManager,
    internal val analyticsManager: AnalyticsManager,
    private val moshi: Moshi,
    @Assisted internal val appName: String,
) : BaseViewModel() {
    /**
     * Carries the configuration text from the first entry returned by callLoadAppConfig.
     */
    private val _xmlConfigData = SingleLiveEvent<String?>()
    private val _xmlConfigError = SingleLiveEvent<Int>()
    private val _isConfigureSuccessful = SingleLiveEvent<Boolean>()
    /**
     * Always holds a value once init has run, which verifyRcxConfiguration relies on when it
     * dereferences it.
     */
    private val _rcxConfiguration = MutableLiveData<QrDataModel>()

    val xmlConfigData: LiveData<String?> get() = _xmlConfigData
    val xmlConfigError: LiveData<Int> get() = _xmlConfigError
    val isConfigureSuccessful: LiveData<Boolean> get() = _isConfigureSuccessful
    val rcxConfiguration: LiveData<QrDataModel> get() = _rcxConfiguration

    init {
        // Seeds the values from the stored profile only when editing a profile that is already
        // configured; a new or unconfigured profile starts from an empty QrDataModel.
        _rcxConfiguration.value = when {
            profileManager.isEditProfile && profileManager.profileEntity.isRcxConfigured ->
                QrDataModel(
                    profileManager.profileEntity.rcxWebShopId,
                    profileManager.profileEntity.rcxWebServicePassword,
                    profileManager.profileEntity.rcxWebServiceUrl,
                    profileManager.profileEntity.rcxWebServiceVersion,
                    true
                )

            else -> {
                QrDataModel()
            }
        }
    }

    /**
     * Checks the shop credentials against the service and, on success, saves them and continues
     * the chain with getUtcOffset. Loading is switched on here and off on the error paths, but on
     * success it is left on for the later calls to settle.
     */
    private fun callGetWsdlVersion(shopId: String, url: String, password: String) {
        viewModelScope.launch {
            _loading.value = true
            // The saved language setting becomes the request's culture code, with the default
            // language used when none is saved.
            val languageCode = encryptedSharedPreferencesManager.readStringValue(
                "setting_language_code", Language.defaultLanguage
            )
            val getWsdlVersionRequest = GetWsdlVersionRequest(
                serviceContext = ServiceContextRequest(
                    webShopId = shopId,
                    cultureCode = languageCode,
                    userPassword = password
                )
            )
            // Trace entries are written with distinct first arguments at request start, on error
            // and on success, all under the same request type.
            appTracingManager.addLog(
                0, RequestType.GET_WSDL_VERSION.stringValue
            )
            // collectLatest cancels the handling of an earlier emission if it is still running
            // when a newer state arrives.
            rcxConfigureRepository.getWsdlVersion(getWsdlVersionRequest).collectLatest {
                when (it) {
                    is NetworkState.Loading -> {}

                    is NetworkState.Error -> {
                        _loading.value = false
                        appTracingManager.addLog(
                            2, RequestType.GET_WSDL_VERSION.stringValue
                        )
                        // An unauthorized reply means the credentials were rejected, so it gets
                        // the specific incorrect-configuration message instead of the generic
                        // message for the code.
                        if (it.code == ApiErrorCode.UNAUTHORIZED) {
                            _toastErrorMessage.value = R.string.incorrect_config
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        appTracingManager.addLog(
                            1, RequestType.GET_WSDL_VERSION.stringValue
                        )
                        // These properties are set before the body is validated, so they record
                        // the attempted URL and shop even when isValidWsdlVersion then rejects the
                        // reply.
                        analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, url)
                        analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId)
                        it.data?.result?.serviceVersion?.let {
                            analyticsManager.setUserProperty(
                                UserProperty.WEB_SERVICE_VERSION, it
                            )
                        }
                        isValidWsdlVersion(it.data) {
                            val serviceVersion = it.data?.result?.serviceVersion ?: ""
                            // isConfigChanged must run before the assignments below because it
                            // compares the stored values with the new ones. For example, editing a
                            // configured profile from shop A to shop B sets the flag to true,
                            // while rescanning identical values leaves it false.
                            profileManager.updateProfileEntity { profileEntity ->
                                profileEntity.rcxConfigurationChanged = isConfigChanged(
                                    profileEntity.rcxWebShopId,
                                    profileEntity.rcxWebServiceUrl,
                                    profileEntity.rcxWebServicePassword,
                                    shopId, url, password
                                )
                                profileEntity.rcxWebShopId = shopId
                                profileEntity.rcxWebServiceUrl = url
                                profileEntity.rcxWebServicePassword = password
                                profileEntity.rcxWebServiceVersion = serviceVersion
                            }

                            // Arguments are positional: shop id, password, URL, version, in the
                            // same order as in init.
                            _rcxConfiguration.value = QrDataModel(
                                shopId, password, url, serviceVersion, true
                            )
                            _isConfigureSuccessful.value = true
                            // Launched as a separate coroutine, so this handler returns while the
                            // offset request runs.
                            getUtcOffset(shopId, password)
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when an existing, configured profile is being edited and at least one of shop id,
     * URL or password differs; a new profile always yields false.
     */
    private fun isConfigChanged(
        oldWebShopId: String?,
        oldUrl: String?,
        oldPassword: String?,
        shopId: String,
        url: String,
        password: String
    ): Boolean {
        return profileManager.isEditProfile && profileManager.profileEntity.isRcxConfigured &&
                (oldWebShopId != shopId || oldUrl != url || oldPassword != password)
    }

    /**
     * A null body is reported as a wrong configuration and an explicit false success flag as an
     * invalid code. A null flag counts as valid because only false fails. Loading is cleared on
     * both failure paths.
     */
    private fun isValidWsdlVersion(
        response: GetWsdlVersionResponse?, onValidationSuccess: Runnable
    ) {
        when {
            response != null -> {
                if (response.succes == false) {
                    _loading.value = false
                    showInvalidQr()
                } else {
                    onValidationSuccess.run()
                }
            }

            else -> {
                _loading.value = false
                _toastErrorMessage.value = R.string.incorrect_config
            }
        }
    }

    /**
     * Last step of the chain: asks for the configurations filtered to appName. Unlike the other
     * calls, loading here follows the Loading state's own flag.
     */
    private fun callLoadAppConfig(
        shopId: String, password: String, appName: String
    ) =
        viewModelScope.launch {
            val languageCode = encryptedSharedPreferencesManager.readStringValue(
                "setting_language_code", Language.defaultLanguage
            )
            val loadAppConfigRequestNew = LoadAppConfigRequestNew(
                serviceContext = ServiceContextRequest(shopId, languageCode, password),
                searchCriteria = AppConfigSearchCriteriaNew(
                    includes = listOf(appName)
                )
            )
            rcxConfigureRepository.getLoadAppConfiguration(loadAppConfigRequestNew).collectLatest {
                when (it) {
                    is NetworkState.Loading -> {
                        _loading.value = it.loading
                    }

                    is NetworkState.Error -> {
                        // Rejected credentials go to the non-toast error message here, while other
                        // codes still use the toast.
                        if (it.code == ApiErrorCode.UNAUTHORIZED) {
                            _errorMessage.value = R.string.incorrect_config
                        } else {
                            _toastErrorMessage.value = it.code.errorMessage
                        }
                    }

                    is NetworkState.Success -> {
                        // A success without a body emits nothing. When several configurations are
                        // returned only the first is used, and an empty or missing list reports
                        // configuration-not-found.
                        it.data?.let { config ->
                            val configurations = config.applicationConfigurations
                            when {
                                !configurations.isNullOrEmpty() -> {
                                    _xmlConfigData.value = "${configurations[0].configuration}"
                                }

                                else -> {
                                    _xmlConfigError.value =
                                        R.string.error_configuration_not_found
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Decodes the Base64 text and decrypts it with AES in CBC mode with PKCS5 padding, then turns
     * the bytes into a UTF-8 string. Any failure, such as malformed Base64 or bad padding, returns
     * an empty string, which validateCode treats as an invalid code.
     */
    private fun decrypt(data: String): String {
        return try {
            val iv = IvParameterSpec("otKVZPQ1BNHfg3db".toByteArray(Charset.forName("UTF-8")))
            val skeySpec = SecretKeySpec(
                "xT80QX4n/iOR64iHYbaG8kpMUiuUFgEh".toByteArray(
                    Charset.forName("UTF-8")
                ), "AES"
            )
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
            String(decrypted)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Entry point for a scanned code. Surrounding whitespace is trimmed before decryption, and
     * only the plaintext length is logged. Every failure route ends in the invalid-code message:
     * empty plaintext, JSON that fails to parse, a null parse result reaching the non-null
     * assertion, or any empty field.
     */
    fun validateCode(scanCode: String) = viewModelScope.launch {
        try {
            val decryptedScanCode = decrypt(scanCode.trim())
            Log.d("scanData", "QrData length: ${decryptedScanCode.length}")
            if (decryptedScanCode.isNotEmpty()) {
                val qrDataModel = moshi.adapter(QrDataModel::class.java)
                    .fromJson(decryptedScanCode)

                val webShopId = qrDataModel!!.webShopId
                val webShopPassword = qrDataModel.webShopPassword
                val webShopUrl = qrDataModel.webShopUrl
                // The URL is stored as soon as parsing succeeds, before the three fields are
                // checked for emptiness.
                encryptedSharedPreferencesManager.writeStringValue(
                    "rcx_web_service_url", webShopUrl
                )

                if (webShopId.isNotEmpty() && webShopPassword.isNotEmpty() && webShopUrl.isNotEmpty()) {
                    callGetWsdlVersion(webShopId, webShopUrl, webShopPassword)
                } else {
                    showInvalidQr()
                }
            } else {
                showInvalidQr()
            }
        } catch (e: Exception) {
            showInvalidQr()
            Log.d("SCAN", "validateCode: $e")
        }
    }

    private fun showInvalidQr() {
        _toastErrorMessage.value = R.string.invalid_qr_code
    }

    /**
     * Re-checks the configuration currently held, for example one seeded from the profile in init,
     * through the same chain as a scan. The non-null assertions rely on init always setting the
     * value.
     */
    fun verifyRcxConfiguration() {
        callGetWsdlVersion(
            _rcxConfiguration.value!!.webShopId,
            _rcxConfiguration.value!!.webShopUrl,
            _rcxConfiguration.value!!.webShopPassword
        )
    }

    /**
     * Builds the same request shape as the version check, carrying only the service context.
     */
    private fun getUtcOffset(
        shopId: String,
        password: String
    ) = viewModelScope.launch {
        val languageCode = encryptedSharedPreferencesManager.readStringValue(
            "setting_language_code", Language.defaultLanguage
        )
        val getWsdlVersionRequest = GetWsdlVersionRequest(
            serviceContext = ServiceContextRequest(
                webShopId = shopId,
                cultureCode = languageCode,
                userPassword = password
            )
        )
        rcxConfigureRepository.getUtcOffset(getWsdlVersionRequest).collectLatest {
            when (it) {
                is NetworkState.Loading -> {}

                is NetworkState.Error -> {
                    // Loading is cleared here because callLoadAppConfig, which would otherwise
                    // drive it, is not reached on this path.
                    _loading.value = false
                    if (it.code == ApiErrorCode.UNAUTHORIZED) {
                        _errorMessage.value = R.string.incorrect_config
                    } else {
                        _toastErrorMessage.value = it.code.errorMessage
                    }
                }

                is NetworkState.Success -> {
                    // A missing offset is stored as 0, and the chain still goes on to
                    // callLoadAppConfig.
                    val utcOffset = it.data?.utcOffsetResult?.offset ?: 0
                    encryptedSharedPreferencesManager.writeIntValue(
                        "rcx_utc_offset", utcOffset
                    )
                    callLoadAppConfig(shopId, password, appName)
                }
            }
        }
    }

    companion object {
        /**
         * Wraps the assisted factory so the framework can build this view model with a runtime
         * appName. Each create call returns a new instance whatever class is requested.
         */
        fun providesFactory(
            assistedFactory: Factory, appName: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(appName) as T
                }
            }
        }
    }

    /**
     * Dagger generates the implementation, and appName is the only constructor value not taken
     * from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(appName: String): RcxConfigureViewModel
    }
}
