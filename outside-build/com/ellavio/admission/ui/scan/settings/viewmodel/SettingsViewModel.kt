package com.ellavio.admission.ui.scan.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.ui.scan.settings.enums.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CollectionMerger
import unnamed.CollectionUtils
import unnamed.DeviceLanguage
import unnamed.DispatchersHolder
import unnamed.FlowAdapter
import unnamed.Navigator
import unnamed.PreferenceStore
import unnamed.ProfileConfigurations
import unnamed.ProfileRepository

class SettingsViewModel(
    private val preferences: PreferenceStore,
    private val profileRepository: ProfileRepository,
    private val scanModeRepository: ScanModeManager,
    private val navigator: Navigator,
) : BaseViewModel() {

    /**
     * With no stored value this falls back to the device language code; the !! throws if the call
     * still returns null.
     */
    private val languageCodeState = MutableStateFlow(
        preferences.sharedPreferences.getString(
            "setting_language_code",
            DeviceLanguage.defaultLanguageCode()
        )!!
    )

    private val _language = FlowAdapter(languageCodeState)

    /**
     * Defaults to 0 when the timer has never been set.
     */
    private val dimDisplayTimerState = MutableStateFlow(
        preferences.sharedPreferences.getInt(
            "setting_dim_display_timer", 0
        )
    )
    private val _dimDisplayTimer = FlowAdapter(dimDisplayTimerState)

    /**
     * Read once at construction; nothing in this class changes it afterwards.
     */
    private val _developerSettingsEnabled = FlowAdapter(
        MutableStateFlow(preferences.sharedPreferences.getBoolean("show_developer_settings", false))
    )

    private val profileState = MutableStateFlow<ProfileConfigurations?>(null)
    private val _profile = FlowAdapter(profileState)

    private val scannerModesState = MutableStateFlow<List<String>>(emptyList())
    private val _scannerModes = FlowAdapter(scannerModesState)

    private val defaultScannerState = MutableStateFlow<String?>(null)
    private val _defaultScanner = FlowAdapter(defaultScannerState)

    val language: FlowAdapter get() = _language
    val dimDisplayTimer: FlowAdapter get() = _dimDisplayTimer

    val developerSettingsEnabled: FlowAdapter get() = _developerSettingsEnabled

    val profile: FlowAdapter get() = _profile

    val scannerModes: FlowAdapter get() = _scannerModes

    val defaultScanner: FlowAdapter get() = _defaultScanner

    init {
        // The loads run one after the other, so scanner modes load only after configurations
        // finish, and an exception in the first skips the second.
        viewModelScope.launch(DispatchersHolder.io) {
            loadConfigurations()
            loadScannerModes()
        }
    }

    /**
     * Each call starts its own coroutine on the IO dispatcher, so two quick updates to the same
     * setting are not guaranteed to finish in call order.
     */
    fun launchIO(block: suspend () -> Unit) = viewModelScope.launch(DispatchersHolder.io) {
        block()
    }

    suspend fun loadConfigurations() {
        val profileEntry = profileRepository.findProfileById(profileRepository.getLoggedInProfileId())
        // If no entry is found for the logged-in id, profileState stays null, so observers of
        // profile must handle a missing value.
        if (profileEntry != null) {
            val is24HourMode = profileRepository.dirty
            // When profileRepository.dirty is false, the entry's own flags are ignored and both
            // features are reported as enabled; only a true value copies isRcxConfigured and
            // isEnvisoConfigured from the entry.
            profileState.value = if (is24HourMode)
                ProfileConfigurations(profileEntry.isRcxConfigured, profileEntry.isEnvisoConfigured)
            else
                ProfileConfigurations(isLocalQrCodeHandlingEnabled = true, isSubscriptionModeEnabled = true)
        }
    }

    suspend fun loadScannerModes() {
        val modes = scanModeRepository.repository.getScanModes()
        // The capacity hint is the collection's size when it is known, otherwise 10.
        val modeNames = modes.mapTo(ArrayList(CollectionUtils.collectionSizeOrDefault(modes, 10))) { it.name }
        scannerModesState.value = modeNames
        // With an empty mode list, defaultScannerState stays null and the stored preference is
        // never read.
        if (modeNames.isNotEmpty()) {
            val value = defaultScannerState
            // The first mode name is only the fallback; a stored "setting_default_scanner" value
            // is used even if it no longer appears in modeNames.
            val name = CollectionMerger.first(modeNames)
            value.value = preferences.sharedPreferences.getString(
                "setting_default_scanner",
                name
            )
        }
    }

    fun updateActiveMembership(value: Boolean) {
        launchIO {
            preferences.uses24Hour = value
        }
    }

    fun updateAskDevaluation(value: Boolean) {
        launchIO {
            preferences.isLocalScanningEnabled = value
        }
    }

    fun updateBatterySaverMode(value: Boolean) {
        launchIO {
            preferences.isBatterySaverModeEnabled = value
        }
    }

    fun updateConnectionTimeout(value: Int) {
        launchIO {
            preferences.connectionTimeoutSeconds = value
        }
    }

    fun updateDefaultScanner(value: String) {
        launchIO {
            preferences.defaultScanner = value
        }
    }

    /**
     * As with language, dimDisplayTimerState is not updated here.
     */
    fun updateDimDisplayTimer(value: Int) {
        launchIO {
            preferences.dimDisplayTimerSeconds = value
        }
    }

    fun updateHolidayCalendar(value: Boolean) {
        launchIO {
            preferences.shouldUseHolidayCalendar = value
        }
    }

    fun updateHttpTracing(value: Boolean) {
        launchIO {
            preferences.shouldWriteNetworkLogs = value
        }
    }

    /**
     * Only the preference is written; languageCodeState keeps the value read at construction, so
     * language does not emit the new code.
     */
    fun updateLanguage(value: Language) {
        launchIO {
            preferences.language = value.code
        }
    }

    fun updateLoginAuth(value: Boolean) {
        launchIO {
            preferences.writeRemoteScanLogsEnabled = value
        }
    }

    fun updateMultiMarkDown(value: Boolean) {
        launchIO {
            preferences.multiMarkDownEnabled = value
        }
    }

    fun updatePin(value: String) {
        launchIO {
            preferences.keyboardPin = value
        }
    }

    fun updateRemoveInvalidAccountGroup(value: Boolean) {
        launchIO {
            preferences.filterAccountGroupsEnabled = value
        }
    }

    fun updateReverseHex(value: Boolean) {
        launchIO {
            preferences.shouldReverseDwDivideNumber = value
        }
    }

    fun updateShowCultureEvent(value: Boolean) {
        launchIO {
            preferences.shouldDeduplicateMultiViewPassCard = value
        }
    }

    fun updateShowExtraInfo(value: Boolean) {
        launchIO {
            preferences.isGroupUserAssignmentEnabled = value
        }
    }

    fun updateShowPicture(value: Boolean) {
        launchIO {
            preferences.showRegistrationImages = value
        }
    }

    fun updateSound(value: Boolean) {
        launchIO {
            preferences.soundEnabled = value
        }
    }

    fun updateVerificationCode(value: Boolean) {
        launchIO {
            preferences.isBarcodeResultTextEnabled = value
        }
    }

    fun updateVibrate(value: Boolean) {
        launchIO {
            preferences.vibrationEnabled = value
        }
    }
}
