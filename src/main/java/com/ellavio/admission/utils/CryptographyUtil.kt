/*
 * Builds a token by RSA-encrypting the password joined with the current time in ticks, then
 * Base64-encoding the ciphertext. The public key is given as a Base64 modulus paired with a fixed
 * exponent. Any failure is printed and yields null.
 */
package com.ellavio.admission.utils

import com.google.android.gms.common.util.Base64Utils
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object CryptographyUtil {

    private const val ALGORITHM = "RSA"
    private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1PADDING"

    fun generateToken(password: String, publicKey: String): String? {
        try {
            val modulus: ByteArray = Base64Utils.decode(publicKey)
            val exponent: ByteArray = Base64Utils.decode("AQAB")

            // Signum 1 reads the bytes as an unsigned value, so a modulus whose first byte has the
            // high bit set is not taken as negative.
            val bigModules = BigInteger(1, modulus)
            val bigExponent = BigInteger(1, exponent)

            val rsaPublicKeySpec = RSAPublicKeySpec(bigModules, bigExponent)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            val pubKey = keyFactory.generatePublic(rsaPublicKeySpec)

            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, pubKey)

            // With PKCS#1 padding the plaintext may be at most the modulus length minus 11 bytes,
            // so an overlong password makes doFinal throw and the method return null.
            val encoded = "$password:${getCurrentDateTimeTicks()}"
            val token = Base64Utils.encode(cipher.doFinal(encoded.toByteArray(Charset.forName("UTF-8"))))

            return token
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Scales milliseconds by 10000 and adds a fixed offset, so millis of 1 gives 10000 plus that
     * offset. Current times stay well within Long range.
     */
    private fun getCurrentDateTimeTicks(): Long {
        // A tick is one 100-nanosecond interval, 10-thousand of a millisecond
        return 10000L * System.currentTimeMillis() +  621355968000000000
    }

    private fun getPubKey(publicKey: String): PublicKey? {
        try {
            val publicBytes  = Base64Utils.decode(publicKey)
            val keySpec = X509EncodedKeySpec(publicBytes)
            val keyFactory = KeyFactory.getInstance(ALGORITHM)
            return  keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
