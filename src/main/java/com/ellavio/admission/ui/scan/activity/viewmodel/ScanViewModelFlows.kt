package com.ellavio.admission.ui.scan.activity.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.barcode.BarcodeModel
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.ellavio.admission.di.firebase.enums.TraceName
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActivateMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.GetMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.SubscriptionRefusationLogCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.VerificationCodeCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.parseImageUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CardDetails
import unnamed.CardInfo
import unnamed.DeductionSummary
import unnamed.EnvisoLogoutRequest
import unnamed.MultipleMembershipEvent
import unnamed.MuseumPassEvent
import unnamed.ScanEvent
import unnamed.ShowResultEvent
import unnamed.SubscriptionItem
import unnamed.WrongCardResult
import com.telvovex.cardreading.enums.ErrorCode

/*
 * The scan view model's request steps: each call starts its ScanRepository flow and hands every
 * state to the first commit's handler of that call (handleGetCardState, handleFindSubscriptionState,
 * handleEnvisoScanState, VerifyCodeObserver, LoadAppConfigObserver, RegisterRefusationLogObserver,
 * CallChangeSubscriptionActiveStateRunner, MuseumPassCollector, ActivateMuseumPassCollector).
 * RCX: GetCard -> FindSubscriptions -> validity (handleFindSubscriptionResult) ->
 * DevaluateSubscription (runDeduction); Enviso: scan.
 */

/** Events for the scan screen besides results. */
sealed class UiEvent {
    /** The Enviso session has to be logged out. */
    data class EnvisoLogout(val request: EnvisoLogoutRequest) : UiEvent()
}

/** Screens the scan view model asks the activity to open (scan events). */
typealias NavigationEvent = ScanEvent

internal suspend fun ScanViewModel.initialize() {
    val profile = profileRepository.getLoggedInProfile()
    profileFlow.value = profile
    updateActiveProfileState(true)
    if (profile != null && profile.isRcxConfigured) loadAppConfiguration()
}

/** RCX LoadApplicationConfigurations: the card reading configuration for the NFC reader. */
internal suspend fun ScanViewModel.loadAppConfiguration() {
    val request = LoadAppConfigRequestNew(buildServiceContext(), AppConfigSearchCriteriaNew(listOf("Admission")))
    val observer = LoadAppConfigObserver(this)
    scanRepository.getLoadAppConfiguration(request).collect { observer.onState(it) }
}

private suspend fun ScanViewModel.emitResult(result: WrongCardResult, success: Boolean) {
    deductionBuffer.emit(ShowResultEvent(result))
    playFeedback(success)
    updateActiveProfileState(true)
}

internal suspend fun ScanViewModel.showInvalidCardResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showNoMembershipResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showWrongCardResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showRcxInValidResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showRcxValidResult(result: WrongCardResult) = emitResult(result, true)

internal suspend fun ScanViewModel.updatePinCoroutine(pin: String) {
    preferences.writeStringValue("settings_pin", pin)
}

/** A scanned or typed code, routed by HandleScanCodeAction (Enviso, RCX card, person-card search). */
internal suspend fun ScanViewModel.handleScanCodeCoroutine(
    mode: String,
    appBar: CardReadingLibManager?,
    sendCard: Boolean?,
    onCreate: Runnable?
) {
    if (appBar != null) cardReadingLibManager = appBar
    HandleScanCodeAction(mode, this, cardReadingLibManager, sendCard, onCreate).run()
}

internal suspend fun ScanViewModel.callCheckBarcode(type: ScannerType, data: Any?) {
    analyticsTracker.scanType = type.toString()
    if (data != null) barcodeProcessor.handleScan(type, data)
}

internal suspend fun ScanViewModel.onBarcodeSupportedCoroutine(model: BarcodeModel) {
    handleScanCodeCoroutine(model.code, null, false, null)
}

internal suspend fun ScanViewModel.onBarcodeNotSupportedCoroutine() {
    showWrongCard(R.string.problem_while_scanning)
}

/** The performance trace of a scan on [platform] (RCX, ENVISO) in the scan's trace mode, when one is set. */
private fun ScanViewModel.startScanTrace(platform: String) =
    TraceName.values().find { it.name == platform + "_" + scanTraceMode?.name }?.let(performanceManager::startTrace)

