package com.ellavio.admission.ui.scan.activity.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.barcode.BarcodeModel
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.AppConfigSearchCriteriaNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActivateMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CriteriaActiveSubscription
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.GetMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.SubscriptionRefusationLogCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.VerificationCodeCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.parseImageUrl
import java.text.SimpleDateFormat
import java.util.Locale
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
 * The scan view model's request steps: each call goes to the back end through ScanRepository
 * and ends in a result event (ShowResultEvent on deductionEvents), a message, or the next step.
 * RCX: GetCard -> FindSubscriptions -> validity (handleFindSubscriptionResult) ->
 * DevaluateSubscription (runDeduction); Enviso: scan.
 */

/** Events for the scan screen besides results. */
sealed class UiEvent {
    /** A message to show: a string resource id or a text. */
    data class ShowMessage(val message: Any) : UiEvent()

    /** The code typed into manual entry was handled: clear the field. */
    object ClearInput : UiEvent()

    /** Person cards found for a short manual code, to choose from. */
    data class PersonCards(val cards: List<PersonCardNew>) : UiEvent()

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
    scanRepository.getLoadAppConfiguration(request).collect { state ->
        if (state is NetworkState.Success) {
            state.data?.applicationConfigurations?.firstOrNull()?.configuration?.let { cardKeyBuffer.emit(it) }
        }
    }
}

private suspend fun ScanViewModel.emitResult(result: WrongCardResult, success: Boolean) {
    scanInProgress = false
    deductionBuffer.emit(ShowResultEvent(result))
    playFeedback(success)
    updateActiveProfileState(true)
}

internal suspend fun ScanViewModel.showInvalidCardResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showNoMembershipResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showWrongCardResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showRcxInValidResult(result: WrongCardResult) = emitResult(result, false)

internal suspend fun ScanViewModel.showRcxValidResult(result: WrongCardResult) = emitResult(result, true)

/** A failed call: the server's message, else the message of its error code. */
private suspend fun ScanViewModel.showError(state: NetworkState.Error<*>) {
    scanInProgress = false
    updateActiveProfileState(true)
    messageBuffer.emit(state.errorMessage ?: "")
    uiEventBuffer.emit(UiEvent.ShowMessage(state.errorMessage ?: state.code.errorMessage))
    playFeedback(false)
}

internal suspend fun ScanViewModel.updatePinCoroutine(pin: String) {
    preferences.writeStringValue("settings_pin", pin)
}

/**
 * A scanned or typed code: Enviso when only Enviso is configured or the code is an Enviso card;
 * else RCX, where a manual code of six characters or fewer searches person cards ([onCreate]).
 */
internal suspend fun ScanViewModel.handleScanCodeCoroutine(
    mode: String,
    appBar: CardReadingLibManager?,
    sendCard: Boolean?,
    onCreate: Runnable?
) {
    if (appBar != null) cardReadingLibManager = appBar
    val code = ScanViewModel.stripTrailingNewline(mode.trim())
    if (code.isEmpty() || scanInProgress) return
    scanInProgress = true
    updateActiveProfileState(false)
    val profile = getProfile()
    val isEnvisoCard = cardReadingLibManager?.isEnvisoCard(code) == true
    when {
        profile.isEnvisoConfigured && (!profile.isRcxConfigured || isEnvisoCard) -> callEnvisoScan(code.uppercase())
        profile.isRcxConfigured ->
            if (sendCard == true && code.length <= 6) {
                scanInProgress = false
                updateActiveProfileState(true)
                if (onCreate != null) onCreate.run() else callFindPersonCards(code)
            } else {
                callGetCard(code, code)
            }
        else -> {
            scanInProgress = false
            updateActiveProfileState(true)
            uiEventBuffer.emit(UiEvent.ShowMessage(R.string.no_search_result))
        }
    }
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

/** RCX GetCard for [cardCode]; [snValue] is the card's serial (the code itself when typed). */
internal suspend fun ScanViewModel.callGetCard(cardCode: String, snValue: String) {
    scanInProgress = true
    lastCode = cardCode
    val request = GetWsdlVersionRequest(buildServiceContext(), CriteriaRequest(card = cardCode))
    scanRepository.getCardResult(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success -> handleCard(state.data?.card, cardCode)
        }
    }
}

