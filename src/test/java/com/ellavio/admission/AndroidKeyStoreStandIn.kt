package com.ellavio.admission

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for Android's "AndroidKeyStore" security provider, which the JVM host (Robolectric)
 * does not have: keys are kept in memory for the test run. The app's encrypted preferences make
 * their master key through it. Install before the application is created (@BeforeClass).
 */
object AndroidKeyStoreStandIn {
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, Key>())

    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
        // The JVM has no default handler for uncaught exceptions, so Crashlytics' handler would
        // end the test JVM when a Firebase background thread fails (e.g. its network set-up):
        // such failures are reported instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        }
    }

    class StandInProvider : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
            put("KeyGenerator.AES", StandInAesKeyGenerator::class.java.name)
        }
    }

    class StandInKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Generates a plain AES key and keeps it under the alias the KeyGenParameterSpec names. */
    class StandInAesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(if (size > 0) size else 256) }.generateKey()
            alias?.let { keys[it] = key }
            return key
        }
    }
}