/** RCX GetCard for [cardCode]; [snValue] is the card's serial (the code itself when typed). */
internal suspend fun ScanViewModel.callGetCard(cardCode: String, snValue: String) {
    lastCode = cardCode
    val trace = startScanTrace("RCX")
    val request = GetWsdlVersionRequest(buildServiceContext(), CriteriaRequest(card = cardCode))
    scanRepository.getCardResult(request).collect { handleGetCardState(it, trace, cardCode) }
}

/** GetCard's card: unknown, blocked or without a person card ends here; else its holder's subscriptions are found. */
internal fun ScanViewModel.handleCardResponse(card: CardNew?, cardCode: String) {
    val personCard = card?.personCard?.firstOrNull()
    when {
        card == null -> showInvalidCard()
        card.isBlocked -> showWrongCard(R.string.card_blocked)
        personCard?.id == null -> showNoMembership()
        else -> {
            val profile = getProfile()
            val name = personCard.person?.name
            val personId = personCard.personId ?: personCard.person?.id
            personCardId = personCard.id
            this.cardCode = card.cardNum ?: cardCode
            // The view model keeps the holder's name in cardNumber and the picture URL in scanValue;
            // handleFindSubscriptionResult reads them from there.
            cardNumber = Utility.getDisplayName(name?.firstName, name?.lastName)
            scanValue = if (personId != null) profile.rcxWebServiceUrl.parseImageUrl(
                Utility.getPictureUrl(personId, profile.rcxWebShopId)
            ) else null
            preferences.writeStringValue("Person_Id", personId)
            findSubscription(personCard.id)
        }
    }
}

/** RCX FindSubscriptions of the person card [waitToken] for the reader; then the validity rules. */
internal suspend fun ScanViewModel.callFindSubscription(card: String, waitToken: String) {
    val profile = getProfile()
    val includes = Includes(
        inactive = true,
        invalid = true,
        expositionInfo = true,
        invalidityReasons = true,
        PriceGroup = true,
        AdmissionImage = Utility.isAfterRCXVersion8220(profile.rcxWebServiceVersion)
    )
    val criteria = CriteriaRequest(
        includeDetail = includes,
        listForReader = true,
        personCardId = waitToken,
        paging = PagingModel(0, 99999)
    )
    if (profile.rcxReaderId.isNotEmpty()) criteria.ReaderId = profile.rcxReaderId
    scanRepository.findSubscriptionResult(FindSubscriptionsRequestNew(buildServiceContext(), criteria))
        .collect { handleFindSubscriptionState(it, card) }
}

/** RCX IsValidVerificationCode of [code] for card [source]; a valid one goes on to GetCard. */
internal suspend fun ScanViewModel.callVerifyCode(code: String, source: String) {
    val request = CodeValidationRequestNew(buildServiceContext(), VerificationCodeCriteriaNew(source, code))
    val observer = VerifyCodeObserver(this, source)
    scanRepository.verifyCode(request).collect { observer.onState(it) }
}

/** Deducts the chosen subscriptions one by one and shows the outcome. */
internal suspend fun ScanViewModel.runDeductionCoroutine(list: List<DeductionSummary>) {
    updateActiveProfileState(false)
    val result = deductionEngine.run(
        items = list.map { SubscriptionItem(it.subscription, it.currentPosition) },
        sessionKey = scanResult?.cardNumber.orEmpty(),
        profile = { getProfile() },
        profileSource = { buildServiceContext() },
        collector = { _, _ -> },
        handler = SubscriptionRefusationLogHandler(this)
    )
    showDeductionResult(list, result.results, result.invalidReasons)
    updateActiveProfileState(true)
}

/** RCX RegisterSubscriptionRefusationLog for a refused subscription of the scanned person card. */
internal suspend fun ScanViewModel.callRegisterSubscriptionRefusationLog(subscriptionId: String) {
    val profile = getProfile()
    val request = RegisterSubscriptionRefusationLogRequestNew(
        SubscriptionRefusationLogCriteriaNew(personCardId, profile.rcxReaderId, subscriptionId, profile.rcxUserId),
        buildServiceContext()
    )
    val observer = RegisterRefusationLogObserver(this, request)
    scanRepository.registerSubscriptionRefusationLog(request).collect { observer.onState(it) }
}

