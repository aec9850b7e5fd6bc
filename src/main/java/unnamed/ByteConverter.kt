package unnamed

import android.os.Parcel

/** Outlined helpers of the JSON adapters (toString builders) and of Parcelable models. */
object ByteConverter {
    @JvmStatic fun i(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
    @JvmStatic fun build(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun buildString(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun buildSized(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun sized(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun sizedString(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun toSizedString(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun withCapacity(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun decode(capacity: Int, text: String): String = i(capacity, text)
    @JvmStatic fun describe(capacity: Int, text: String): String = i(capacity, text)

    /** A step of the hidden-string decoders (a shift in the string table): hidden strings are not decoded here. */
    @JvmStatic fun addModulo(value: Int, width: Char, step: Int, modulus: Char): Int = throw UnsupportedOperationException("hidden strings are not decoded")
    @JvmStatic fun addWrapped(value: Int, width: Char, step: Int, modulus: Char): Int = addModulo(value, width, step, modulus)
    @JvmStatic fun shiftIndex(value: Int, width: Char, step: Int, modulus: Char): Int = addModulo(value, width, step, modulus)
    @JvmStatic fun wrapIndex(value: Int, width: Char, step: Int, modulus: Char): Int = addModulo(value, width, step, modulus)

    @JvmStatic fun writeFlaggedBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic fun writeIntAndBoolean(parcel: Parcel, flag: Int, value: Boolean) = writeFlaggedBoolean(parcel, flag, value)
}
