package com.ellavio.admission.di.cardreading_lib.manager

import android.app.Activity
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.dialogs.AppDialogManager
import com.google.gson.Gson
import org.json.XML
import com.ralvelor.nfclib.NxpNfcLib
import com.ralvelor.nfclib.exceptions.NxpNfcLibException
import com.telvovex.cardreading.CardData
import com.telvovex.cardreading.ICardReadingLib
import unnamed.CardReadingState
import unnamed.ConfigHolder2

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

    /** Registers the card library; a key it can't verify leaves cardReader null. */
    fun initCardReader() {
        cardReader = null
        val key = secondaryConfig?.config?.nxpReleaseKey ?: return logger.addLog(12, "showNfcConfigError")
        try {
            NxpNfcLib.getInstance().registerActivity(activity, key)
        } catch (e: NxpNfcLibException) {
            logger.addLog(12, "registerActivity: " + e.message)
        }
    }

    /** The tapped card's data; null while the library gives no reader. */
    fun readCardData(): CardData? = cardReader?.readData()

    /**
     * A code is an Enviso card when the configuration names an exclusive-access prefix (and length).
     * Those settings come with the card configuration state that is not in the build yet, so none is known here.
     */
    fun isEnvisoCard(code: String): Boolean = false
}
