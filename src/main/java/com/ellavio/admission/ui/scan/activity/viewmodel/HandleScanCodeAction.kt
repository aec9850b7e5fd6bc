package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager

/**
 * Body of the coroutine launched for a scanned code. Routes the code to
 * the Enviso scan, the RCX card lookup or the manual person search,
 * depending on which backends are configured.
 */
internal class HandleScanCodeAction(
    private val scanCode: String?,
    private val viewModel: ScanViewModel,
    private val cardReadingLibManager: CardReadingLibManager?,
    private val isManualScan: Boolean?,
    private val findPersonCallback: Runnable?,
) {

    suspend fun run() {
        // A null code returns before scanning is disabled, so scanning stays usable.
        if (scanCode == null) {
            viewModel._toastErrorMessageServer.value = "Barcode Not getting."
            return
        }

        viewModel.setScanEnabled(false)
        val isAllowCardSearch = viewModel.getProfile().isRcxConfigured
        val isEnvisoCardNew = viewModel.getProfile().isEnvisoConfigured
        val isEnvisoCard = cardReadingLibManager?.isEnvisoCard(scanCode) == true
        // Enviso wins when it is configured and either RCX is not configured or the code is
        // recognised as an Enviso card.
        when {
            isEnvisoCardNew && (!isAllowCardSearch || isEnvisoCard) ->
                viewModel.callEnvisoScan(scanCode.uppercase())
            isAllowCardSearch ->
                if (isManualScan == true && scanCode.length <= 6) {
                    findPersonCallback?.run()
                    viewModel.setScanEnabled()
                } else viewModel.callGetCard(scanCode)
            else -> {
                viewModel._toastErrorMessage.value = R.string.no_search_result
                viewModel.setScanEnabled()
            }
        }
    }
}
