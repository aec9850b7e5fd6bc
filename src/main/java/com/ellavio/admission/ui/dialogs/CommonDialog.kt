/*
 * Shows a single bottom sheet with a title, description, icon and up to two buttons, remembering
 * the sheet and the LifecycleOwner it belongs to. Because the class is a singleton observer, it
 * registers with each owner it is given. On onDestroy it dismisses the sheet only when the
 * destroyed owner is the one stored. Clicks on the buttons dismiss the sheet and then run the
 * matching callback, while dismiss() closes it silently without the caller's listener.
 */
package com.ellavio.admission.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View

import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutCommonErrorDialogBinding

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonDialog @Inject constructor() : DefaultLifecycleObserver {

    /**
     * Holds the sheet currently tracked, or null. It is set only after show() and cleared by
     * dismiss() or by the sheet's own dismiss listener.
     */
    private var bsd: BottomSheetDialog? = null
    /**
     * The observer stays registered with every owner passed in, so this identity check decides
     * whose destruction counts.
     */
    private var bsdOwner: LifecycleOwner? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (owner === bsdOwner) dismiss()
    }

    fun showDialog(
        context: Context,
        title: String,
        description: String,
        icon: Int,
        lifecycleOwner: LifecycleOwner,
        positiveBtnText: String? = null,
        negativeBtnText: String? = null,
        positiveBtnListener: (() -> Unit)? = null,
        negativeBtnListener: (() -> Unit)? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        lifecycleOwner.lifecycle.addObserver(this)
        val bsd = BottomSheetDialog(context, R.style.BottomSheetScanStyle).apply {
            // The field is cleared only if it still points at this sheet, so a late dismissal of
            // an older sheet cannot drop the reference to a newer one.
            setOnDismissListener { dialog ->
                if (this@CommonDialog.bsd === dialog) this@CommonDialog.bsd = null
                dismissListener?.onDismiss(dialog)
            }
        }

        val binding = LayoutCommonErrorDialogBinding.inflate(bsd.layoutInflater)
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        // A null text leaves the button label from the layout unchanged.
        if (positiveBtnText != null) binding.btnYes.text = positiveBtnText
        // The negative button is made visible only when text is supplied. Without text, it keeps
        // the visibility the layout gives it and has no click handler.
        if (negativeBtnText != null) binding.btnNo.apply {
            text = negativeBtnText
            visibility = View.VISIBLE
            setOnClickListener {
                bsd.dismiss()
                negativeBtnListener?.invoke()
            }
        }
        binding.ivIcon.setImageResource(icon)
        // The close button just dismisses. No button callback runs, but dismissListener still
        // does.
        binding.btnClose.setOnClickListener {
            bsd.dismiss()
        }
        binding.btnYes.setOnClickListener {
            bsd.dismiss()
            positiveBtnListener?.invoke()
        }
        bsd.setContentView(binding.root)

        // color navigation bar with invert text color
        bsd.window?.apply {
            navigationBarColor = Color.WHITE
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = true
        }

        bsd.show()

        // The new sheet and owner replace the previous ones. Earlier sheets are not closed here;
        // that is left to callers such as AppDialogManager.
        this.bsd = bsd
        bsdOwner = lifecycleOwner
    }

    /**
     * The dismiss listener is removed before closing, so the caller's dismissListener is skipped
     * and the fields are reset here instead. Both fields are reset even if the sheet was already
     * gone.
     */
    fun dismiss() {
        bsd?.let {
            if (it.isShowing) {
                it.setOnDismissListener(null)
                it.dismiss()
            }
        }
        bsd = null
        bsdOwner = null
    }

}
