package unnamed

import com.ellavio.admission.ui.scan.multiple_membership.enums.SelectionMode

/**
 * One card of the membership list: [id] is the subscription's position in the scanned list,
 * [quantity] the entries chosen for it (at most [maxQuantity]). An active membership is a valid one.
 */
data class MembershipItem(
    @JvmField val id: Int,
    val sessionId: String,
    val isActive: Boolean,
    val remainingCount: Long?,
    val name: String?,
    val hasUnnamedWarning: Boolean,
    val categoryName: String?,
    val startDate: String?,
    val expirationDate: String?,
    val invalidReasons: List<Int>,
    val canBeDeducted: Boolean,
    val maxQuantity: Int,
    val selectionMode: SelectionMode,
    val isSelected: Boolean,
    val quantity: Int,
    val endDate: String? = null,
    val isFirstTimeActivation: Boolean = false,
) {
    // The names the list's cards read.
    val isValid: Boolean get() = isActive
    val selected: Boolean get() = isSelected
    val mode: SelectionMode get() = selectionMode
    val title: String? get() = name
    val remainingEntries: Long? get() = remainingCount
    val exhibition: String? get() = categoryName
    val periodStart: String? get() = startDate
    val periodEnd: String? get() = expirationDate
}
