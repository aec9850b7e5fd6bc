/*
 * Backs the scanner settings screen. At construction it reads stored preferences into state flows,
 * then an IO coroutine loads the logged-in profile's configuration and the scanner's supported
 * modes. The UI observes the read-only flows and calls the update methods. Each update writes one
 * preference key on an IO coroutine. Only the default scanner, dim timer and language updates also
 * change a flow at once. Language, dim timer and the developer flag are read only once, so later
 * writes to those keys by other code do not reach these flows.
 */
package com.ellavio.admission.ui.scan.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.ui.scan.settings.enums.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferenceStore
import com.ellavio.admission.di.room.repository.ProfileRepository
import com.ellavio.admission.ui.scan.settings.enums.Language.Companion as DeviceLanguage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class SettingsViewModel @Inject constructor(
    private val preferences: PreferenceStore,
    private val profileRepository: ProfileRepository,
    private val scanModeRepository: ScanModeManager,
) : BaseViewModel() {

    /** Which back ends the logged-in profile uses. */
    data class ProfileConfigurations(val isLocalQrCodeHandlingEnabled: Boolean, val isSubscriptionModeEnabled: Boolean)


    /**
     * Read once, when the view model is built, with the device default as fallback. The !! throws
     * a NullPointerException if the store still returns null.
     */
    private val languageCodeState = MutableStateFlow(
        preferences.readStringValue(
            "setting_language_code",
            DeviceLanguage.defaultLanguage
        )!!
    )

    private val _language: StateFlow<String> = languageCodeState

    /**
     * A missing key yields 0.
     */
    private val dimDisplayTimerState = MutableStateFlow(
        preferences.readIntValue(
            "setting_dim_display_timer", 0
        )
    )
    private val _dimDisplayTimer: StateFlow<Int> = dimDisplayTimerState

    /**
     * Read once at construction. No method here changes it, so it keeps its first value for the
     * view model's lifetime.
     */
    private val _developerSettingsEnabled: StateFlow<Boolean> =
        MutableStateFlow(preferences.readBooleanValue("show_developer_settings", false))

    /**
     * Stays null until loadConfigurations finds a logged-in profile.
     */
    private val profileState = MutableStateFlow<ProfileConfigurations?>(null)
    private val _profile: StateFlow<ProfileConfigurations?> = profileState

    private val scannerModesState = MutableStateFlow<List<String>>(emptyList())
    private val _scannerModes: StateFlow<List<String>> = scannerModesState

    /**
     * Stays null until loadScannerModes gets at least one mode.
     */
    private val defaultScannerState = MutableStateFlow<String?>(null)
    private val _defaultScanner: StateFlow<String?> = defaultScannerState

    val language: StateFlow<String> get() = _language
    val dimDisplayTimer: StateFlow<Int> get() = _dimDisplayTimer

    val developerSettingsEnabled: StateFlow<Boolean> get() = _developerSettingsEnabled

    val profile: StateFlow<ProfileConfigurations?> get() = _profile

    val scannerModes: StateFlow<List<String>> get() = _scannerModes

    val defaultScanner: StateFlow<String?> get() = _defaultScanner

    /**
     * Both loads run one after the other in a single coroutine, so the profile is set before the
     * modes are fetched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadConfigurations()
            loadScannerModes()
        }
    }

    /**
     * Fire-and-forget: the returned Job is not awaited by the update methods, so callers cannot
     * tell when a write has finished.
     */
    fun launchIO(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        block()
    }

    suspend fun loadConfigurations() {
        val profileEntry = profileRepository.getLoggedInProfile()
        // If there is no logged-in profile, profileState is left as it was, null on first load, so
        // observers must handle null.
        if (profileEntry != null) {
            // When isLoggedIn is true, the flags come from the profile: isRcxConfigured=false and
            // isEnvisoConfigured=true give (false, true). Otherwise both flags are set to true,
            // whatever the profile holds.
            val is24HourMode = profileRepository.isLoggedIn
            profileState.value = if (is24HourMode)
                ProfileConfigurations(profileEntry.isRcxConfigured, profileEntry.isEnvisoConfigured)
            else
                ProfileConfigurations(isLocalQrCodeHandlingEnabled = true, isSubscriptionModeEnabled = true)
        }
    }

    suspend fun loadScannerModes() {
        val modes = scanModeRepository.getSupportedModes()
        // The list is presized to the mode count and keeps only each mode's name, in the order
        // getSupportedModes returns.
        val modeNames = modes.mapTo(ArrayList(modes.size)) { it.name }
        scannerModesState.value = modeNames
        // With no modes the default stays null. With modes [A, B] and nothing stored, the default
        // becomes "A". A stored value is used as is, without checking it against the list.
        if (modeNames.isNotEmpty()) {
            val value = defaultScannerState
            val name = modeNames.first()
            value.value = preferences.readStringValue(
                "setting_default_scanner",
                name
            )
        }
    }

    /**
     * Like most updates below, this only persists the key and changes no flow, so the screen must
     * hold its own copy of the shown value.
     */
    fun updateActiveMembership(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefActiveMembership", value)
        }
    }

    fun updateAskDevaluation(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefDeval", value)
        }
    }

    fun updateBatterySaverMode(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("setting_battery_saver_mode", value)
        }
    }

    fun updateConnectionTimeout(value: Int) {
        launchIO {
            preferences.writeIntValue("api_time_out", value)
        }
    }

    fun updateDefaultScanner(value: String) {
        // The flow is set on the caller's thread before the IO write, so observers see the new
        // default even if the write has not run yet.
        defaultScannerState.value = value
        launchIO {
            preferences.writeStringValue("setting_default_scanner", value)
        }
    }

    /** The settings screen's label follows dimDisplayTimer. */
    fun updateDimDisplayTimer(value: Int) {
        dimDisplayTimerState.value = value
        launchIO {
            preferences.writeIntValue("setting_dim_display_timer", value)
        }
    }

    fun updateHolidayCalendar(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefHoliday", value)
        }
    }

    fun updateHttpTracing(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("setting_http_tracing", value)
        }
    }

    /** The settings screen's language row follows language. */
    fun updateLanguage(value: Language) {
        // The flow holds the locale code, not the Language value. It is set at once, and the same
        // code is then persisted.
        languageCodeState.value = value.localeCode
        launchIO {
            preferences.writeStringValue("setting_language_code", value.localeCode)
        }
    }

    fun updateLoginAuth(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefAuth", value)
        }
    }

    fun updateMultiMarkDown(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefMultiMark", value)
        }
    }

    fun updatePin(value: String) {
        launchIO {
            preferences.writeStringValue("settings_pin", value)
        }
    }

    fun updateRemoveInvalidAccountGroup(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefAccGroup", value)
        }
    }

    fun updateReverseHex(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefReverseHEX", value)
        }
    }

    fun updateShowCultureEvent(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("pref_show_culture_event", value)
        }
    }

    fun updateShowExtraInfo(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefExtraInfo", value)
        }
    }

    fun updateShowPicture(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefPic", value)
        }
    }

    fun updateSound(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("setting_sound", value)
        }
    }

    fun updateVerificationCode(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("prefVerifCode", value)
        }
    }

    fun updateVibrate(value: Boolean) {
        launchIO {
            preferences.writeBooleanValue("setting_vibrate", value)
        }
    }
}
