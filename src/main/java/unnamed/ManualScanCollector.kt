package unnamed

import android.text.InputType
import android.widget.Toast
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.manual.view.ManualScanFragment
import com.ellavio.admission.ui.scan.manual.viewmodel.ManualScanViewModel.CardSearchEvent
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.ellavio.admission.utils.showKeyboard
import kotlinx.coroutines.flow.FlowCollector
import com.ellavio.admission.ui.scan.manual.view.adapters.CustomerSelectionAdapterNew as CustomerCardAdapter

/**
 * The manual scan screen's collectors of its view model's flows, by [kind]: 0 the person cards found
 * (listed to choose from), 1 the keyboard kind of the card field (alphanumeric or numbers), 2 the end of
 * a person-card search (a message when nothing was found or it failed), 3 the request to open the keyboard.
 */
class ManualScanCollector(private val fragment: ManualScanFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST")
                (binding.rvCards.adapter as CustomerCardAdapter).updateCustomers((value as List<PersonCardNew>).toMutableList())
            1 -> binding.etManualCardNum.inputType =
                if (value == true) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
            2 -> when (value) {
                is CardSearchEvent.NoResult -> toast(fragment.getString(R.string.no_search_result))
                is CardSearchEvent.Failure -> toast(value.error)
                is CardSearchEvent.FailureRes -> toast(fragment.getString(value.error))
                else -> {}
            }
            3 -> binding.etManualCardNum.showKeyboard()
        }
    }

    private fun toast(message: String) = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
