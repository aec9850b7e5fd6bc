/*
 * Drives the admission scan screens. It takes codes from the barcode processor, NFC intents, typed
 * input and museum-pass serials, looks up the card's subscriptions, decides whether entry is
 * granted, and publishes each outcome through flows that the screens collect. A subscription
 * lookup ends in handleFindSubscriptionResult, which builds SubscriptionData with validity per
 * reason. From there it shows a result directly, passes one subscription to handleSubscriptions,
 * or opens the membership choice. handleSubscriptions shows a museum-pass outcome or refusal, or
 * starts a deduction whose result returns through showDeductionResult. Steps share scanResult,
 * cardNumber, scanValue and cardCode, so these must be set before a lookup, and profileFlow must
 * hold a profile before getProfile is called.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.barcode.ScannerType
import com.ellavio.admission.common.enums.ConfigType
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.firebase.enums.ScanTraceMode
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons
import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.deduction.DeductionRunner
import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.FeedbackManager
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.ellavio.admission.barcode.BarcodeModel as BarcodeResult
import com.ellavio.admission.barcode.BarcodeProcessor
import com.ellavio.admission.barcode.BarcodeValidationListener as BackProgressListener
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.di.firebase.manager.CrashlyticsManager as CrashReportingLogger
import com.ellavio.admission.di.firebase.manager.PerformanceManager
import com.ellavio.admission.networking.refresh_token.EnvisoTokenManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import unnamed.AnalyticsTracker
import unnamed.CardDetails
import unnamed.CardInfo
import unnamed.DeductionDetail
import unnamed.DeductionSummary
import unnamed.DeductionSummaryDetail
import unnamed.EntriesDeducted
import unnamed.EnvisoLogoutRequest
import unnamed.MembershipSelection
import unnamed.MembershipSelectionResult
import unnamed.MembershipsDeductedDetail
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import unnamed.NfcStatus
import unnamed.NoDeductionDetail
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.parseImageUrl
import com.ellavio.admission.di.room.repository.ProfileRepository
import unnamed.ShowResultEvent
import unnamed.ScanEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMembershipResponse
import unnamed.SubscriptionMapper
import unnamed.SubscriptionState
import unnamed.WrongCardResult

/**
 * Implements BackProgressListener, so the barcode processor's callbacks arrive in
 * onBarcodeSupported and onBarcodeNotSupported. Most public methods only launch their coroutine
 * counterpart on viewModelScope, so they return before the work is done.
 */
