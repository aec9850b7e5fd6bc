package unnamed

import com.ellavio.admission.ui.scan.result_sheet.enums.ResultStatus

/**
 * A scan outcome as the scan view model hands it to the screen: [title] is the status, [subtitle]
 * a message (string resource id or text), [details] what was deducted, [cameraDateReady] the
 * card holder header, [errorData] one state per subscription, [accessDeniedEvent] whether the
 * outcome denies entry.
 */
data class WrongCardResult(
    val title: ResultStatus,
    val subtitle: Any? = null,
    val details: DeductionDetail? = null,
    val cameraDateReady: CardDetails? = null,
    val errorData: List<SubscriptionState> = emptyList(),
    val accessDeniedEvent: Boolean = false
) {
    /** Still deducting: the sheet shows it and is updated in place by the final result. */
    fun isPending() = title == ResultStatus.DEDUCTING
}
