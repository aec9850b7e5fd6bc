package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.ellavio.admission.custom.QuantityStepperView
import com.google.android.material.card.MaterialCardView

/** Views of layout/item_membership_valid, under the names the adapter and the card holder use. */
class ItemMembershipValidBinding(
    @JvmField val card: MaterialCardView,
    @JvmField val ivCheckbox: AppCompatImageView,
    @JvmField val ivSelected: AppCompatImageView,
    @JvmField val llContent: LinearLayoutCompat,
    @JvmField val llEntries: LinearLayoutCompat,
    @JvmField val qsvQuantity: QuantityStepperView,
    @JvmField val tvEndDate: AppCompatTextView,
    @JvmField val tvExhibition: AppCompatTextView,
    @JvmField val tvExhibitionPeriod: AppCompatTextView,
    @JvmField val tvName: AppCompatTextView,
    @JvmField val tvRemainingEntries: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = card

    val checkbox get() = ivCheckbox
    val checkIcon get() = ivCheckbox
    val singleIcon get() = ivSelected
    val contentLayout get() = llContent
    val footer get() = llContent
    val entriesLayout get() = llEntries
    val controls get() = llEntries
    val quantityStepper get() = qsvQuantity
    val stepper get() = qsvQuantity
    val infoPrimary get() = tvEndDate
    val infoSecondary get() = tvExhibition
    val infoTertiary get() = tvExhibitionPeriod
    val title get() = tvName
    val remainingEntries get() = tvRemainingEntries
    val remainingEntriesView get() = tvRemainingEntries
}
