package com.ellavio.admission.di.cardreading_lib.manager

import android.app.Activity
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.google.gson.Gson
import org.json.XML
import com.telvovex.cardreading.CardData
import com.telvovex.cardreading.CardReadingLib
import com.telvovex.cardreading.ICardReadingLib
import unnamed.CardReadingState
import unnamed.ConfigHolder2
import com.ellavio.admission.utils.Utility
import unnamed.showAlert
import com.ellavio.admission.R

/**
 * Holds the card configuration of the RCX application configuration and registers the card
 * library with the key it names. Until the library accepts that key there is no card reader.
 */
class CardReadingLibManager(
    val activity: Activity,
    val logger: AppTracingManager,
    val appDialogManager: AppDialogManager,
    val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) {
    var config: CardReadingState? = null
    var secondaryConfig: ConfigHolder2? = null
    var cardReader: ICardReadingLib? = null

    fun loadConfig(rawConfig: String) {
        config = try {
            Gson().fromJson(XML.toJSONObject(rawConfig).toString(), CardReadingState::class.java)
        } catch (e: Exception) {
            null
        }
        encryptedSharedPreferencesManager.writeStringValue("prefEnvisoInputFormat", config?.config?.exclusiveAccessPrefix)
        secondaryConfig = try {
            Gson().fromJson(XML.toJSONObject(rawConfig).toString(), ConfigHolder2::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** The reader configuration of the loaded application configuration (null when it has none). */
    val nfcConfig get() = secondaryConfig?.config

    /** The warning dialog over the activity. */
    fun showErrorDialog(title: String, message: String) =
        appDialogManager.showCommonDialog(activity, title, message, com.ellavio.admission.R.drawable.ic_warning_1, activity as androidx.lifecycle.LifecycleOwner)

    fun findSecondaryConfigEntry(key: String): ConfigHolder2.ReaderConfig.CustomCard? =
        secondaryConfig?.config?.customCards?.lastOrNull { it.type?.label.equals(key, true) }

    /**
     * Creates the card reader: the card library registers with the configuration's key (a key it can't
     * verify leaves the library unregistered, and every read then ends in LIBRARY_NOT_INITIALIZED), and
     * the DESFire, DESFire Light and MIFARE Classic handlers get the configuration's card entries.
     */
    fun initCardReader() {
        cardReader = null
        if (config?.config == null) return logger.addLog(12, "showNfcConfigError")
        val reader = CardReadingLib(activity, secondaryConfig?.config?.nxpReleaseKey)
        logger.addLog(12, "Card Reader Lib initialization")
        val desFire = findSecondaryConfigEntry("MF_DESFire")
        val keyNo = desFire?.keyNo?.toIntOrNull()
        desFire?.aId?.toIntOrNull()?.let { aid -> keyNo?.let { reader.initializeDesFireCard(aid, it) } }
        keyNo?.let { reader.initializeDesFireLightCard(Utility.hexStringToByteArray(desFire.dfName ?: ""), it) }
        val classic = findSecondaryConfigEntry("MF_Classic")
        reader.initializeMifareClassicCard(classic?.keyA, classic?.secKey, classic?.aId)
        cardReader = reader
    }

    /** ScanActivity's names for loadConfig, initCardReader and the reader configuration. */
    fun applyConfiguration(rawConfig: String) = loadConfig(rawConfig)

    fun initialize() = initCardReader()

    /** The reader configuration; without one the configuration error is logged and shown. */
    fun readerState(): CardReadingState.ScanConfig? = config?.config ?: run {
        logger.addLog(12, "showNfcConfigError")
        showAlert(activity, R.string.no_visitor_title, this, activity.getString(R.string.app_config_error))
        null
    }

    /** The tapped card's data; null while the library gives no reader. */
    fun readCardData(): CardData? = cardReader?.readData()

    /**
     * A scanned code is an Enviso card when the configuration names an exclusive-access prefix and
     * the code starts with it; a configured length must match too.
     */
    fun isEnvisoCard(code: String): Boolean {
        val prefix = config?.config?.exclusiveAccessPrefix
        if (prefix.isNullOrEmpty() || !code.startsWith(prefix)) return false
        val length = config?.config?.exclusiveAccessLength?.toIntOrNull()
        return length == null || code.length == length
    }
}
