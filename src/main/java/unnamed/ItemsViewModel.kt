/*
 * Holds the latest item list as a read-only state flow, together with the query that produced it.
 */
package unnamed

import com.ellavio.admission.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ItemsViewModel : BaseViewModel() {

    val itemsState = MutableStateFlow(emptyList<Any>())

    val itemsFlow = itemsState.asStateFlow()

    var lastQuery: String? = null

    fun setItems(query: String?, items: List<Any>) {
        // The items are published before lastQuery changes, so a collector may briefly see the new
        // items alongside the previous query.
        itemsState.value = items
        lastQuery = query
    }
}
