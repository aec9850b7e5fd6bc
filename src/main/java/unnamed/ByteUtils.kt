package unnamed

import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.toHexString

/** Hex text of a card number read as bytes. */
object ByteUtils {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = with(Utility) { bytes.toHexString() }

    /** Zero bytes up to a multiple of the AES block (16). */
    @JvmStatic
    fun pad(data: ByteArray): ByteArray = data.copyOf((data.size + 15) / 16 * 16)

    /** AES/ECB without padding, with the stored values' key. */
    @JvmStatic
    fun crypt(key: ByteArray, data: ByteArray, encrypt: Boolean): ByteArray =
        javax.crypto.Cipher.getInstance("AES/ECB/NoPadding").run {
            init(if (encrypt) javax.crypto.Cipher.ENCRYPT_MODE else javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(key, "AES"))
            doFinal(data)
        }
}
