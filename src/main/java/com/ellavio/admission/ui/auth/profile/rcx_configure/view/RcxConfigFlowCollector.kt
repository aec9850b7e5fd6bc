/*
 * Collects configuration states from a flow and turns each one into either a loaded and checked
 * card-reading setup or an error dialog. A ConfigLoaded value is first written to a file from
 * getFile. It is then handed to the card reading manager's loadConfig on the IO dispatcher. Only
 * after that does applyConfig read back the manager's config and secondaryConfig to check them.
 * Each failing check shows one alert and stops; when every check passes, the fragment shows a
 * short toast and navigates on. The fragment's context is fetched with requireContext, which
 * throws if the fragment is not attached, so values should only arrive while it is.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.view

import android.text.TextUtils
import com.ellavio.admission.R
import com.ellavio.admission.di.cardreading_lib.enums.NfcCardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import com.ellavio.admission.di.cardreading_lib.manager.CardReadingLibManager
import unnamed.ConfigLoaded
import unnamed.ConfigNotFound
import unnamed.ConfigState
import androidx.navigation.ActionOnlyNavDirections as NavAction
import com.ellavio.admission.apptracing.FileCreator.getConfigFile as getFile
import androidx.core.content.ContextCompat.getString
import unnamed.showAlert
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Holds no state beyond the fragment, so repeated ConfigLoaded values each rewrite the file and
 * reload the manager again.
 */
