package unnamed

import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.toHexString

/** Hex text of a card number read as bytes. */
object ByteUtils {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = with(Utility) { bytes.toHexString() }
}