private suspend fun ScanViewModel.handleCard(card: CardNew?, cardCode: String) {
    if (card == null) {
        scanInProgress = false
        showInvalidCard()
        return
    }
    if (card.isBlocked) {
        scanInProgress = false
        showWrongCard(R.string.card_blocked)
        return
    }
    val personCard = card.personCard.firstOrNull()
    if (personCard?.id == null) {
        scanInProgress = false
        showNoMembership()
        return
    }
    handlePersonCard(personCard, card.cardNum ?: cardCode)
}

/** The holder of [personCard] becomes the scan's card holder; then its subscriptions are found. */
internal suspend fun ScanViewModel.handlePersonCard(personCard: PersonCardNew, cardNumberValue: String) {
    val profile = getProfile()
    val name = personCard.person?.name
    val personId = personCard.personId ?: personCard.person?.id
    personCardId = personCard.id
    cardCode = cardNumberValue
    // The view model keeps the holder's name in cardNumber and the picture URL in scanValue;
    // handleFindSubscriptionResult reads them from there.
    cardNumber = Utility.getDisplayName(name?.firstName, name?.lastName)
    scanValue = if (personId != null) profile.rcxWebServiceUrl.parseImageUrl(
        Utility.getPictureUrl(personId, profile.rcxWebShopId)
    ) else null
    preferences.writeStringValue("Person_Id", personId)
    callFindSubscription(cardNumberValue, personCard.id!!)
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
        .collect { state ->
            when (state) {
                is NetworkState.Loading -> _loading.value = state.loading
                is NetworkState.Error -> showError(state)
                is NetworkState.Success -> {
                    scanInProgress = false
                    handleFindSubscriptionResult(state.data, false, card)
                }
            }
        }
}

/** RCX FindPersonCards for a short manual code; the cards go to the screen to choose from. */
internal suspend fun ScanViewModel.callFindPersonCards(number: String) {
    val request = GetWsdlVersionRequest(buildServiceContext(), CriteriaRequest(number = number))
    scanRepository.getFindPersonCards(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success -> {
                val cards = state.data?.cards.orEmpty()
                if (cards.isEmpty()) showNoMembership() else uiEventBuffer.emit(UiEvent.PersonCards(cards))
            }
        }
    }
}

/** RCX IsValidVerificationCode for card [source]; a valid code goes on to GetCard. */
internal suspend fun ScanViewModel.callVerifyCode(code: String, source: String) {
    scanInProgress = true
    updateActiveProfileState(false)
    val request = CodeValidationRequestNew(buildServiceContext(), VerificationCodeCriteriaNew(source, code))
    scanRepository.verifyCode(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success ->
                if (state.data?.validationResult?.isValid == true) {
                    callGetCard(source, source)
                } else {
                    scanInProgress = false
                    showWrongCard(R.string.invalid_cpin)
                }
        }
    }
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
    scanInProgress = false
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
    scanRepository.registerSubscriptionRefusationLog(request).collect { state ->
        if (state is NetworkState.Success) {
            appTracingManager.addLog(3, "Person Card Id: $personCardId")
            appTracingManager.addLog(3, "Reader Id: ${profile.rcxReaderId}")
        }
    }
}

/** RCX ChangeSubscriptionActiveState (activate); an activated membership is checked again. */
internal suspend fun ScanViewModel.callChangeSubscriptionActiveState(subscriptionId: String) {
    val request = ActiveSubscriptionRequest(buildServiceContext(), CriteriaActiveSubscription(subscriptionId, true))
    scanRepository.changeSubscriptionActiveState(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success -> {
                val result = state.data?.result
                if (result?.isValid == true) {
                    uiEventBuffer.emit(UiEvent.ShowMessage(R.string.valid_activation))
                    val code = lastCode
                    if (code != null) callGetCard(code, code)
                } else {
                    updateActiveProfileState(true)
                    uiEventBuffer.emit(UiEvent.ShowMessage(result?.message ?: R.string.activation_failed))
                }
            }
        }
    }
}

/** Enviso scan of [code] at the profile's access reader. */
internal suspend fun ScanViewModel.callEnvisoScan(code: String) {
    lastCode = code
    scanRepository.envisoScan(code, getProfile().envisoReaderId).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success -> showEnvisoScanResult(state.data, code)
        }
    }
}

private suspend fun ScanViewModel.showEnvisoScanResult(response: EnvisoScanResponse?, code: String) {
    val granted = response?.accessGranted == true
    val name = response?.holderName ?: response?.name
    val result = WrongCardResult(
        title = if (granted) ResultStatus.ACCESS_GRANTED else ResultStatus.ACCESS_DENIED,
        subtitle = if (granted) response?.productName else response?.accessDeniedReason ?: R.string.invalid,
        cameraDateReady = CardDetails(name, code, CardInfo(null, null, name?.firstOrNull()?.toString())),
        accessDeniedEvent = !granted
    )
    emitResult(result, granted)
}

