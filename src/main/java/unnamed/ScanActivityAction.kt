package unnamed

import com.ellavio.admission.ui.scan.activity.view.ScanActivity

/**
 * A dialog button of the scan activity. Kind 3, "Now" after a membership was activated: the card's
 * subscriptions are looked up again, so the activated membership is checked at once.
 */
class ScanActivityAction(private val activity: ScanActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.findSubscription(activity.viewModel.personCardId)
    }
}
