/*
 * Shows a bottom sheet with a number picker for the dim-display delay, preselected with the value
 * passed in. Yes dismisses the sheet and hands the picked number to the callback, while Close and
 * No only dismiss. It reports a user interaction when built and dismisses itself when an observed
 * lifecycle owner is destroyed.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutDimDisplayTimerBinding
import com.ellavio.admission.utils.reportUserInteraction

class DimDisplayTimerBottomSheet(
    context: Context,
    private val dimDisplayValue: Int,
    private val onTimeSelected: (Int) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetScanStyle), DefaultLifecycleObserver {

    private val mBinding: LayoutDimDisplayTimerBinding = LayoutDimDisplayTimerBinding.inflate(layoutInflater)

    init {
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
        reportUserInteraction()
        setCanceledOnTouchOutside(false)
        mBinding.npMinute.apply {
            // Value 0 stands for "never", the rest are minutes
            val displayedValues = mutableListOf<String>()
            displayedValues.add(context.getString(R.string.never))
            // Builds 61 labels for 0..60: index 0 holds the never text and indices 1 to 60 hold
            // the numbers as text, matching minValue and maxValue.
            for (i in TIMER_MIN + 1..TIMER_MAX) {
                displayedValues.add(i.toString())
            }
            minValue = TIMER_MIN
            maxValue = TIMER_MAX
            setDisplayedValues(displayedValues.toTypedArray())
            setFormatter { i -> if (i == 0) context.getString(R.string.never) else i.toString() }
            // Set after the range and labels, so the value is applied within 0..60.
            value = dimDisplayValue
        }
    }

    private fun listeners() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.btnNo.setOnClickListener { dismiss() }
        mBinding.btnYes.setOnClickListener {
            dismiss()
            // The picked value is a count of minutes, with 0 meaning never, as
            // DimDisplayTimer.NEVER does.
            onTimeSelected.invoke(mBinding.npMinute.value)
        }
    }

    companion object {
        /**
         * These bounds define the picker range, and changing them also changes how many labels
         * initialize builds.
         */
        private const val TIMER_MAX = 60
        private const val TIMER_MIN = 0

        fun newInstance(
            context: Context,
            dimDisplayValue: Int,
            onTimeSelected: (Int) -> Unit
        ): DimDisplayTimerBottomSheet {
            return DimDisplayTimerBottomSheet(context, dimDisplayValue, onTimeSelected)
        }
    }
}
