/*
 * Checks whether the app holds the camera permission, the notification permission on Android 13
 * and later, and the permission to write system settings, and shows a non-cancelable dialog to ask
 * the user about them. The checks use the application context that Hilt injects into this
 * singleton, while the dialog is built on the activity passed in.
 */
package com.ellavio.admission.common.permission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.fondesa.kpermissions.extension.isPermissionGranted
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ellavio.admission.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionManager @Inject constructor(@ApplicationContext private val context: Context) {

    fun hasRuntimePermissions(): Boolean = RUNTIME_PERMISSIONS.all {
        context.isPermissionGranted(it)
    }

    /**
     * Settings.System.canWrite is only called on API 23 and later; older releases count as
     * granted.
     */
    fun hasWriteSettingsPermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.System.canWrite(context)
    } else true

    fun hasAllPermissions(): Boolean = hasRuntimePermissions() && hasWriteSettingsPermission()

    fun showPermissionDialog(
        activity: FragmentActivity,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveText: Int,
        positiveListener: Runnable,
        @StringRes negativeText: Int,
        negativeListener: Runnable
    ): Dialog? {
        // A finishing or destroyed activity cannot host the dialog, so null is returned and
        // nothing is shown.
        if (activity.isFinishing || activity.isDestroyed)
            return null
        return MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setIcon(R.drawable.ic_admission_logo)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog?.dismiss()
                positiveListener.run()
            }
            .setNeutralButton(negativeText) { dialog, _ ->
                dialog?.dismiss()
                negativeListener.run()
            }
            .setCancelable(false)
            .show().apply {
                // The activity must implement DialogInterface.OnDismissListener, or this cast
                // throws ClassCastException after the dialog is shown.
                setOnDismissListener(activity as DialogInterface.OnDismissListener)
            }
    }

    companion object {
        /**
         * Below Android 13 takeIf yields null, which listOfNotNull drops, so only CAMERA is
         * required there.
         */
        val RUNTIME_PERMISSIONS = listOfNotNull(
            CAMERA,
            POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
        )
    }
}
