package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.SubscriptionWithInvalidityReasonsNew

/**
 * Shared Parcelable.Creator chosen by kind (the app's cases of the first commit's merged creator).
 * Kind 3 reads a SubscriptionWithInvalidityReasonsNew: id, count, then each reason code.
 */
class PolymorphicParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        3 -> {
            val id = parcel.readString()
            val reasons = MutableList(parcel.readInt()) { parcel.readInt() }
            SubscriptionWithInvalidityReasonsNew(id, reasons)
        }
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        3 -> arrayOfNulls<SubscriptionWithInvalidityReasonsNew>(size)
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    } as Array<Any?>
}