/** RCX ChangeSubscriptionActiveState (activate). */
internal suspend fun ScanViewModel.callChangeSubscriptionActiveState(subscriptionId: String) =
    CallChangeSubscriptionActiveStateRunner(subscriptionId, this).run()

/** Enviso scan of [code] at the profile's access reader. */
internal suspend fun ScanViewModel.callEnvisoScan(code: String) {
    lastCode = code
    val trace = startScanTrace("ENVISO")
    scanRepository.envisoScan(code, getProfile().envisoReaderId).collect { handleEnvisoScanState(it, trace, code) }
}

internal fun ScanViewModel.showEnvisoScanResult(response: EnvisoScanResponse?, code: String) {
    val granted = response?.accessGranted == true
    val name = response?.holderName ?: response?.name
    val result = WrongCardResult(
        title = if (granted) ResultStatus.ACCESS_GRANTED else ResultStatus.ACCESS_DENIED,
        subtitle = if (granted) response?.productName else response?.accessDeniedReason ?: R.string.invalid,
        cameraDateReady = CardDetails(name, code, CardInfo(null, null, name?.firstOrNull()?.toString())),
        accessDeniedEvent = !granted
    )
    viewModelScope.launch { emitResult(result, granted) }
}

/** Opens the membership list; the activity hands the subscriptions over and returns the choice. */
internal suspend fun ScanViewModel.handleMultiMembershipCoroutine(isResultValid: Boolean) {
    updateActiveProfileState(true)
    navigationBuffer.emit(MultipleMembershipEvent(isResultValid))
}

/** A valid museum-pass subscription: the museum card is scanned next. */
internal suspend fun ScanViewModel.handleMuseumPass() {
    updateActiveProfileState(true)
    navigationBuffer.emit(MuseumPassEvent)
}

/** RCX GetMuseumPass for museum card [profileEntityId]. */
internal suspend fun ScanViewModel.callGetMuseumPass(profileEntityId: String) {
    lastCode = profileEntityId
    val request = GetMuseumPassRequest(buildServiceContext(), GetMuseumPassRequest.Criteria(profileEntityId))
    scanRepository.getMuseumPass(request).collect(MuseumPassCollector(this, viewModelScope))
}

/** RCX ActivateMuseumPassSubscription: registers the shown museum pass on the subscription [ScanViewModel.museumPassId]. */
internal suspend fun ScanViewModel.activateMuseumPassMembership() {
    val pass = dialogState.value as? GetMuseumPassResponse.Result.MuseumPass ?: return
    val request = ActivateMuseumPassRequest(
        buildServiceContext(),
        ActivateMuseumPassRequest.Criteria(
            ActivateMuseumPassRequest.Criteria.MuseumPassData(pass.cardNumber, pass.passHolderId),
            museumPassId
        )
    )
    scanRepository.activateMuseumPass(request).collect(ActivateMuseumPassCollector(this))
}

/** The result was closed: the next code may be scanned. */
internal suspend fun ScanViewModel.onDialogDismissedCoroutine() {
    updateActiveProfileState(true)
    clearInputBuffer.emit(Unit)
}

/** A tapped NFC card: its number (or UID) goes to GetCard, or to the museum-pass check. */
internal suspend fun ScanViewModel.processNfcIntentCoroutine(
    nfcManager: CardReadingLibManager,
    intent: Intent,
    isNfcEnable: Boolean
) {
    cardReadingLibManager = nfcManager
    if (!nfcEnabled) return
    if (nfcManager.cardReaderState?.parseIntent(intent) != ErrorCode.SUCCESSFUL) return
    val data = withContext(Dispatchers.IO) { nfcManager.readCardData() } ?: return
    val uid = data.uid?.joinToString("") { "%02X".format(it) }.orEmpty()
    val number = data.cardNumber?.takeIf { it.isNotBlank() } ?: uid
    if (isNfcEnable) callGetMuseumPass(number) else callGetCard(number, uid)
}

internal suspend fun ScanViewModel.setEnvisoLoggedOutCoroutine(request: EnvisoLogoutRequest) {
    uiEventBuffer.emit(UiEvent.EnvisoLogout(request))
}

/** Launched form of [callRegisterSubscriptionRefusationLog] for the refusal handler. */
fun ScanViewModel.launchRefusationLog(subscriptionId: String) {
    viewModelScope.launch { callRegisterSubscriptionRefusationLog(subscriptionId) }
}
