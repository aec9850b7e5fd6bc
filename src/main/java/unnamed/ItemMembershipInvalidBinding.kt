package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import net.cachapa.expandablelayout.ExpandableLayout

/** Views of layout/item_membership_invalid. */
class ItemMembershipInvalidBinding(
    @JvmField val card: MaterialCardView,
    @JvmField val btnActivateMembership: MaterialButton,
    @JvmField val exActivateMembership: ExpandableLayout,
    @JvmField val exReasons: ExpandableLayout,
    @JvmField val ivReasonsArrow: AppCompatImageView,
    @JvmField val ivSelected: AppCompatImageView,
    @JvmField val llReasonItems: LinearLayoutCompat,
    @JvmField val llReasons: LinearLayoutCompat,
    @JvmField val llReasonsHeader: LinearLayoutCompat,
    @JvmField val tvEndDate: AppCompatTextView,
    @JvmField val tvExhibition: AppCompatTextView,
    @JvmField val tvExhibitionPeriod: AppCompatTextView,
    @JvmField val tvName: AppCompatTextView,
    @JvmField val tvRemainingEntries: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = card
}
