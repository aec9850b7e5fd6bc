/*
 * Central entry point for the app's dialogs, wrapping four injected dialog singletons and an
 * AppSettings built from the encrypted preferences. Every show method except showProfileDialog
 * first calls clear(), so any dialog already open through this manager is dismissed before the new
 * one appears. The profile dialog is shown on top of whatever is open. dismissAll runs clear() and
 * then also closes the dialog held by appSettings. The companion functions give Java callers a
 * static way to reach showCommonDialog.
 */
package com.ellavio.admission.ui.dialogs

import android.content.Context
import android.content.DialogInterface

import androidx.lifecycle.LifecycleOwner

import com.ellavio.admission.ui.scan.activity.entities.ScanResultModel
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import unnamed.AppSettings
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDialogManager @Inject constructor(
    private val commonDialog: CommonDialog,
    private val scanResultDialog: ScanResultDialog,
    private val profileDialog: ProfileDialog,
    private val scanMuseumPassDialog: ScanMuseumPassDialog,
    preferences: EncryptedSharedPreferencesManager
) {

    /** The scan activity's result sheet. */
    @JvmField
    val appSettings = AppSettings(preferences)

    /**
     * Shorthand for a single-button common dialog. No negative text is passed, so CommonDialog
     * never makes the negative button visible. A null primaryText keeps the positive button's
     * layout text.
     */
    fun show(activity: Context, title: String, message: String, iconRes: Int, owner: LifecycleOwner, primaryText: String?, onPrimary: () -> Unit) =
        showCommonDialog(activity, title, message, iconRes, owner, primaryText, positiveBtnListener = onPrimary)

    /** Every dialog, the result sheet too. */
    fun dismissAll() {
        // clear() covers only the four injected dialogs; the appSettings dialog has to be closed
        // separately.
        clear()
        appSettings.dismissDialog()
    }

    /**
     * clear() runs first. CommonDialog.dismiss() detaches the old sheet's dismiss listener before
     * closing it, so a replaced common dialog's dismissListener never fires.
     */
    fun showCommonDialog(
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
        clear()
        commonDialog.showDialog(
            context,
            title,
            description,
            icon,
            lifecycleOwner,
            positiveBtnText,
            negativeBtnText,
            positiveBtnListener,
            negativeBtnListener,
            dismissListener
        )
    }

    /**
     * Closes all managed dialogs before opening the scan result, so it never stacks on an earlier
     * common, profile or museum pass dialog.
     */
    fun showResultDialog(
        context: Context,
        scanResultModel: ScanResultModel,
        listener: OnScanResultDialogListener,
        dismissListener: DialogInterface.OnDismissListener,
        lifecycleOwner: LifecycleOwner
    ) {
        clear()
        scanResultDialog.showDialog(
            context,
            scanResultModel,
            listener,
            dismissListener,
            lifecycleOwner
        )
    }

    /**
     * Follows the same pattern as showResultDialog: clear() and then a museum pass specific
     * dialog.
     */
    fun showMuseumPassResultDialog(
        context: Context,
        museumPass: GetMuseumPassResponse.Result.MuseumPass,
        listener: OnMuseumPassResultDialogListener,
        lifecycleOwner: LifecycleOwner
    ) {
        clear()
        scanMuseumPassDialog.showDialog(
            context,
            museumPass,
            listener,
            lifecycleOwner
        )
    }

    /**
     * clear() is not called here, so the full-screen profile image opens over any dialog already
     * showing.
     */
    fun showProfileDialog(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        url: Any?
    ) {
        profileDialog.showDialog(context, lifecycleOwner, url)
    }

    /**
     * Each dialog's dismiss() also forgets its stored dialog and owner. For CommonDialog and
     * ProfileDialog, this happens even when nothing is showing.
     */
    fun clear() {
        commonDialog.dismiss()
        scanResultDialog.dismiss()
        profileDialog.dismiss()
        scanMuseumPassDialog.dismiss()
    }

    /**
     * Both functions pass null as negativeBtnListener. A negative button shown from Java therefore
     * only dismisses the sheet.
     */
    companion object {
        /** showCommonDialog for Java callers; [mask] names the arguments left at their defaults (no negative button action). */
        @JvmStatic
        fun showDialog(manager: AppDialogManager, context: Context, title: String, description: String, icon: Int, owner: LifecycleOwner,
                       positiveBtnText: String?, negativeBtnText: String?, positiveBtnListener: (() -> Unit)?,
                       dismissListener: DialogInterface.OnDismissListener?, mask: Int) =
            manager.showCommonDialog(context, title, description, icon, owner, positiveBtnText, negativeBtnText, positiveBtnListener, null, dismissListener)

        /** The warning form of [showDialog]. */
        @JvmStatic
        fun showAlert(manager: AppDialogManager, context: Context, title: String, description: String, icon: Int, owner: LifecycleOwner,
                      positiveBtnText: String?, negativeBtnText: String?, positiveBtnListener: (() -> Unit)?,
                      dismissListener: DialogInterface.OnDismissListener?, mask: Int) =
            showDialog(manager, context, title, description, icon, owner, positiveBtnText, negativeBtnText, positiveBtnListener, dismissListener, mask)
    }

}
