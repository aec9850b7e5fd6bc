/*
 * Shows the scanner's settings screen: it reflects stored preferences in switches and checkboxes,
 * and it writes each toggle back to the encrypted preference store. In onStart, view-model flows
 * drive button labels and visibility, and every profile emission reloads all switches through
 * loadPreferences. setListeners wires the section expanders, row taps, dialogs, bottom sheets and
 * per-switch write-back. onResume and onPause pass true and false to the preference manager's
 * setListener with this fragment. While that listener is set, onSharedPreferenceChanged restarts
 * the whole app when one of three keys changes.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellavio.admission.R
import com.ellavio.admission.databinding.FragmentSettingsNewBinding
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.cachapa.expandablelayout.ExpandableLayout
import com.ellavio.admission.utils.setCheckedSilently as setSwitchChecked
import unnamed.SettingsChangeHandler
import kotlin.system.exitProcess

class SettingsFragment : Hilt_SettingsFragment(
    FragmentSettingsNewBinding::inflate
), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Timer value that getDimDisplayText shows as "never".
         */
        const val ZERO_VALUE = 0
    }

    private val viewModel: SettingsViewModel by viewModels()
    public override fun getViewModel(): com.ellavio.admission.base.viewmodel.BaseViewModel? = viewModel

    /**
     * Shorthand used by every preference read and write in this fragment.
     */
    val appPreferences get() = encryptedSharedPreferencesManager

    override fun onPause() {
        super.onPause()
        // Passing false here keeps preference edits made while the screen is paused from reaching
        // onSharedPreferenceChanged, so they cause no restart.
        appPreferences.setListener(false, this)
    }

    override fun onResume() {
        super.onResume()
        appPreferences.setListener(true, this)
    }

    /**
     * Holds the collector launched in onStart so that a later onStart can cancel it first.
     */
    private var collectJob: Job? = null

    override fun onStart() {
        super.onStart()
        // Without this cancel, each onStart would add another repeatOnLifecycle loop on the same
        // view lifecycle scope, and every flow would be collected once per loop.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.language.collect { code -> binding.btnLanguage.text = Language.entries.firstOrNull { it.localeCode == code }.toString() } }
                launch { viewModel.dimDisplayTimer.collect { binding.btnDimDisplayTimer.text = getDimDisplayText(it) } }
                // The emitted profile is ignored, and any change simply rereads every stored
                // preference into the switches.
                launch { viewModel.profile.collect { loadPreferences() } }
                launch { viewModel.developerSettingsEnabled.collect { binding.btnDeveloper.isVisible = it } }
                // The default scanner button is visible only when the view model holds a non-null
                // default scanner.
                launch { viewModel.defaultScanner.collect { binding.btnDefaultScanner.isVisible = it != null } }
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences, prefName: String?) {
        // Two of these keys, setting_http_tracing and prefAuth, are written by switches on this
        // screen, so toggling them here leads to a restart.
        if (prefName in setOf("setting_http_tracing", "api_time_out", "prefAuth")) {
            // Restart the application when one of these settings changes
            viewLifecycleOwner.lifecycleScope.launch {
                // After 500 ms the restart goes ahead only if the fragment is still added and has
                // a view, because requireContext throws once the fragment is detached.
                delay(500)
                if (isAdded && view != null) {
                    requireContext().run {
                        // getLaunchIntentForPackage may return null, and the !! then throws
                        // instead of restarting.
                        packageManager.getLaunchIntentForPackage(packageName)!!.let { intent ->
                            startActivity(Intent.makeRestartActivityTask(intent.component))
                            // makeRestartActivityTask starts the launch activity in a cleared
                            // task, and exitProcess ends the current process so that all in-memory
                            // state is rebuilt under the new setting.
                            exitProcess(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the label row toggles the checkbox, which fires that checkbox's change listener, so
     * the tap is saved exactly as a direct tap would be.
     */
    private fun View.bindToggleRow(checkbox: CompoundButton) {
        setOnClickListener { checkbox.toggle() }
    }

    private fun ImageView.animateExpandArrow(expandableLayout: ExpandableLayout) {
        // The arrow target is read before the layout flips: an expanded section turns its arrow
        // back to 0 degrees and collapses, and a collapsed one turns it to 180 and expands.
        val targetRotation = if (expandableLayout.isExpanded) 0f else 180f
        clearAnimation()

        animate()
            .setDuration(200)
            .rotation(targetRotation)
            .start()

        // Flips the section after the arrow animation has been started, so the arrow and the
        // section move together.
        if (expandableLayout.isExpanded) {
            expandableLayout.isExpanded = false
        } else {
            expandableLayout.isExpanded = true
        }
    }

    /**
     * If setListeners has already attached the change listeners, an isChecked assignment here that
     * changes a state fires them, but they only write back the value just read.
     */
    fun loadPreferences() {
        with(binding) {
            // A missing or empty stored format falls back to the not_available string.
            tvEnvisoInputFormat.text = appPreferences.preferences.getString("prefEnvisoInputFormat", "")
                .takeIf { it.isNullOrEmpty().not() }
                ?: getString(R.string.not_available)

            // Defaults differ by key: prefPic and prefAuth, and later the sound, vibrate and
            // battery-saver switches, default to true, while the other keys default to false.
            cbShowPic.isChecked = appPreferences.preferences.getBoolean("prefPic", true)
            cbShowExtraInfo.isChecked = appPreferences.preferences.getBoolean("prefExtraInfo", false)
            cbActiveMembership.isChecked = appPreferences.preferences.getBoolean("prefActiveMembership", false)
            cbLoginAuth.isChecked = appPreferences.preferences.getBoolean("prefAuth", true)

            cbRmvInAccGrp.isChecked = appPreferences.preferences.getBoolean(
                "prefAccGroup",
                false
            )

            cbAskDevluation.isChecked = appPreferences.preferences.getBoolean(
                "prefDeval",
                false
            )

            cbMltMarkDown.isChecked = appPreferences.preferences.getBoolean("prefMultiMark", false)
            cbHolidayCal.isChecked = appPreferences.preferences.getBoolean("prefHoliday", false)

            cbReverseHEX.isChecked =
                appPreferences.preferences.getBoolean("prefReverseHEX", false) // Reverse Hex Data
            cbVerificationCode.isChecked =
                appPreferences.preferences.getBoolean("prefVerifCode", false) // Verification code

            cbCultureEvent.isChecked =
                appPreferences.preferences.getBoolean("pref_show_culture_event", false) // Culture and Event usage

            // These switches are set through the imported setSwitchChecked helper instead of
            // isChecked.
            cbSound.setSwitchChecked(appPreferences.preferences.getBoolean("setting_sound", true))
            cbVibrate.setSwitchChecked(appPreferences.preferences.getBoolean("setting_vibrate", true))
            cbBatterySaver.setSwitchChecked(appPreferences.preferences.getBoolean("setting_battery_saver_mode", true))
            // The default is the switch's current state, so when the key is missing the switch
            // keeps what it already shows.
            cbHttpTracing.setSwitchChecked(appPreferences.preferences.getBoolean("setting_http_tracing", cbHttpTracing.isChecked))
        }
    }

    override fun setListeners() {
        with(binding) {
            btnGeneral.setOnClickListener {
                ivGeneralArrow.animateExpandArrow(exGeneral)
            }
            btnMembership.setOnClickListener {
                ivMembershipArrow.animateExpandArrow(exMembership)
            }
            btnDeveloper.setOnClickListener {
                ivDeveloperArrow.animateExpandArrow(exDeveloper)
            }
            btnNfc.setOnClickListener {
                ivNfcArrow.animateExpandArrow(exNfc)
            }
            btnScanning.setOnClickListener {
                ivScanningArrow.animateExpandArrow(exScanning)
            }

            // Pairs each label with its checkbox. Note that tvDown drives cbMltMarkDown.
            tvSound.bindToggleRow(cbSound)
            tvVibrate.bindToggleRow(cbVibrate)
            tvBatterySaver.bindToggleRow(cbBatterySaver)
            tvShowPic.bindToggleRow(cbShowPic)
            tvShowExtraInfo.bindToggleRow(cbShowExtraInfo)
            tvVerificationCode.bindToggleRow(cbVerificationCode)
            tvReverseHEX.bindToggleRow(cbReverseHEX)
            tvRmvInAccGrp.bindToggleRow(cbRmvInAccGrp)
            tvActiveMembership.bindToggleRow(cbActiveMembership)
            tvCultureEvent.bindToggleRow(cbCultureEvent)
            tvLoginAuth.bindToggleRow(cbLoginAuth)
            tvHolidayCal.bindToggleRow(cbHolidayCal)
            tvAskDevluation.bindToggleRow(cbAskDevluation)
            tvDown.bindToggleRow(cbMltMarkDown)
            tvHttpTracing.bindToggleRow(cbHttpTracing)

            tvNfcPref.setOnClickListener {
                // NFC read settings open as a separate activity, while app update and tracing go
                // through navigation actions.
                startActivity(Intent(requireContext(), NfcReadSequenceActivity::class.java))
            }
            tvAppUpdate.setOnClickListener {
                navigateScreen(SettingsFragmentDirections.actionSettingsFragmentToAppUpdateFragment())
            }
            tvAppTracing.setOnClickListener {
                navigateScreen(SettingsFragmentDirections.actionSettingsFragmentToAppTracingFragment())
            }
            tvConnection.setOnClickListener {
                // The dialog is shown on the child fragment manager under its class's simple name
                // as the tag.
                ConnectionDialog.newInstance()
                    .show(childFragmentManager, ConnectionDialog::class.java.simpleName)
            }

            // Each checkbox writes the same key that loadPreferences reads for it, using the
            // androidx edit block, which applies the change asynchronously by default.
            cbShowPic.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefPic", isChecked) }
            }
            cbReverseHEX.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefReverseHEX", isChecked) }
            }
            cbAskDevluation.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefDeval", isChecked) }
            }
            cbMltMarkDown.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefMultiMark", isChecked) }
            }
            cbHolidayCal.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefHoliday", isChecked) }
            }
            cbRmvInAccGrp.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefAccGroup", isChecked) }
            }
            cbShowExtraInfo.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefExtraInfo", isChecked) }
            }
            cbVerificationCode.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefVerifCode", isChecked) }
            }
            cbActiveMembership.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefActiveMembership", isChecked) }
            }
            // When the preference listener is set, saving prefAuth triggers the delayed app
            // restart in onSharedPreferenceChanged.
            cbLoginAuth.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("prefAuth", isChecked) }
            }
            cbCultureEvent.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("pref_show_culture_event", isChecked) }
            }

            btnDefaultScanner.setOnClickListener {
                // Like the connection dialog, it is tagged with its class's simple name on the
                // child fragment manager.
                DefaultScannerDialog.newInstance()
                    .show(childFragmentManager, DefaultScannerDialog::class.java.simpleName)
            }
            cbSound.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("setting_sound", isChecked) }
            }
            cbVibrate.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("setting_vibrate", isChecked) }
            }
            cbBatterySaver.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("setting_battery_saver_mode", isChecked) }
            }
            btnDimDisplayTimer.setOnClickListener {
                // Each bottom sheet starts from the view model's current value and gets a
                // SettingsChangeHandler holding this fragment and its own integer (0, 1 or 2). It
                // is registered as an observer of the view lifecycle before being shown.
                DimDisplayTimerBottomSheet(requireContext(), viewModel.dimDisplayTimer.value, SettingsChangeHandler(this@SettingsFragment, 0)).also { viewLifecycleOwner.lifecycle.addObserver(it) }.show()
            }
            btnLanguage.setOnClickListener {
                LanguageBottomSheet(requireContext(), viewModel.language.value, SettingsChangeHandler(this@SettingsFragment, 1)).also { viewLifecycleOwner.lifecycle.addObserver(it) }.show()
            }
            btnChangePin.setOnClickListener {
                ChangeSettingsPinBottomSheet(requireContext(), SettingsChangeHandler(this@SettingsFragment, 2)).also { viewLifecycleOwner.lifecycle.addObserver(it) }.show()
            }
            // Saving this key also triggers the restart path in onSharedPreferenceChanged.
            cbHttpTracing.setOnCheckedChangeListener { _, isChecked ->
                appPreferences.preferences.edit { putBoolean("setting_http_tracing", isChecked) }
            }
        }
    }

    /**
     * Picks the label by value. For example, 0 gives the "never" string, 5 fills dim_display_time
     * with 5, and 1 falls to the one-minute string, as does any negative value.
     */
    fun getDimDisplayText(timer: Int) = when {
        timer == ZERO_VALUE -> getString(R.string.never)
        timer > 1 -> getString(R.string.dim_display_time, timer)
        else -> getString(R.string.dim_display_1_min)
    }
}
