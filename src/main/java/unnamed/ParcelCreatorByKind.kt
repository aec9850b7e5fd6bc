/*
 * Rebuilds the app's response and profile models from a Parcel, with each creator instance bound
 * to one model kind, and makes arrays of that model for the same kind. A nullable value is read
 * behind a presence int, where 0 means null, and a list behind its element count. Nested models
 * are read through their own CREATOR. The reader model's field order lives in one helper that two
 * kinds share. A kind outside the handled set throws IllegalArgumentException from both methods.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.PictureNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.AddressNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.ArticleNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.GuestDetailsNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PeripheralNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResultData
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

/**
 * The shared Parcelable.Creator of the models: [kind] names the type it builds. Each branch reads
 * the values in the order the model's writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
open class ParcelCreatorByKind<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The result is cast to T without a check, so a creator's T must be the model of its kind, or
     * the caller fails with a ClassCastException.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        1 -> AddressNew(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )
        2 -> ArticleNew(parcel.readInt() != 0, parcel.readString())
        // After four strings and a flag come the person cards (count, then items), an optional
        // peripheral, and the guest list, which has a presence int before its own count.
        4 -> CardNew(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt() != 0,
            List(parcel.readInt()) { PersonCardNew.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else PeripheralNew.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { GuestDetailsNew.CREATOR.createFromParcel(parcel) }
        )
        8 -> DevaluateSubResult(if (parcel.readInt() != 0) DevaluateSubResultData.CREATOR.createFromParcel(parcel) else null)
        12 -> FindSubscriptionResultNew(
            List(parcel.readInt()) { SubscriptionNew.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()
        )
        // Reader entries go through readReader, the same reading kind 27 uses, so both follow one
        // field order.
        13 -> GetReaderResultNew(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { readReader(parcel) }
        )
        // The Boolean? field takes two ints, presence and then value: 1,0 gives false, and a
        // single 0 gives null.
        14 -> GuestDetailsNew(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString()
        )
        18 -> NameNew(parcel.readString(), parcel.readString())
        21 -> PeripheralNew(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        // The PersonNew creator is obtained through parcelableCreator instead of a CREATOR
        // reference.
        22 -> PersonCardNew(
            parcel.readString(),
            if (parcel.readInt() == 0) null else CardNew.CREATOR.createFromParcel(parcel) as CardNew,
            if (parcel.readInt() != 0) parcelableCreator<PersonNew>().createFromParcel(parcel) else null,
            parcel.readString()
        )
        // createByteArray returns null when the writer wrote a null array.
        24 -> PictureNew(parcel.createByteArray())
        27 -> readReader(parcel)
        // The last list is read with readValue and this class's loader, so app classes inside it
        // can be resolved.
        28 -> ScanResultDataModel(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readSerializable() },
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readValue(ScanResultDataModel::class.java.classLoader) }
        )
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    } as T

    /**
     * Each array is created with the kind's model as its element type, then cast unchecked to
     * Array<T?>.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        1 -> arrayOfNulls<AddressNew>(size)
        2 -> arrayOfNulls<ArticleNew>(size)
        4 -> arrayOfNulls<CardNew>(size)
        8 -> arrayOfNulls<DevaluateSubResult>(size)
        12 -> arrayOfNulls<FindSubscriptionResultNew>(size)
        13 -> arrayOfNulls<GetReaderResultNew>(size)
        14 -> arrayOfNulls<GuestDetailsNew>(size)
        18 -> arrayOfNulls<NameNew>(size)
        21 -> arrayOfNulls<PeripheralNew>(size)
        22 -> arrayOfNulls<PersonCardNew>(size)
        24 -> arrayOfNulls<PictureNew>(size)
        27 -> arrayOfNulls<ReaderNew>(size)
        28 -> arrayOfNulls<ScanResultDataModel>(size)
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    } as Array<T?>

    /**
     * Reads one reader entry: four strings, an Int? (presence, then value), a string, a Boolean?
     * (presence, then value), and a plain flag; a null Int? is a single 0, and 7 is 1 then 7.
     */
    private fun readReader(parcel: Parcel): ReaderNew = ReaderNew(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
    )
}
