package com.ellavio.admission.ui.scan.scan_ticket.viewmodel

import androidx.lifecycle.viewModelScope
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.googlevision.ScanModeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.PreferencesHolder
import unnamed.TicketRepository

/**
 * Exposes the current and supported scan modes as read-only state for the screen.
 */
class ScanFragmentViewModel(
    private val scanUseCase: PreferencesHolder,
    private val appTracer: AppTracingManager,
    private val visionScanner: ScanModeManager,
    private val ticketRepository: TicketRepository,
    private val preferences: AnalyticsTracker
) : BaseViewModel() {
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
        }
    }

}
