/*
 * Shows a bottom-sheet dialog that unlocks developer settings behind a password and, when Enviso
 * is configured, an environment choice. Construction inflates the layout, fills the switch and
 * spinner from the incoming devSettings pair, and wires the buttons; the Yes button and the
 * keyboard Done action both run validate. Only a password equal to the value stored under
 * ADMISSION_DEVELOPER_SETTINGS in the encrypted preferences passes, after which the dialog closes
 * and hands a new (switch state, environment id) pair to onSaveListener. As a lifecycle observer
 * it also dismisses itself when the observed owner is destroyed.
 */
package com.ellavio.admission.ui.auth.profile_login.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.databinding.ItemSpinnerEnvBinding
import com.ellavio.admission.databinding.LayoutDeveloperSettingsBinding
import com.ellavio.admission.databinding.ListItemTextviewBinding
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.utils.getColorRes
import com.ellavio.admission.utils.hideKeyboard
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.setPasswordVisibleListener
import com.ellavio.admission.utils.showError

/**
 * devSettings.first is the switch state and devSettings.second an environment id, where 0 leaves
 * the spinner unselected; onSaveListener receives a pair in the same shape.
 */
class DeveloperSettingsBottomSheet(
    context: Context,
    private val isEnvisoConfigured: Boolean,
    private val devSettings: Pair<Boolean, Int>,
    private val onSaveListener: (Pair<Boolean, Int>) -> Unit,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle), DefaultLifecycleObserver {

    /**
     * Closes the dialog when the lifecycle it observes ends, so it is not left showing over a
     * destroyed owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    /**
     * Property initializers and the init block run in declaration order, so mBinding and
     * environmentValues are set before init calls initialize and listeners.
     */
    private var mBinding: LayoutDeveloperSettingsBinding = LayoutDeveloperSettingsBinding.inflate(layoutInflater)
    private val environmentValues: Array<Int> = EnvisoEnvironmentValues.getEnvironmentValues()

    init {
        window?.let {
            it.navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightNavigationBars = true
        }
        setContentView(mBinding.root)
        initialize()
        listeners()
    }


    private fun initialize() {
        setCanceledOnTouchOutside(false)
        // Focus is posted to the main looper so it is requested after the current pass, once the
        // content view set in init is in place.
        Handler(Looper.getMainLooper()).post {
            mBinding.etPassword.requestFocus()
        }
        mBinding.swDeveloperSettings.isChecked = devSettings.first
        if (isEnvisoConfigured) {
            // Position 0 acts as a placeholder: it is drawn gray, never highlighted, and isEnabled
            // rejects it, so only later entries count as a chosen environment.
            mBinding.spEnv.adapter = object : ArrayAdapter<Int>(context, R.layout.item_spinner_env, environmentValues) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val binding = ItemSpinnerEnvBinding.inflate(layoutInflater)
                    if (position == 0) {
                        binding.tvEnvName.setTextColor(context.getColorRes(R.color.textColorGrayLight))
                    } else {
                        binding.tvEnvName.setTextColor(context.getColorRes(R.color.textColorBlack))
                    }
                    binding.tvEnvName.text = context.getString(EnvisoEnvironmentValues.values()[position].value)
                    return binding.root
                }

                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val binding = ListItemTextviewBinding.inflate(layoutInflater)
                    if (position == 0) {
                        binding.ctvEnvironmentName.setTextColor(context.getColorRes(R.color.textColorGrayLight))
                        binding.ctvEnvironmentName.setBackgroundResource(0)
                    } else {
                        binding.ctvEnvironmentName.setTextColor(context.getColorRes(R.color.textColorBlack))
                        // Highlights only the drop-down row matching the current selection; other
                        // rows get background 0, which clears any background.
                        if (mBinding.spEnv.selectedItemPosition == position) {
                            binding.ctvEnvironmentName.setBackgroundResource(R.color.bg_tab_deselec)
                        } else {
                            binding.ctvEnvironmentName.setBackgroundResource(0)
                        }
                    }

                    binding.ctvEnvironmentName.text = context.getString(environmentValues[position])
                    return binding.root
                }

                override fun isEnabled(position: Int): Boolean {
                    return position != 0
                }
            }
            // An id of 0 keeps the spinner on its placeholder; any other id is mapped back to its
            // spinner position.
            if (devSettings.second != 0) {
                //get position from id
                mBinding.spEnv.setSelection(EnvisoEnvironmentValues.getPositionFromId(devSettings.second))
            }
            mBinding.cvEnv.visibility = View.VISIBLE
        }
    }


    private fun listeners() {
        mBinding.btnShowHidePassword.setPasswordVisibleListener(mBinding.etPassword)
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnNo.setOnClickListener {
            dismiss()
        }
        mBinding.btnYes.setOnClickListener {
            // Clears the error left by a previous attempt before validating again.
            mBinding.tvError.showError(isErrorVisible = false)
            // When Enviso is not configured the spinner has no adapter, and validate ignores this
            // flag.
            validate(mBinding.etPassword.text.toString(), mBinding.spEnv.selectedItemPosition != 0)
        }
        // The keyboard Done action reuses the Yes button's click path, so both go through the same
        // validation.
        mBinding.etPassword.onAction(EditorInfo.IME_ACTION_DONE) {
            mBinding.btnYes.callOnClick()
        }
    }


    /**
     * Checks run in a fixed order and only the first failure is shown: missing environment, then
     * empty password, then a password that differs from the stored one; password errors put focus
     * back on that field.
     */
    private fun validate(password: String, isEnvSelected: Boolean) {
        if (isEnvisoConfigured && !isEnvSelected) {
            mBinding.tvError.showError(context.getString(R.string.select_environment))
        } else if (password.isEmpty()) {
            mBinding.tvError.showError(context.getString(R.string.empty_password))
            mBinding.etPassword.requestFocus()
        } else if (password != encryptedSharedPreferencesManager.readStringValue("ADMISSION_DEVELOPER_SETTINGS")) {
            mBinding.tvError.showError(context.getString(R.string.invalid_password))
            mBinding.etPassword.requestFocus()
        } else {
            // The id comes from the enum entry at the selected spinner position, or is 0 when
            // Enviso is not configured.
            val environmentId = if (isEnvisoConfigured) EnvisoEnvironmentValues.values()[mBinding.spEnv.selectedItemPosition].id else 0
            val developerSettings = mBinding.swDeveloperSettings.isChecked
            mBinding.etPassword.hideKeyboard()
            // The dialog is dismissed before the new pair is passed to onSaveListener.
            dismiss()
            onSaveListener(Pair(developerSettings, environmentId))
        }
    }


    companion object {
        /**
         * Takes the preferences manager before devSettings and the listener, and passes them on in
         * the constructor's own order.
         */
        fun newInstance(
            context: Context,
            isEnvisoConfigured: Boolean,
            encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
            devSettings: Pair<Boolean, Int>,
            onSaveListener: (Pair<Boolean, Int>) -> Unit,
        ): DeveloperSettingsBottomSheet {
            return DeveloperSettingsBottomSheet(context, isEnvisoConfigured, devSettings, onSaveListener, encryptedSharedPreferencesManager)
        }
    }

}
