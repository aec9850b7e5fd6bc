package com.ellavio.admission.ui.scan.scan_ticket.view

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutScanMuseumPassIntroBinding

/**
 * Cet objet [MuseumPassIntroBottomSheet] correspond à un écran comprenant une [BottomSheetDialog]
 * qui a pour but d'afficher une introduction relative aux fonctionnalités Museum Pass.
 *
 * Responsabilités :
 * - Afficher une introduction relative aux Museum Pass.
 */
class MuseumPassIntroBottomSheet(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialogMuseumPassStyle) {
    //Initialisation du binding
    private val binding = LayoutScanMuseumPassIntroBinding.inflate(layoutInflater)
    //Initialisation de la bottom sheet dialog
    init {
        // The root view must be set here, before the dialog is first shown.
        setContentView(binding.root)
        // The listener receives this same dialog, so the cast always succeeds.
        setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Opens fully expanded rather than at the default collapsed peek height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
