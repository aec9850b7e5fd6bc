/*
 * Supplies the database passphrase. The first call generates 32 random bytes and stores them
 * Base64-encoded under one preferences key, and later calls decode that stored value, so each
 * launch gets the same key.
 */
package com.ellavio.admission.di.room.utils

import android.os.Build
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.utils.Utility
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassphraseUtils @Inject constructor(private val preferencesManager: EncryptedSharedPreferencesManager) {

    fun getPassphrase(): ByteArray {
        val key = "db_enc_key"
        val existingPassphrase = preferencesManager.readStringValue(key)

        // A missing or empty stored value counts as no passphrase and leads to generating a new
        // one.
        return if (existingPassphrase.isNullOrEmpty()) {
            val newPassphrase = generatePassphrase()
            savePassphraseToPreferences(newPassphrase)
            newPassphrase
        } else {
            Utility.base64ToByteArray(existingPassphrase)
        }
    }

    private fun savePassphraseToPreferences(passphrase: ByteArray) {
        val base64 = Utility.byteArrayToBase64(passphrase)
        preferencesManager.writeStringValue("db_enc_key", base64)
    }

    private fun generatePassphrase(): ByteArray {
        // API 26 and up uses the platform's strong SecureRandom, and older versions use SHA1PRNG.
        val random = if (Build.VERSION.SDK_INT >= 26) {
            SecureRandom.getInstanceStrong()
        } else {
            SecureRandom.getInstance("SHA1PRNG")
        }
        // 32 bytes gives 256 bits of key material.
        val passphrase = ByteArray(32)
        random.nextBytes(passphrase)
        // Regenerate until the passphrase contains no zero byte
        while (passphrase.contains(0.toByte())) {
            random.nextBytes(passphrase)
        }
        return passphrase
    }
}
