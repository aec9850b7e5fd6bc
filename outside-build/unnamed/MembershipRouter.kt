/*
 * Routes flow emissions to one of three targets chosen by kind. With 0, a
 * MultipleMembershipUiState is rendered onto a MultipleMembershipFragment. With 1, values are
 * forwarded to a PagingProducerScope's channel. Any other kind submits lists to an
 * ItemListAdapter. getFunctionDelegate describes the same target function as a reference, and
 * equals and hashCode compare through it.
 */
package unnamed

import android.view.View
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode
import com.ellavio.admission.ui.scan.multiple_membership.view.MultipleMembershipFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector bound to a function of [target]; [kind] selects the fragment's
 * state rendering, a paging producer's send or a list adapter's submitList.
 */
class MembershipRouter(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, target, MultipleMembershipFragment::class.java, "renderState",
            "renderState(Lcom/ellavio/admission/ui/scan/multiple_membership/model/datamodel/MultipleMembershipUiState;)V",
            4,
        )
        1 -> FunctionReferenceImpl(
            2, target, PagingProducerScope::class.java, "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0,
        )
        else -> AdaptedFunctionReference(
            2, target, ItemListAdapter::class.java, "submitList",
            "submitList(Ljava/util/List;)V", 4,
        )
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter counts as equal when its delegate equals
     * this one's, so a router matches another collector bound to the same function of the same
     * target.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so that hashing stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A ClassCastException is thrown if kind 0 receives a value or target of another
                // type.
                val state = value as MultipleMembershipUiState
                val fragment = target as MultipleMembershipFragment
                val showTabs = state.showTabs
                val selectionMode = state.selectionMode
                val selectedTab = state.selectedTab
                (fragment.binding as FragmentMultipleMembershipBinding).tabsContainer.visibility =
                    if (showTabs) View.VISIBLE else View.GONE
                (fragment.binding as FragmentMultipleMembershipBinding).headerContainer.setBackgroundResource(
                    if (showTabs) R.color.white else android.R.color.transparent,
                )
                // When tabs are hidden, the tab layout is left as it is.
                if (showTabs) {
                    // Select the state's tab unless it is already the selected one.
                    (fragment.binding as FragmentMultipleMembershipBinding).tabLayout
                        .getTabAt(selectedTab.ordinal)
                        ?.takeIf { !it.isSelected }
                        ?.select()
                }
                val headerAdapter = fragment.headerAdapter
                val membershipCount = state.membershipCount
                val maxSelections = selectionMode.maxSelections
                // The header row is only rebound when its count or limit changes. For example, a
                // count going from 3 to 4 with the same limit still updates both fields and
                // notifies item 0 once.
                if (headerAdapter.membershipCount != membershipCount || headerAdapter.maxSelections != maxSelections) {
                    headerAdapter.membershipCount = membershipCount
                    headerAdapter.maxSelections = maxSelections
                    headerAdapter.notifyItemChanged(0)
                }
                // tabChanged must be read before currentTab is overwritten below, otherwise it
                // would always be false when passed to ScrollResetCallback.
                val tabChanged = fragment.currentTab != selectedTab
                val membershipList = (fragment.binding as FragmentMultipleMembershipBinding).membershipList
                fragment.currentTab = selectedTab
                fragment.membershipAdapter.submitList(state.items, ScrollResetCallback(membershipList, tabChanged))
                (fragment.binding as FragmentMultipleMembershipBinding).selectionSummary.visibility =
                    if (selectionMode == SelectionMode.MULTI) View.VISIBLE else View.GONE
                (fragment.binding as FragmentMultipleMembershipBinding).selectionSummary.text = fragment.getString(
                    R.string.membership_selection_summary,
                    fragment.resources.getQuantityString(
                        R.plurals.memberships_selected,
                        state.selectedMembershipCount(),
                        state.selectedMembershipCount(),
                    ),
                    fragment.resources.getQuantityString(
                        R.plurals.entries_total,
                        state.totalEntryCount(),
                        state.totalEntryCount(),
                    ),
                )
                // Called after every view update for this state.
                fragment.onStateRendered()
            }
            // Forwards each value to the producer's channel unchanged.
            1 -> (target as PagingProducerScope).channel.send(value)
            else -> (target as ItemListAdapter).submitList(value as List<Any?>)
        }
    }
}
