/*
 * Carries a card scan result as a Parcelable, writing the card flag, the card number, name and
 * picture URL, and then the two optional lists to a Parcel in a fixed order. Reading is done by
 * the CREATOR, which must consume the values in the same order writeToParcel produces them.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import unnamed.ParcelCreatorByKind

data class ScanResultDataModel(
  val isValidMuseumCard: Boolean,
  val cardNumber: String,
  val cardName: String?,
  val pictureUrl: String?,
  val subscriptionDataList: MutableList<Serializable>?,
  val deductionFailureReasons: MutableList<Any>?
):Parcelable{
  companion object{
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ScanResultDataModel> =
      ParcelCreatorByKind<ScanResultDataModel>(28) as Parcelable.Creator<ScanResultDataModel>
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The Boolean is stored as an int, 1 for true and 0 for false.
    parcel.writeInt(if (isValidMuseumCard) 1 else 0)
    parcel.writeString(cardNumber)
    parcel.writeString(cardName)
    parcel.writeString(pictureUrl)
    // Each list is written as a presence flag (0 for null, 1 otherwise), then its size, then its
    // elements. For example, a two-element list writes 1, 2 and then two elements, while an empty
    // list writes 1, 0.
    subscriptionDataList?.let { list ->
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      list.forEach {
        parcel.writeSerializable(it)
      }
    } ?: run {
      parcel.writeInt(0)
    }
    deductionFailureReasons?.let { list ->
      parcel.writeInt(1)
      parcel.writeInt(list.size)
      list.forEach {
        // writeValue tags each element with its type so that mixed types can be read back; an
        // element of a type Parcel cannot marshal makes it throw.
        parcel.writeValue(it)
      }
    } ?: run {
      parcel.writeInt(0)
    }
  }
}