/** Opens the membership list; the activity hands the subscriptions over and returns the choice. */
internal suspend fun ScanViewModel.handleMultiMembershipCoroutine(isResultValid: Boolean) {
    scanInProgress = false
    updateActiveProfileState(true)
    navigationBuffer.emit(MultipleMembershipEvent(isResultValid))
}

/** A valid museum-pass subscription: the museum card is scanned next. */
internal suspend fun ScanViewModel.handleMuseumPass() {
    scanInProgress = false
    updateActiveProfileState(true)
    navigationBuffer.emit(MuseumPassEvent)
}

/** RCX GetMuseumPass for museum card [profileEntityId]. */
internal suspend fun ScanViewModel.callGetMuseumPass(profileEntityId: String) {
    lastCode = profileEntityId
    val request = GetMuseumPassRequest(buildServiceContext(), GetMuseumPassRequest.Criteria(profileEntityId))
    scanRepository.getMuseumPass(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> {
                showError(state)
                showWrongCard(R.string.invalid_museum_pass)
            }
            is NetworkState.Success -> showMuseumPass(state.data?.result?.museumPass)
        }
    }
}

private suspend fun ScanViewModel.showMuseumPass(pass: GetMuseumPassResponse.Result.MuseumPass?) {
    if (pass == null) {
        showWrongCard(R.string.invalid_museum_pass)
        return
    }
    dialogState.value = pass
    val status = when {
        pass.allowed == true -> ResultStatus.VALID_MUSEUM_PASS
        pass.reason == "EXPIRED" -> ResultStatus.MUSEUM_PASS_EXPIRED
        pass.reason == "CARD_BLOCKED" -> ResultStatus.MUSEUM_PASS_CARD_BLOCKED
        pass.reason == "PASSHOLDER_BLOCKED" -> ResultStatus.MUSEUM_PASS_HOLDER_BLOCKED
        pass.reason == "MAXIMUM_UNREGISTERED_VISITS_REACHED" -> ResultStatus.MUSEUM_PASS_MAX_VISITS
        else -> ResultStatus.INVALID_MUSEUM_PASS
    }
    val name = listOfNotNull(pass.firstName, pass.lastName).filter { it.isNotBlank() }.joinToString(" ")
    val endDate = pass.subscriptionEndDate?.takeIf { it.isNotBlank() }?.let {
        try {
            SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH)
                .format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(it)!!)
        } catch (e: Exception) {
            null
        }
    }
    val valid = status == ResultStatus.VALID_MUSEUM_PASS
    val result = WrongCardResult(
        title = status,
        subtitle = if (status == ResultStatus.INVALID_MUSEUM_PASS) R.string.museum_card_invalid else endDate,
        cameraDateReady = CardDetails(
            name.ifEmpty { null },
            pass.cardNumber,
            CardInfo(null, pass.picture?.url?.takeIf { it.isNotBlank() }, pass.firstName?.firstOrNull()?.toString())
        ),
        accessDeniedEvent = !valid
    )
    emitResult(result, valid)
}

/** RCX ActivateMuseumPassSubscription: registers the shown museum pass on the subscription. */
internal suspend fun ScanViewModel.activateMuseumPassMembership() {
    val pass = dialogState.value as? GetMuseumPassResponse.Result.MuseumPass ?: return
    val request = ActivateMuseumPassRequest(
        buildServiceContext(),
        ActivateMuseumPassRequest.Criteria(
            ActivateMuseumPassRequest.Criteria.MuseumPassData(pass.cardNumber, pass.passHolderId),
            museumPassId
        )
    )
    scanRepository.activateMuseumPass(request).collect { state ->
        when (state) {
            is NetworkState.Loading -> _loading.value = state.loading
            is NetworkState.Error -> showError(state)
            is NetworkState.Success -> {
                museumPassId = null
                updateActiveProfileState(true)
                val success = state.data?.result?.success == true
                activationBuffer.emit(success to scanResult?.cardNumber.orEmpty())
                playFeedback(success)
            }
        }
    }
}

/** The result was closed: the next code may be scanned. */
internal suspend fun ScanViewModel.onDialogDismissedCoroutine() {
    scanInProgress = false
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
