package unnamed

import android.os.Parcel

/** Outlined helpers of the JSON adapters (toString builders) and of Parcelable models. */
object ByteConverter {
    @JvmStatic fun i(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun buildString(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun buildSized(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun sizedString(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun toSizedString(capacity: Int, text: String): String = i(capacity, text)

    @JvmStatic fun writeFlaggedBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }
    @JvmStatic fun decode(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun describe(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
