package unnamed

import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.toHexString

/** Hex text of a tag's bytes (the card's secondary id). */
object HexUtils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = with(Utility) { bytes.toHexString() }

    /** The bytes of a hex text (null for none or an odd length). */
    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray? = hex?.let { Utility.hexStringToByteArray(it) }
}
