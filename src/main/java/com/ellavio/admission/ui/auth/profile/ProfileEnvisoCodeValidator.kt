/*
 * Turns a scanned barcode into Enviso configuration keys on the view model and, when they are
 * valid, persists them. The barcode is split on '|' into parts, and only two or three parts are
 * accepted. Any other count, or an empty barcode, posts invalid keys plus an invalid_qr_code
 * toast. Afterwards the stored keys value is read back, and only if it is marked valid do its
 * fields go to prefs and the saved profile.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.ui.auth.profile.enviso_configure.model.datamodel.EnvisoConfigurationKeys

class ProfileEnvisoCodeValidator(private val barcode: String,
                                 private val viewModel: ProfileViewModel,
                                 private val environmentId: Int) {
    operator fun invoke() {
        if (barcode.isEmpty()) {
            viewModel._envisoConfigKeys.value = EnvisoConfigurationKeys(isValidCode = false)
            viewModel._toastErrorMessage.value = R.string.invalid_qr_code
        } else {
            // Trailing empty parts are dropped but inner ones are kept: "a|b|" gives two parts,
            // while "a||c" gives three with an empty middle.
            val org = barcode.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
            val env = EnvisoEnvironmentValues.getEnvironmentResId(environmentId)
            when (org.size) {
                // With two parts, the second constructor argument is left empty and the second
                // part moves to the third slot.
                2 -> {
                    viewModel._envisoConfigKeys.value =
                        EnvisoConfigurationKeys(
                            org[0], "", org[1], env
                        )
                }
                3 -> viewModel._envisoConfigKeys.value =
                    EnvisoConfigurationKeys(
                        org[0], org[1], org[2], env
                    )
                else -> {
                    viewModel._envisoConfigKeys.value = EnvisoConfigurationKeys(isValidCode = false)
                    viewModel._toastErrorMessage.value = R.string.invalid_qr_code
                }
            }
        }
        // This runs after either branch, so a failed parse leaves keys with isValidCode false and
        // nothing is written.
        viewModel._envisoConfigKeys.value?.let {enKeys ->
            if (enKeys.isValidCode) {
                viewModel.prefs.writeStringValue("enviso_api_key", enKeys.apiKey)
                viewModel.prefs.writeStringValue("enviso_api_secret", enKeys.apiSecret)
                viewModel.prefs.writeStringValue("enviso_tenant_key", enKeys.tenantKey)
                // Prefs keep the raw environmentId, not the resource id env that went into the
                // keys.
                viewModel.prefs.writeIntValue("enviso_environment_id", environmentId)
                // The profile keeps no API secret (prefs hold it) and no changed-configuration flag.
                viewModel.savedStateHandle.set(
                    "profile",
                    viewModel.getProfile().copy(
                        envisoApiKey = enKeys.apiKey,
                        envisoTenantKey = enKeys.tenantKey,
                        envisoEnvironmentId = environmentId,
                    )
                )
            }
        }
    }
}
