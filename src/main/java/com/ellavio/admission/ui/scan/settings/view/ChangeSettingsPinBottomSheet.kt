/*
 * Shows a bottom sheet where the user types a new PIN twice. Pressing Yes, or Done on the confirm
 * field, validates both entries. Only when both are non-empty and equal does it hide the keyboard,
 * dismiss the sheet and pass the PIN to the listener. Errors appear in one text view, which is
 * hidden before each check. As a lifecycle observer, the sheet dismisses itself when an owner it
 * observes is destroyed.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutChangeSettingsPinBinding
import com.ellavio.admission.utils.hideKeyboard
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.setPasswordVisibleListener
import com.ellavio.admission.utils.showError

class ChangeSettingsPinBottomSheet(context: Context, private val listener: (String) -> Unit) :
    BottomSheetDialog(context, R.style.BottomSheetDialogStyle), DefaultLifecycleObserver {

    private val mBinding: LayoutChangeSettingsPinBinding = LayoutChangeSettingsPinBinding.inflate(layoutInflater)

    init {
        // Gives the navigation bar a white background with light-appearance (dark) icons.
        window?.let {
            it.navigationBarColor = Color.WHITE
            val windowInsetsController = WindowCompat.getInsetsController(it, it.decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
        setContentView(mBinding.root)
        initialize()
        listeners()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    private fun initialize() {
        setCanceledOnTouchOutside(false)
        // Focus is requested in a posted task, so it runs after the current setup pass instead of
        // during construction.
        Handler(Looper.getMainLooper()).post { mBinding.etNewPin.requestFocus() }
    }

    private fun listeners() {
        mBinding.btnNewPinShowHidePassword.setPasswordVisibleListener(mBinding.etNewPin)
        mBinding.btnConfirmShowHidePassword.setPasswordVisibleListener(mBinding.etConfirmPin)
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.btnNo.setOnClickListener { dismiss() }
        mBinding.btnYes.setOnClickListener {
            // Clear any previous error before validating again
            mBinding.tvError.showError(isErrorVisible = false)
            validate(
                newPin = mBinding.etNewPin.text.toString(),
                confirmNewPin = mBinding.etConfirmPin.text.toString(),
            )
        }
        // Done on the confirm field reuses the Yes handler, so both paths run the same validation.
        mBinding.etConfirmPin.onAction(EditorInfo.IME_ACTION_DONE) { mBinding.btnYes.callOnClick() }
    }

    private fun validate(newPin: String, confirmNewPin: String) {
        // Checks run in order: empty new PIN, then empty confirmation, then mismatch. For example,
        // "1234" against "1243" clears both fields and refocuses the first one.
        when {
            newPin.isEmpty() -> {
                mBinding.tvError.showError(context.getString(R.string.err_pin))
                mBinding.etNewPin.requestFocus()
            }

            confirmNewPin.isEmpty() -> {
                mBinding.tvError.showError(context.getString(R.string.err_cpin))
                mBinding.etConfirmPin.requestFocus()
            }

            newPin != confirmNewPin -> {
                mBinding.tvError.showError(context.getString(R.string.invalid_cpin))
                mBinding.etNewPin.text?.clear()
                mBinding.etConfirmPin.text?.clear()
                mBinding.etNewPin.requestFocus()
            }

            else -> {
                window?.currentFocus?.hideKeyboard()
                // The sheet is dismissed before the listener is invoked, so the callback runs
                // after the sheet has closed.
                dismiss()
                listener.invoke(newPin)
            }
        }
    }

    companion object {
        fun newInstance(context: Context, listener: (String) -> Unit): ChangeSettingsPinBottomSheet {
            return ChangeSettingsPinBottomSheet(context, listener)
        }
    }
}
