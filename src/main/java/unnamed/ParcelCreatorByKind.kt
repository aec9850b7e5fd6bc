package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.NameNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.PictureNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew

/**
 * The shared Parcelable.Creator of the models: [kind] names the type it builds. Each branch reads
 * the values in the order the model's writeToParcel wrote them.
 */
@Suppress("UNCHECKED_CAST")
open class ParcelCreatorByKind<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        13 -> GetReaderResultNew(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { readReader(parcel) }
        )
        18 -> NameNew(parcel.readString(), parcel.readString())
        24 -> PictureNew(parcel.createByteArray())
        27 -> readReader(parcel)
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        13 -> arrayOfNulls<GetReaderResultNew>(size)
        18 -> arrayOfNulls<NameNew>(size)
        24 -> arrayOfNulls<PictureNew>(size)
        27 -> arrayOfNulls<ReaderNew>(size)
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    } as Array<T?>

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
