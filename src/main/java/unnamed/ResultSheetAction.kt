package unnamed

import android.view.View

/**
 * Actions of the result sheet. Kind 0, a membership row: an inactive membership is activated.
 * Kind 1, the museum-pass button: the shown museum pass is registered on the subscription.
 */
class ResultSheetAction(private val sheet: AppSettings, private val kind: Int) : View.OnClickListener, (SubscriptionState) -> Unit {

    override fun onClick(v: View) {
        sheet.host?.viewModel?.activateMuseumPass()
    }

    override fun invoke(state: SubscriptionState) {
        val code = state.code
        if (state.showActivateMembership && code != null) sheet.host?.viewModel?.changeSubscriptionState(code)
    }
}
