/*
 * Shows a bottom-sheet dialog that asks for a PIN and checks the typed text against the PIN given
 * at construction. The Yes button and the keyboard's Done action both run the same check. A match
 * dismisses the sheet, hides the keyboard and then calls the listener. A mismatch shows an error
 * and keeps the sheet open, while Close and No dismiss it without calling the listener.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.annotation.SuppressLint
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
import com.ellavio.admission.databinding.LayoutSettingsPinBinding
import com.ellavio.admission.utils.hideKeyboard
import com.ellavio.admission.utils.onAction
import com.ellavio.admission.utils.setPasswordVisibleListener
import com.ellavio.admission.utils.showError

class SettingsPinBottomSheet(
    context: Context,
    private val currentPin: String,
    private val listener: () -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogStyle), DefaultLifecycleObserver {

    init {
        // White navigation bar with dark icons
        window?.apply {
            navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = true
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this binding
     * exists before the init block below uses it.
     */
    private var mBinding = LayoutSettingsPinBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)
        initialize()
        listeners()
    }

    /**
     * Dismisses the sheet when a lifecycle it observes is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Tapping outside does not close the sheet; only the buttons or a correct PIN do.
        setCanceledOnTouchOutside(false)
        // Posting defers the focus request to a later pass of the main loop, after the setup now
        // running has finished.
        Handler(Looper.getMainLooper()).post {
            mBinding.etPin.requestFocus()
        }

    }

    private fun listeners() {
        mBinding.btnShowHidePassword.setPasswordVisibleListener(mBinding.etPin)

        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnNo.setOnClickListener {
            dismiss()
        }
        mBinding.btnYes.setOnClickListener {
            // Hides any earlier error first so a stale message does not stay on screen.
            mBinding.tvError.showError(isErrorVisible = false)
            validate(mBinding.etPin.text.toString())
        }

        mBinding.etPin.onAction(EditorInfo.IME_ACTION_DONE) {
            // Done is routed through the Yes button so both paths share one check.
            mBinding.btnYes.callOnClick()
        }
    }

    private fun validate(pin: String) {
        when {
            pin.isEmpty() -> {
                mBinding.tvError.showError(context.getString(R.string.invalid_pin))
                mBinding.etPin.requestFocus()
            }

            // Exact, case-sensitive comparison; for example, with currentPin 1234 the input 1243
            // lands here and the field is cleared, whereas an empty field keeps its state under
            // the earlier branch.
            pin != currentPin -> {
                mBinding.tvError.showError(context.getString(R.string.incorrect_pin))
                mBinding.etPin.text?.clear()
                mBinding.etPin.requestFocus()
            }

            else -> {
                dismiss()
                mBinding.etPin.hideKeyboard()
                listener()
            }
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            currentPin: String,
            listener: () -> Unit
        ): SettingsPinBottomSheet {
            return SettingsPinBottomSheet(context, currentPin, listener)
        }
    }
}