class RcxConfigFlowCollector(private val fragment: RcxConfigurationFragment) :
    FlowCollector<ConfigState> {
    /**
     * Suspends until the whole state is handled, so the flow's producer waits for the file write,
     * the config load and the checks before its next value is taken.
     */
    override suspend fun emit(value: ConfigState) {
        handleState(value)
    }

    private suspend fun handleState(state: ConfigState) {
        when (state) {
            is ConfigLoaded -> {
                val config = state.config
                // getFile is given the fragment's context and a fixed name, and its result is used
                // as a plain java.io.File below.
                val file = getFile(
                    fragment.requireContext(),
                    "_app_config.txt"
                )
                // Deleting first means the file holds only the latest config, even though the
                // stream below opens in append mode.
                if (file.exists()) {
                    file.delete()
                }

                if (!file.exists()) {
                    try {
                        // A failed createNewFile is only printed; the FileOutputStream below still
                        // tries to create the file on its own.
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Append mode on a freshly emptied file: for a config of "abc" the file ends
                    // up as a newline followed by "abc".
                    val fos = FileOutputStream(file, true)
                    val writer = OutputStreamWriter(fos)
                    // close in finally flushes the writer and releases the stream even when append
                    // throws; that IOException is then caught by the outer block and only printed.
                    try {
                        writer.append("\n")
                        writer.append(config)
                    } finally {
                        writer.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // withContext suspends until loadConfig returns on the IO dispatcher, so
                // applyConfig below reads the manager's config as loadConfig left it.
                withContext(Dispatchers.IO) {
                    fragment.cardReadingLibManager.loadConfig(state.config)
                }
                applyConfig(fragment)
            }
            is ConfigNotFound -> {
                // In this case nothing is written or loaded and no navigation happens; only the
                // error dialog is shown.
                fragment.cardReadingLibManager.showErrorDialog(
                    fragment.getString(R.string.alert), fragment.getString(
                        R.string.error_configuration_not_found
                    )
                )
            }
        }
    }

    /**
     * Checks the manager's loaded config in a fixed order and stops at the first problem, showing
     * one alert with the app_config_error text. Reaching the end means success and leads to the
     * toast and navigation.
     */
    private fun applyConfig(
        fragment: RcxConfigurationFragment
    ) {

        val cardReadingLibManager: CardReadingLibManager = fragment.cardReadingLibManager
        val config = cardReadingLibManager.config
        val context = cardReadingLibManager.activity
        // Both a missing config and a config whose inner config is null end here, and the tracer
        // gets a log entry before the alert.
        if (config?.config == null) {
            cardReadingLibManager.tracer.addLog(12, "showNfcConfigError")
            val message = context.resources.getString(R.string.app_config_error)
            showAlert(
                context,
                R.string.no_visitor_title,
                cardReadingLibManager,
                message
            )
            return
        }
        // The card read key must be present. It is rejected, like the nxpReleaseKey after it, when
        // TextUtils.isDigitsOnly reports it as made only of digits; a key of "1234" shows
        // card_read_key_validation. A null nxpReleaseKey passes.
        if (cardReadingLibManager.secondaryConfig?.config?.cardReadKey == null) {
            showAlert(
                context,
                R.string.card_read_key_not_found,
                cardReadingLibManager,
                getString(context, R.string.app_config_error)
            )
            return
        } else if (cardReadingLibManager.secondaryConfig?.config?.cardReadKey != null && TextUtils.isDigitsOnly(
                cardReadingLibManager.secondaryConfig?.config?.cardReadKey
            )
        ) {
            showAlert(
                context,
                R.string.card_read_key_validation,
                cardReadingLibManager,
                getString(context, R.string.app_config_error)
            )
            return
        }else if (cardReadingLibManager.secondaryConfig?.config?.nxpReleaseKey != null&& TextUtils.isDigitsOnly(
                cardReadingLibManager.secondaryConfig?.config?.nxpReleaseKey
            )
        ) {
            showAlert(
                context,
                R.string.nxpReleaseKey_validation,
                cardReadingLibManager,
                getString(context, R.string.app_config_error)
            )
            return
        }

        // The loop is left at the first card type that does not match the next check
        for (cardProfile in cardReadingLibManager.secondaryConfig!!.config!!.customCards.orEmpty()) {
            // Inside the loop each profile is matched against a card family. That family's shared
            // entry, fetched by name through findSecondaryConfigEntry, is then checked field by
            // field with the same digits-only rule, and a null field is skipped.
            if (cardProfile.type != NfcCardType.CLASSIC) {
                break
            }
            // The !! turns a missing MF_Classic entry into a NullPointerException rather than an
            // alert.
            val mifareClassic = cardReadingLibManager.findSecondaryConfigEntry("MF_Classic")!!
            // With a CLASSIC profile whose entry has authType null and keyA "112233", the authType
            // check is skipped and the keyA check shows keyA_validation and returns, so no toast
            // or navigation follows.
            if (mifareClassic.authType != null && TextUtils.isDigitsOnly(mifareClassic.authType)) {
                showAlert(
                    context,
                    R.string.authtype_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareClassic.keyA != null && TextUtils.isDigitsOnly(mifareClassic.keyA)) {
                showAlert(
                    context,
                    R.string.keyA_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareClassic.secKey != null && TextUtils.isDigitsOnly(mifareClassic.secKey)) {
                showAlert(
                    context,
                    R.string.secKey_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareClassic.aId != null && TextUtils.isDigitsOnly(mifareClassic.aId)) {
                showAlert(
                    context,
                    R.string.aID_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareClassic.fileNo != null && TextUtils.isDigitsOnly(mifareClassic.fileNo)) {
                showAlert(
                    context,
                    R.string.fileNo_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (cardProfile.type != NfcCardType.DESFIRE) {
                break
            }
            // Looked up by name like MF_Classic above; a missing entry throws at the !!.
            val mifareDesfire = cardReadingLibManager.findSecondaryConfigEntry("MF_DESFire")!!
            if (mifareDesfire.authType != null && TextUtils.isDigitsOnly(mifareDesfire.authType)) {
                showAlert(
                    context,
                    R.string.authtype_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.keyNo != null && TextUtils.isDigitsOnly(mifareDesfire.keyNo)) {
                showAlert(
                    context,
                    R.string.keyNo_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.aId != null && TextUtils.isDigitsOnly(mifareDesfire.aId)) {
                showAlert(
                    context,
                    R.string.aID_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.hexKey != null && TextUtils.isDigitsOnly(mifareDesfire.hexKey)) {
                showAlert(
                    context,
                    R.string.hexKey_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.fileNo != null && TextUtils.isDigitsOnly(mifareDesfire.fileNo)) {
                showAlert(
                    context,
                    R.string.fileNo_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.cMode != null && TextUtils.isDigitsOnly(mifareDesfire.cMode)) {
                showAlert(
                    context,
                    R.string.cMode_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.retType != null && TextUtils.isDigitsOnly(mifareDesfire.retType)) {
                showAlert(
                    context,
                    R.string.retType_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareDesfire.dfName != null && TextUtils.isDigitsOnly(mifareDesfire.dfName)) {
                showAlert(
                    context,
                    R.string.DfName_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (cardProfile.type != NfcCardType.ULTRALIGHT) {
                break
            }
            // Same lookup pattern for the "Ultra" entry, whose key and retType get the digits-only
            // check.
            val mifareUltralight = cardReadingLibManager.findSecondaryConfigEntry("Ultra")!!
            if (mifareUltralight.key != null && TextUtils.isDigitsOnly(mifareUltralight.key)) {
                showAlert(
                    context,
                    R.string.key_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
            if (mifareUltralight.retType != null && TextUtils.isDigitsOnly(mifareUltralight.retType)) {
                showAlert(
                    context,
                    R.string.retType_validation,
                    cardReadingLibManager,
                    getString(context, R.string.app_config_error)
                )
                return
            }
        }

        // Reached only when no check returned early, including when customCards is null, since
        // orEmpty then gives an empty loop.
        fragment.showMessage(fragment.getString(R.string.conn_succ))
        fragment.navigate(NavAction(R.id.action_rcxConfigurationFragment_to_rcxLoginFragment))
    }
}

/** The toast and the navigation of the configuration screen, under the names this collector calls. */
private fun RcxConfigurationFragment.showMessage(message: String) =
    android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()

/**
 * navigate only forwards the directions to applyStyleFor; the collector's success path reaches it
 * through this name.
 */
private fun RcxConfigurationFragment.navigate(directions: androidx.navigation.NavDirections) = applyStyleFor(directions)
