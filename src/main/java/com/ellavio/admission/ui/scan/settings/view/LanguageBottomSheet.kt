/*
 * Shows a bottom sheet of language radio buttons with the current language code preselected. Yes
 * maps the checked button back to a Language, dismisses the sheet and passes that Language to the
 * callback, while Close and No only dismiss. The sheet dismisses itself when an observed lifecycle
 * owner is destroyed.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutSettingsLanguageBinding
import com.ellavio.admission.ui.scan.settings.enums.Language

class LanguageBottomSheet(
    context: Context,
    private val languageCode: String,
    private val onLanguageSelected: (Language) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetScanStyle), DefaultLifecycleObserver {
    private val mBinding: LayoutSettingsLanguageBinding = LayoutSettingsLanguageBinding.inflate(layoutInflater)

    init {
        // Gives the navigation bar a white background with light-appearance icons, as the other
        // settings sheets do.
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
        // Any code other than nl, fr, de or pl, including an unrecognised one, preselects English.
        when (languageCode) {
            Language.DUTCH.localeCode -> mBinding.rgLanguage.check(mBinding.rbDutch.id)
            Language.FRENCH.localeCode -> mBinding.rgLanguage.check(mBinding.rbFrench.id)
            Language.GERMAN.localeCode -> mBinding.rgLanguage.check(mBinding.rbGerman.id)
            Language.POLISH.localeCode -> mBinding.rgLanguage.check(mBinding.rbPolish.id)
            else -> mBinding.rgLanguage.check(mBinding.rbEnglish.id)
        }
    }

    private fun listeners() {
        mBinding.btnClose.setOnClickListener { dismiss() }
        mBinding.btnNo.setOnClickListener { dismiss() }
        mBinding.btnYes.setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is checked, and like any unmatched id it
            // maps to English.
            val language = when (mBinding.rgLanguage.checkedRadioButtonId) {
                mBinding.rbDutch.id -> Language.DUTCH
                mBinding.rbFrench.id -> Language.FRENCH
                mBinding.rbGerman.id -> Language.GERMAN
                mBinding.rbPolish.id -> Language.POLISH
                else -> Language.ENGLISH
            }
            // The sheet is dismissed before the callback runs, matching the order used by the
            // other settings sheets.
            dismiss()
            onLanguageSelected.invoke(language)
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            languageCode: String,
            onLanguageSelected: (Language) -> Unit
        ): LanguageBottomSheet {
            return LanguageBottomSheet(context, languageCode, onLanguageSelected)
        }
    }
}