class ScanViewModel(
    internal val envisoTokenManager: EnvisoTokenManager,
    internal val profileRepository: ProfileRepository,
    internal val crashReportingLogger: CrashReportingLogger,
    val performanceManager: PerformanceManager,
    val appTracingManager: AppTracingManager,
    val scanRepository: ScanRepository,
    internal val preferences: PreferencesHolder,
    internal val feedbackManager: FeedbackManager,
    internal val barcodeProcessor: BarcodeProcessor
) : BaseViewModel(), BackProgressListener {

    /**
     * Built lazily, so Firebase analytics is created on first use rather than with the view model.
     */
    internal val analyticsTracker by lazy { AnalyticsTracker(Firebase.analytics) }
    internal val resultMapper = SubscriptionMapper(preferences)
    /**
     * The deduction engine shares this view model's repository, preferences, tracing and mapper,
     * so deduction results are mapped the same way as the results built here.
     */
    internal val deductionEngine = DeductionRunner(scanRepository, preferences, appTracingManager, resultMapper)

    companion object {
        // The list is checked in order and the first match wins, so "//n" is tested before "/n"
        // and the two-character forms before a real newline.
        @JvmField
        val LINE_SEPARATORS = listOf("\\n", "//n", "/n", "\n")

        // Removes the first matching trailing line separator, if any.
        @JvmStatic
        fun stripTrailingNewline(input: String): String {
            // Only one separator is removed: "12//n" becomes "12", and "12\n\n" becomes "12\n".
            for (separator in LINE_SEPARATORS) {
                if (input.endsWith(separator)) {
                    return input.substring(0, input.length - separator.length)
                }
            }
            return input
        }
    }

    var cardNumber: String? = null
    var scanCode: String? = null
    var nfcEnabled = false
        set(value) {
            // The NFC flag is mirrored into nfcAvailableState on every write. updateNfcEnabled
            // later narrows that state with the reader's status.
            field = value
            nfcAvailableState.value = value
        }
    var scanTraceMode: ScanTraceMode? = null
    var museumPassId: String? = null
    var scanResult: ScanResultDataModel? = null
    /**
     * runDeduction checks this job, so a second deduction is not started while one is still
     * active.
     */
    var deductionJob: Job? = null
    internal var scanInProgress = false
    /**
     * scanNfc flips this value between 0 and 1 on each NFC scan. A null value is left as it is.
     */
    var nfcToggleState: Int? = null
    var lastCode: String? = null
    var scanValue: String? = null
    var cardCode: String? = null
    var personCardId: String? = null
    var cardReadingLibManager: CardReadingLibManager? = null

    /**
     * Null until the profile is loaded. getProfile throws while it is null, and scanState filters
     * the null out.
     */
    val profileFlow = MutableStateFlow<ProfileEntity?>(null)

    /**
     * Set only through updateActiveProfileState, which keeps it false while no profile is loaded.
     */
    internal val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * The shared flows below have no replay and no buffer. emit suspends until every current
     * collector has taken the value, and a value emitted with no collector is lost.
     */
    internal val uiEventBuffer = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = uiEventBuffer.asSharedFlow()

    internal val deductionBuffer = MutableSharedFlow<ShowResultEvent>()
    val deductionEvents: SharedFlow<ShowResultEvent> = deductionBuffer.asSharedFlow()

    internal val alertBuffer = MutableSharedFlow<WrongCardResult>()
    val alertEvents: SharedFlow<WrongCardResult> = alertBuffer.asSharedFlow()

    /**
     * Initializers run in declaration order, so the fields declared below this block are still
     * unset while it runs.
     */
    init {
        viewModelScope.launch {
            initialize()
        }
        barcodeProcessor.setListener(WeakReference(this).get())
    }

    internal val navigationBuffer = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: SharedFlow<NavigationEvent> = navigationBuffer.asSharedFlow()

    internal val messageBuffer = MutableSharedFlow<String>()
    val messageEvents: SharedFlow<String> = messageBuffer.asSharedFlow()

    internal val errorBuffer = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = errorBuffer.asSharedFlow()

    val dialogState = MutableStateFlow<Any?>(null)

    val nfcAvailableState = MutableStateFlow(false)

    // The names the scan screens read: the scan is ready (not busy), results and alerts, the
    // card reading configuration, requests to clear the manual input, and NFC availability.
    val scanState: Flow<ProfileEntity> get() = profileFlow.filterNotNull()
    /**
     * Aliases of the flows above, under the names the scan screens collect.
     */
    val playFeedbackFlag: StateFlow<Boolean> get() = loadingStateFlow
    val onDataAvailable: SharedFlow<ShowResultEvent> get() = deductionEvents
    val showWrongCard: SharedFlow<WrongCardResult> get() = alertEvents
    /**
     * Each read builds a new merged flow that delivers both deduction results and navigation
     * events.
     */
    val scanEvents: Flow<ScanEvent> get() = merge(deductionEvents, navigationEvents)
    internal val _xmlConfigData = MutableStateFlow<String?>(null)
    /**
     * Only non-null configurations reach collectors. As a StateFlow, it gives a new collector the
     * latest value and does not repeat an equal value.
     */
    val cardKeyEvents: Flow<String> = _xmlConfigData.filterNotNull()
    internal val clearInputBuffer = MutableSharedFlow<Unit>()
    val clearInputEvents: SharedFlow<Unit> = clearInputBuffer.asSharedFlow()
    /**
     * Reuses the NFC availability state.
     */
    val scanTraceEnabled: StateFlow<Boolean> get() = nfcAvailableState
    /** A museum-pass membership activation: whether it succeeded, and the card number. */
    internal val activationBuffer = MutableSharedFlow<Pair<Boolean, String>>()
    /**
     * A membership activation's reply, with the scanned card number: its outcome is shown as one.
     * Buffered, so the call's last Loading state, which cancels the reply's handling, can't drop it.
     */
    internal val _isMembershipActivated = MutableSharedFlow<ActivateMembershipResponse?>(extraBufferCapacity = 1)
    /**
     * A reply counts as a success only when its result is present and valid. A null result maps to
     * false, and a missing card number maps to "".
     */
    val activationEvents: Flow<Pair<Boolean, String>> = merge(activationBuffer,
        _isMembershipActivated.filterNotNull().map { (it.result?.isValid == true) to it.cardNumber.orEmpty() })
    /** The drawer shows the logged-in profile. */
    var menuReady = false

    /** After a forced Enviso logout: the token renewal stops, then [action] runs. */
    fun runAfterLogout(action: Runnable) {
        // Token renewal is stopped before the action runs, so the action never overlaps a renewal.
        envisoTokenManager.stopRenewToken()
        action.run()
    }

    /** A call's loading state (the loading dialog). */
    fun setLoading(state: NetworkState.Loading<*>) { _loading.value = state.loading }

    /** Scanning is possible again ([enabled]), or not while a code is checked. */
    fun setScanEnabled(enabled: Boolean = true) = updateActiveProfileState(enabled)

    /** GetCard of a typed or verified card number. */
    fun callGetCard(cardNumber: String) = getCard(cardNumber, cardNumber)

    /** Asks the scan screens to clear the manual input. */
    fun clearInput() {
        // Launched because emit suspends until the screens have taken the request.
        viewModelScope.launch { clearInputBuffer.emit(Unit) }
    }

    fun handleNfcIntent(intent: Intent, nfcManager: CardReadingLibManager, isMuseumPass: Boolean) =
        processNfcIntent(intent, nfcManager, isMuseumPass)

    fun processSerial(serial: String) = getMuseumPass(serial)

    /**
     * Maps one subscription to its displayed state. The status code of each reason is passed along
     * as its id, so two reasons with status codes 7 and 9 give reason ids [7, 9]. remainingTurns
     * defaults to the subscription's own count.
     */
    fun createSubscriptionResult(
        mapping: SubscriptionData,
        entries: Int? = null,
        remainingTurns: Long? = mapping.remainingTurns,
        filteredReasons: List<InvalidSubscriptionReasonsData> = emptyList()
    ): SubscriptionState {
        val reasonIds = filteredReasons.map { reason -> reason.statusCode }

        return resultMapper.toSubscriptionState(
            mapping,
            getProfile().rcxWebServiceVersion,
            entries,
            remainingTurns,
            null,
            filteredReasons,
            reasonIds
        )
    }

    /**
     * The card number is passed as a lambda, so the tracker reads scanResult only when it logs.
     */
    fun showInvalidCard() {
        analyticsTracker.logScanFailure { scanResult?.cardNumber }
        val result = WrongCardResult(
            title = ResultStatus.INVALID_CARD,
            subtitle = R.string.no_valid_subscription_found
        )
        viewModelScope.launch {
            showInvalidCardResult(result)
        }
    }

    fun showNoMembership() {
        analyticsTracker.logScanFailure { scanResult?.cardNumber }
        val result = WrongCardResult(
            title = ResultStatus.NO_MEMBERSHIP,
            subtitle = R.string.no_sub
        )
        viewModelScope.launch {
            showNoMembershipResult(result)
        }
    }

    /**
     * Both settings default to on. A success plays the success beep and a short vibration. A
     * failure plays the failure sound and the vibration pattern.
     */
    fun playFeedback(isSuccess: Boolean) {
        val setVibrate = preferences.sharedPreferences.getBoolean("setting_vibrate", true)
        val setSound = preferences.sharedPreferences.getBoolean("setting_sound", true)

        if (isSuccess) {
            if (setSound) feedbackManager.playSound(R.raw.success_beep)
            if (setVibrate) feedbackManager.vibrateShort()
        } else {
            if (setSound) feedbackManager.playSound(R.raw.failure_sound)
            if (setVibrate) feedbackManager.vibratePattern()
        }
    }

    /**
     * A null message falls back to the standard "no valid subscription" text. Both branches log
     * the failure.
     */
    fun showWrongCard(message: Any?) {
        val mapping = if (message != null) {
            analyticsTracker.logScanFailure { scanResult?.cardNumber }
            WrongCardResult(
                title = ResultStatus.INVALID_CARD,
                subtitle = message
            )
        } else {
            analyticsTracker.logScanFailure { scanResult?.cardNumber }
            WrongCardResult(
                title = ResultStatus.INVALID_CARD,
                subtitle = R.string.no_valid_subscription_found
            )
        }

        viewModelScope.launch {
            showWrongCardResult(mapping)
        }
    }

    /**
     * Only the first summary decides the path. An empty list goes to runDeduction, which ignores
     * it, so nothing is shown.
     */
    fun handleSubscriptions(summary: List<DeductionSummary>) {
        val first = summary.firstOrNull() ?: run {
            runDeduction(summary)
            return
        }

        val p0 = first.subscription
        val validities = p0.reasonsData
        val isMuseumPass = p0.isMuseumPass
        // Here "valid" holds the reasons that block entry: handleFindSubscriptionResult sets
        // isExpired to false for those. Example: reasons 2 and 5 are present and prefHoliday is
        // on, so 5 is ignored, 2 remains, and the result is ACCESS_DENIED_INVALID_TURNS.
        val valid = validities.filter { !it.isExpired }
        val hasPosZero = valid.any { validity -> validity.reasonCode == 0 }

        // A museum pass with at least one blocking reason goes through the museum-pass flow or a
        // refusal. Every other case is deducted.
        if (isMuseumPass && valid.isNotEmpty()) {
            if (hasPosZero) {
                // The subscription's name is kept in museumPassId for the museum-pass handling.
                museumPassId = p0.name
                viewModelScope.launch {
                    handleMuseumPass()
                }
            } else {
                analyticsTracker.logScanFailure { scanResult?.cardNumber }
                val messages = valid.map { it.statusCode }
                val data = scanResult

                // scanResult is reduced to this subscription, with the status codes of its
                // blocking reasons as messages. If no card was stored, it stays null.
                scanResult = if (data != null) {
                    ScanResultDataModel(
                        data.isValidMuseumCard,
                        data.cardNumber,
                        data.cardName,
                        data.pictureUrl,
                        mutableListOf<Serializable>(p0),
                        messages.toMutableList<Any>()
                    )
                } else null

                val requiresTurns = valid.any { validity -> validity.reasonCode == 2 }
                val result = WrongCardResult(
                    title = if (requiresTurns) ResultStatus.ACCESS_DENIED_INVALID_TURNS else ResultStatus.ACCESS_DENIED,
                    cameraDateReady = showDeductionSummary(null),
                    errorData = listOf(
                        createSubscriptionResult(
                            mapping = p0,
                            filteredReasons = valid
                        )
                    ),
                    accessDeniedEvent = true
                )

                viewModelScope.launch {
                    showRcxInValidResult(result)
                }
            }
        } else {
            runDeduction(summary)
        }
    }

    /** Registers a refused subscription of the scanned person card (called by the refusal handler). */
    fun registerSubscriptionRefusationLog(subscriptionId: String) = launchRefusationLog(subscriptionId)

    fun updatePin(p0: String) {
        // The PIN update runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            updatePinCoroutine(p0)
        }
    }

    fun findSubscription(waitToken: String?) {
        val card = cardCode
        // Both the stored card code and the wait token must be non-empty. Otherwise the
        // invalid-card result is shown and no lookup is made.
        if (card.isNullOrEmpty() || waitToken.isNullOrEmpty()) {
            showInvalidCard()
            return
        }
        viewModelScope.launch {
            callFindSubscription(card, waitToken)
        }
    }

    fun activateMuseumPass() {
        viewModelScope.launch {
            activateMuseumPassMembership()
        }
    }

    fun changeSubscriptionState(p0: String) {
        // Scanning is disabled before the state change is sent, so no new scan starts while it is
        // pending.
        updateActiveProfileState(false)
        viewModelScope.launch {
            callChangeSubscriptionActiveState(p0)
        }
    }

    fun getCard(cardCode: String, snValue: String) {
        viewModelScope.launch {
            callGetCard(cardCode, snValue)
        }
    }

    fun verifyCode(code: String, source: String) {
        viewModelScope.launch {
            callVerifyCode(code, source)
        }
    }

    fun scanNfc(mode: String, validationMode: String?) {
        scanInProgress = false

        // Toggle: 0 becomes 1 and 1 becomes 0. A null or any other value is left unchanged.
        val scanModeValue = nfcToggleState
        if (scanModeValue == null || scanModeValue != 0) {
            if (scanModeValue != null && scanModeValue == 1) {
                nfcToggleState = 0
            }
        } else {
            nfcToggleState = 1
        }

        scanTraceMode = ScanTraceMode.NFC

        // A null validationMode is passed on as the text "null".
        getCard(mode, validationMode.toString())
    }

    fun checkBarcode(p0: ScannerType, p1: Any?) {
        viewModelScope.launch {
            callCheckBarcode(p0, p1)
        }
    }

    fun getMuseumPass(profileEntityId: String) {
        viewModelScope.launch {
            callGetMuseumPass(profileEntityId)
        }
    }

    /**
     * Throws IllegalStateException while no profile has been loaded.
     */
    fun getProfile(): ProfileEntity {
        return profileFlow.value
            ?: throw IllegalStateException("ScanViewModel : Profile accessed before set")
    }

    /**
     * Builds the card header: name, number and, when the prefPic setting is on, picture
     * information. With prefPic off, the picture part is null.
     */
    fun showDeductionSummary(deductionSummary: List<DeductionSummary>?): CardDetails {
        val data = scanResult
        val cardName = data?.cardName
        val prefPic = preferences.sharedPreferences.getBoolean("prefPic", true)
        val cardNumber = scanResult?.cardNumber

        val uriN = if (prefPic) {
            val subscription = deductionSummary?.firstOrNull()?.subscription

            // True when the scanned card has exactly one subscription. That subscription can then
            // provide the picture and the manual-validation flag when no summary is given.
            val mamberShip = scanResult?.subscriptionDataList?.size == 1

            // A manually validated subscription keeps its own picture on matching versions
            val manualValidation = if (subscription == null || subscription.manualValidation != true) {
                deductionSummary == null && mamberShip &&
                    (scanResult?.subscriptionDataList?.firstOrNull() as? SubscriptionData)?.manualValidation == true
            } else {
                true
            }

            var pic: Serializable? = subscription?.picture
                ?: if (mamberShip) (scanResult?.subscriptionDataList?.firstOrNull() as? SubscriptionData)?.picture else null

            val imageFinalurl: String?
            if (Utility.isAfterRCXVersion8220(getProfile().rcxWebServiceVersion) && manualValidation) {
                imageFinalurl = null
            } else {
                imageFinalurl = getProfile().rcxWebServiceUrl.parseImageUrl(scanResult?.pictureUrl)
                pic = null
            }

            // The first letter of the card name, for when no picture can be shown.
            val initial = cardName?.firstOrNull()?.toString()
            CardInfo(pic, imageFinalurl, initial)
        } else null

        return CardDetails(cardName, cardNumber, uriN)
    }

    override fun onBarcodeNotSupported() {
        // A null scan type is stored back as the text "null".
        val scanType = analyticsTracker.scanType.toString()
        analyticsTracker.scanType = scanType

        analyticsTracker.firebase.logEvent("perform_scan", Bundle().apply {
            putString("scan_type", scanType)
            putString("result", "failure")
            putString("reason", "invalid barcode")
        })

        viewModelScope.launch {
            onBarcodeNotSupportedCoroutine()
        }
    }

    /**
     * Records the scanner type for later events and logs a successful scan before the code is
     * processed.
     */
    override fun onBarcodeSupported(p0: BarcodeResult) {
        val scanType = p0.scannerType.toString()
        analyticsTracker.scanType = scanType

        analyticsTracker.firebase.logEvent("perform_scan", Bundle().apply {
            putString("scan_type", scanType)
            putString("scan_value", p0.code)
            putString("result", "success")
        })

        viewModelScope.launch {
            onBarcodeSupportedCoroutine(p0)
        }
    }

    fun buildServiceContext(): ServiceContextRequest {
        val webShopId = getProfile().rcxWebShopId
        val password = getProfile().rcxWebServicePassword
        val defaultLang = Language.defaultLanguage
        // The language setting falls back to Language.defaultLanguage when it is not set.
        val languageCode = preferences.sharedPreferences.getString("setting_language_code", defaultLang)

        return ServiceContextRequest(webShopId, languageCode, password)
    }

    /**
     * Builds one SubscriptionData for each subscription in the lookup result, with a validity flag
     * and the state of every known invalidity reason. It then picks the outcome from the number of
     * subscriptions, which are valid, accessibleStatus, and the prefDeval and prefMultiMark
     * settings. An empty result shows the no-membership result.
     */
    fun handleFindSubscriptionResult(
        resultData: FindSubscriptionResultNew,
        accessibleStatus: Boolean,
        fileUrl: String?) {

        val routingHandler = resultData.subscriptions
        val routingHandlerSize = routingHandler.size

        val fileLocation = fileUrl

        if (routingHandlerSize > 0) {
            val availability = ArrayList<SubscriptionData>()
            var counter = 0
            while (counter < routingHandlerSize) {
                val subscriptionNew = routingHandler[counter]

                // InvalidReasons.all is shared and changed in place, so every reason is reset for
                // each subscription before that subscription's reasons are marked. Without the
                // reset, marks from the previous subscription would carry over.
                InvalidReasons.all.forEach { invalid ->
                    invalid.isExpired = true
                }

                val invalidity = ArrayList<InvalidSubscriptionReasonsData>()
                val article = subscriptionNew.article
                val admissionImageUrl = subscriptionNew.admissionImageUrl
                val remainingTurns = subscriptionNew.remainTurns
                val name = article?.name
                val id = subscriptionNew.id
                val lastEntryDate = subscriptionNew.lastEntryDate
                var creationDate = subscriptionNew.creationDate

                if (creationDate != null) {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                    try {
                        inputFormat.parse(creationDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                val group = subscriptionNew.priceGroup
                // Blank parts are dropped. Code "A1" with name "Adult" gives "A1 - Adult", and two
                // null parts give "".
                val groupName = listOfNotNull(group?.code, group?.name)
                    .filter { !it.isBlank() }.joinToString(" - ")

                if (creationDate != null) {
                    val splitInputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    // The first ten characters are taken as yyyy-MM-dd and reformatted as
                    // dd/MM/yyyy. If parsing fails, the ten-character prefix is kept. Text shorter
                    // than ten characters throws StringIndexOutOfBoundsException, which the
                    // ParseException handler does not catch.
                    creationDate = creationDate.substring(0, 10)

                    try {
                        val dateString = splitInputFormat.parse(creationDate)
                        val finalDateString = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                        creationDate = finalDateString.format(dateString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                val checkPeriod = subscriptionNew.checkPeriod
                val hasTurns = subscriptionNew.checkTurns

                // The two flags after the group name follow checkPeriod and checkTurns: period
                // only gives (true, false), turns only gives (false, true), and both give (true,
                // true). Neither gives (false, false), with the creation date replaced by a fixed
                // text.
                val subscription = if (checkPeriod && !hasTurns) {
                    SubscriptionData(
                        id,
                        name,
                        creationDate,
                        groupName,
                        true,
                        false,
                        subscriptionNew.isMuseumPass,
                        lastEntryDate,
                        subscriptionNew.extraInfo1,
                        subscriptionNew.extraInfo2,
                        subscriptionNew.extraInfo3
                    )
                } else if (!checkPeriod && hasTurns) {
                    SubscriptionData(
                        id,
                        name,
                        creationDate,
                        groupName,
                        false,
                        true,
                        subscriptionNew.isMuseumPass,
                        lastEntryDate,
                        subscriptionNew.extraInfo1,
                        subscriptionNew.extraInfo2,
                        subscriptionNew.extraInfo3
                    )
                } else if (checkPeriod) {
                    SubscriptionData(
                        id,
                        name,
                        creationDate,
                        groupName,
                        true,
                        true,
                        subscriptionNew.isMuseumPass,
                        lastEntryDate,
                        subscriptionNew.extraInfo1,
                        subscriptionNew.extraInfo2,
                        subscriptionNew.extraInfo3
                    )
                } else {
                    SubscriptionData(
                        id,
                        name,
                        "No additional information",
                        groupName,
                        false,
                        false,
                        subscriptionNew.isMuseumPass,
                        lastEntryDate,
                        subscriptionNew.extraInfo1,
                        subscriptionNew.extraInfo2,
                        subscriptionNew.extraInfo3
                    )
                }

                subscription.remainingTurns = remainingTurns
                subscription.expositionDetails = subscriptionNew.expositionDetails
                subscription.manualValidation = subscriptionNew.admissionManualValidation

                // A non-empty image URL is resolved against the profile's web service URL.
                // Otherwise the raw image bytes are used, if any.
                val serviceContext: Serializable? = if (!admissionImageUrl.isNullOrEmpty()) {
                    getProfile().rcxWebServiceUrl.parseImageUrl(admissionImageUrl)
                } else {
                    subscriptionNew.admissionImage?.bytes
                }

                subscription.picture = serviceContext

                val invalidityReasons = subscriptionNew.invalidityReasons

                // Holiday and access-group reasons can be ignored through the settings
                for (reason in invalidityReasons) {
                    // Codes not in InvalidReasons.all are skipped. A present reason blocks, with
                    // isExpired false, unless it is 5 or 6 and its setting says to ignore it.
                    InvalidReasons.all.find { it.code == reason }?.apply {
                        isExpired = when (reason) {
                            5 -> preferences.sharedPreferences.getBoolean("prefHoliday", false)
                            6 -> preferences.sharedPreferences.getBoolean("prefAccGroup", false)
                            else -> false
                        }
                    }
                }

                // The subscription is valid only when no reason blocks. Example: no reasons
                // present leaves every reason expired, so it is valid. Reason 6 with prefAccGroup
                // off blocks, so it is invalid.
                var shouldExpire = true

                for (reason in InvalidReasons.all) {
                    // Every known reason is recorded, not only the present ones, so
                    // handleSubscriptions can filter on isExpired.
                    invalidity.add(InvalidSubscriptionReasonsData(
                        reason.isExpired,
                        reason.code,
                        reason.statusCode
                    ))

                    if (!reason.isExpired) {
                        shouldExpire = false
                    }
                }

                subscription.reasonsData = invalidity
                subscription.isValid = shouldExpire

                availability.add(subscription)

                counter++
            }

            // The card values stored before the lookup become part of the new scanResult.
            val scanCode = scanValue
            val scanNumber = cardNumber

            if (availability.isNotEmpty()) {
                scanResult = ScanResultDataModel(accessibleStatus, fileLocation.orEmpty(), scanNumber, scanCode, availability.toMutableList<Serializable>(), null)

                val data = if (availability.isNotEmpty()) {
                    // The first valid subscription is preferred, and the first one overall is the
                    // fallback.
                    availability.find { entry -> entry.isValid } ?: availability[0]
                } else {
                    null
                }

                val isMuseumCardValid = scanResult?.isValidMuseumCard
                val enableFeatureDeval = preferences.sharedPreferences.getBoolean("prefDeval", false)
                val enableFeatureDisplay = preferences.sharedPreferences.getBoolean("prefMultiMark", false)
                // Either setting forces the membership screen instead of an automatic single
                // deduction.
                val isDelval = if (enableFeatureDeval || enableFeatureDisplay) true else false

                // With several subscriptions, exactly one valid subscription is deducted once,
                // provided neither setting is on. Example: three subscriptions with one valid are
                // deducted directly. With two valid, or with a setting on, the membership screen
                // opens instead.
                if (availability.size > 1) {
                    val valid = availability.filter { it.isValid }.singleOrNull()

                    if (valid != null && !isDelval) {
                        handleSubscriptions(listOf(DeductionSummary(valid, 1)))
                        return
                    }

                    handleMultiMembership(false)
                    return
                }

                // A single subscription on a card flagged as accessible is shown as granted, with
                // one entry and no deduction call.
                if (isMuseumCardValid == true) {
                    analyticsTracker.firebase.logEvent("scan_success", Bundle().apply {
                        putString("scan_type", analyticsTracker.scanType ?: "unknown")
                        putString("scan_value", scanResult?.cardNumber ?: "")
                        putString("platform", ConfigType.RECREATEX.toString())
                    })

                    val entries = data?.remainingTurns
                    val resultData = data?.let {
                        createSubscriptionResult(
                            mapping = it,
                            entries = 1,
                            remainingTurns = entries
                        )
                    }

                    val deductionResult = showDeductionSummary(data?.let { listOf(DeductionSummary(it, 1)) })

                    val list = listOfNotNull(resultData)

                    val wzs = WrongCardResult(
                        title = ResultStatus.ACCESS_GRANTED,
                        details = null,
                        cameraDateReady = deductionResult,
                        errorData = list
                    )

                    viewModelScope.launch {
                        showRcxValidResult(wzs)
                    }
                } else {

                    // Otherwise, a single subscription is either offered on the membership screen
                    // or passed to handleSubscriptions with one entry.
                    if (isDelval) {
                        handleMultiMembership(false)
                        return
                    }

                    val valid = availability.firstOrNull()

                    if (valid == null) {
                        showWrongCard(null)
                    } else {
                        handleSubscriptions(listOf(DeductionSummary(valid, 1)))
                    }
                }
            } else {
                scanResult = ScanResultDataModel(accessibleStatus, fileLocation.orEmpty(), scanNumber, scanCode, availability.toMutableList<Serializable>(), null)
                showNoMembership()
            }
            return
        }

        // No subscriptions: the card is stored without a list and the no-membership result is
        // shown.
        scanResult = ScanResultDataModel(accessibleStatus, fileLocation.orEmpty(), cardNumber, scanValue, null, null)
        showNoMembership()
    }

    fun handleMultiMembership(isResultValid: Boolean) {
        // Without a scanned card there is nothing to list, so the call is ignored.
        if (scanResult == null) {
            return
        }

        viewModelScope.launch {
            handleMultiMembershipCoroutine(isResultValid)
        }
    }

    /** The scanned card the membership screen lists (name, number, picture, subscriptions). */
    val scanSession: ScanResultDataModel? get() = scanResult

    /**
     * The membership screen's choice: the chosen inactive membership is activated, or the chosen
     * memberships are deducted, each by its number of entries.
     */
    fun onMembershipsSelected(result: MembershipSelectionResult) {
        // Each selection's id is an index into the card's subscription list. Every selection must
        // be a MembershipSelection and every indexed entry a SubscriptionData, or the casts throw.
        // Activation uses only the first chosen subscription.
        val subscriptions = scanResult?.subscriptionDataList ?: return
        val chosen = result.selections.map { it as MembershipSelection }
            .map { DeductionSummary(subscriptions[it.id] as SubscriptionData, it.quantity) }
        if (result.isActivateMembership) {
            chosen.firstOrNull()?.subscription?.subId?.let { changeSubscriptionState(it) }
        } else {
            handleSubscriptions(chosen)
        }
    }

    fun handleScanCode(mode: String,
                       appBar: CardReadingLibManager,
                       sendCard: Boolean?,
        onCreate: Runnable) {

        viewModelScope.launch {
            handleScanCodeCoroutine(mode, appBar, sendCard, onCreate)
        }
    }

    fun onDialogDismissed() {
        viewModelScope.launch {
            onDialogDismissedCoroutine()
        }
    }

    fun processNfcIntent(intent: Intent, nfcManager: CardReadingLibManager, isNfcEnable: Boolean) {
        viewModelScope.launch {
            processNfcIntentCoroutine(nfcManager, intent, isNfcEnable)
        }
    }

    fun runDeduction(list: List<DeductionSummary>) {
        // An empty list is ignored, and so is a new list while the previous deduction job is
        // active. The new request is dropped, not queued.
        if (list.isNotEmpty() && deductionJob?.isActive != true) {
            deductionJob = viewModelScope.launch {
                runDeductionCoroutine(list)
            }
        }
    }

    fun setEnvisoLoggedOut(gcState: EnvisoLogoutRequest) {
        viewModelScope.launch {
            setEnvisoLoggedOutCoroutine(gcState)
        }
    }

    fun updateNfcEnabled(is13Enabled: NfcStatus) {
        // NFC counts as available only when this view model's flag and the reader's status are
        // both enabled.
        nfcAvailableState.value = nfcEnabled && is13Enabled.isEnabled
    }

    fun updateActiveProfileState(isHandlerActive: Boolean) {
        // Loading stays false while no profile is loaded, whatever the argument.
        loadingState.value = isHandlerActive && profileFlow.value != null
    }

    /**
     * Turns the outcome of a deduction into one result event and plays the matching feedback. A
     * summary is "valid" only when no result failed, so an empty results list counts as granted.
     */
    suspend fun showDeductionResult(
        summaries: List<DeductionSummary>,
        results: List<SubscriptionState>,
        reasons: List<InvalidSubscriptionReasonsData>
    ) {
        val isMuseumCardValid = results.none { it.isFailed }

        if (isMuseumCardValid) {
            analyticsTracker.firebase.logEvent("scan_success", Bundle().apply {
                putString("scan_type", analyticsTracker.scanType ?: "unknown")
                putString("scan_value", scanResult?.cardNumber ?: "")
                putString("platform", ConfigType.RECREATEX.toString())
            })
        } else {
            analyticsTracker.logScanFailure { scanResult?.cardNumber }
        }

        val failedCount = results.count { it.isFailed }
        val grantedCount = results.size - failedCount
        // Example: three results with one failure give PARTIALLY_GRANTED. All three failing with a
        // reason code 2 present give ACCESS_DENIED_INVALID_TURNS.
        val accessStatus = when {
            failedCount == 0 -> ResultStatus.ACCESS_GRANTED
            grantedCount > 0 -> ResultStatus.PARTIALLY_GRANTED
            reasons.any { it.reasonCode == 2 } -> ResultStatus.ACCESS_DENIED_INVALID_TURNS
            else -> ResultStatus.ACCESS_DENIED
        }

        val detail = results.count { it.isFailed }
        val totalCount = results.size - detail

        // Two summaries that both pass give MembershipsDeductedDetail(2). One summary at position
        // 3 gives EntriesDeducted(3), and position 1 gives no detail. Three summaries with two
        // failures give DeductionSummaryDetail(1, 3, 2). When all fail, the detail is
        // NoDeductionDetail. A single failed summary gives no detail. The summaries must be
        // non-empty when nothing failed, because first() is called.
        val details: DeductionDetail? = when {
            detail == 0 && summaries.size > 1 -> MembershipsDeductedDetail(totalCount)
            detail == 0 -> {
                val entries = summaries.first().currentPosition
                if (entries > 1) EntriesDeducted(entries) else null
            }
            summaries.size > 1 -> if (totalCount == 0) NoDeductionDetail else DeductionSummaryDetail(
                totalCount,
                summaries.size,
                detail
            )
            else -> null
        }

        val deductionResult = showDeductionSummary(summaries)

        val wz = WrongCardResult(
            title = accessStatus,
            details = details,
            cameraDateReady = deductionResult,
            errorData = results,
            accessDeniedEvent = !isMuseumCardValid
        )

        // emit suspends until the screens have taken the event, so the feedback sound and
        // vibration follow the event's delivery.
        deductionBuffer.emit(ShowResultEvent(wz))
        playFeedback(isMuseumCardValid)
    }

}
