/*
 * Reacts to a permission request's results for a BaseActivity by showing one of two alert dialogs,
 * or none when all are granted. A stored preference flag suppresses permanent-denial handling
 * until a first result has been handled.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.ellavio.admission.R;
import com.ellavio.admission.base.activity.BaseActivity;
import com.fondesa.kpermissions.PermissionStatus;
import com.fondesa.kpermissions.PermissionStatusKt;
import com.fondesa.kpermissions.request.PermissionRequest;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements PermissionRequest.Listener {
    public final BaseActivity activity;

    public PermissionResultHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onPermissionsResult(List<? extends PermissionStatus> arrayList) {
        BaseActivity ctx = this.activity;
        boolean permanentlyDenied;
        if (ctx.getPrefs().getPreferences().getBoolean("is_permission_handled", false)) {
            permanentlyDenied = PermissionStatusKt.anyPermanentlyDenied(arrayList);
        } else {
            // the first result never leads to the settings dialog
            if (!PermissionStatusKt.anyPermanentlyDenied(arrayList)) {
                // Set only when nothing is permanently denied, so a permanent denial on the first
                // pass keeps later results in this branch too.
                ctx.getPrefs().writeBooleanValue("is_permission_handled", true);
            }
            permanentlyDenied = false;
        }
        if (permanentlyDenied) {
            // permissionManager is a Kotlin lateinit property, so reading it unset throws.
            if (ctx.permissionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                throw null;
            }
            // Returning here keeps the second dialog from also being shown.
            ctx.setAlertDialog((AlertDialog) ctx.permissionManager.showPermissionDialog(ctx, R.string.alert, R.string.grant_permission_in_settings, R.string.settings, new PermissionClickListener(ctx, 2), R.string.cancel, new PermissionClickListener(ctx, 3)));
            return;
        }
        if (!PermissionStatusKt.allGranted(arrayList)) {
            if (ctx.permissionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                throw null;
            }
            ctx.setAlertDialog((AlertDialog) ctx.permissionManager.showPermissionDialog(ctx, R.string.alert, R.string.msg_require_permission, R.string.ok, new PermissionClickListener(ctx, 0), R.string.cancel, new PermissionClickListener(ctx, 1)));
        }
    }
}
