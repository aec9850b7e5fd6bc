package com.ellavio.admission.ui.scan.scan_ticket.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.googlevision.ScanModeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import com.ellavio.admission.di.firebase.manager.AnalyticsManager as AnalyticsTracker
import com.ellavio.admission.di.room.repository.ProfileRepository as TicketRepository
import com.ellavio.admission.googlevision.ScanMode
import kotlinx.coroutines.flow.MutableStateFlow as ModeState

/**
 * Exposes the current and supported scan modes as read-only state for the screen.
 */
class ScanFragmentViewModel(
    private val scanUseCase: PreferencesHolder,
    private val appTracer: AppTracingManager,
    private val visionScanner: ScanModeManager,
    private val ticketRepository: TicketRepository,
    private val preferences: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /** Analytics of the scan screen (the scan-mode choice). */
    val analyticsTracker: AnalyticsTracker get() = preferences

    /** The selected scan mode with the one before it; null until the screen picks one. */
    val mutableScanMode = ModeState<Pair<ScanMode, ScanMode?>?>(null)
    val scanMode = mutableScanMode.asStateFlow()

    /** The mode to start in: the default scanner setting when the device supports it, else the first supported mode. */
    val defaultScanMode = ModeState<ScanMode?>(null)

    /** Flags kept across app starts (e.g. the museum-pass intro was shown). */
    val storage = Storage(scanUseCase)

    class Storage(private val prefs: PreferencesHolder) {
        fun read(key: String): Boolean? = if (prefs.sharedPreferences.contains(key)) prefs.readBooleanValue(key) else null
        fun write(value: Boolean, key: String) = prefs.writeBooleanValue(key, value)
    }

    /**
     * Null until a scan mode is chosen.
     */
    private val currentScanModeState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val currentScanMode = currentScanModeState.asStateFlow()

    /**
     * An empty list means no scan modes are offered yet.
     */
    private val supportedScanModesState = MutableStateFlow<List<Any>>(emptyList())
    val supportedScanModes = supportedScanModesState.asStateFlow()

    /**
     * Runs once per ViewModel; anything launched in viewModelScope is cancelled when the ViewModel
     * is cleared.
     */
    init {
        setSupportedScanModes()
    }

    private fun setSupportedScanModes() {
        viewModelScope.launch {
            val modes = visionScanner.getSupportedModes()
            supportedScanModesState.value = modes
            val saved = scanUseCase.readStringValue("setting_default_scanner")
            defaultScanMode.value = modes.firstOrNull { it.name == saved } ?: modes.firstOrNull()
        }
    }

}
