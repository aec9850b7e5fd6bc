/*
 * Reacts to a permission request result by showing either a go-to-settings dialog or a retry
 * dialog on the owning activity, using a stored preference to tell the first result apart from
 * later ones.
 */
package unnamed;

import com.ellavio.admission.R;
import com.ellavio.admission.base.activity.BaseActivity;

import java.util.ArrayList;

public final class PermissionResultHandler implements PermissionCallback {
    public final BaseActivity activity;

    public PermissionResultHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onPermissionsResult(ArrayList arrayList) {
        BaseActivity ctx = this.activity;
        boolean permanentlyDenied;
        if (ctx.getPrefs().preferences.getBoolean("is_permission_handled", false)) {
            permanentlyDenied = PermissionUtils.isPermanentlyDenied(arrayList);
        } else {
            // the first result never leads to the settings dialog
            if (!PermissionUtils.isPermanentlyDenied(arrayList)) {
                ctx.getPrefs().putBoolean("is_permission_handled", true);
            }
            permanentlyDenied = false;
        }
        if (permanentlyDenied) {
            if (ctx.permissionManager == null) {
                ObjectUtils.throwUninitializedProperty("permissionManager");
                throw null;
            }
            ctx.alertDialog = AppContextProvider.createDialog(ctx, R.string.grant_permission_in_settings, new PermissionClickListener(ctx, 2), new PermissionClickListener(ctx, 3));
            return;
        }
        // When isGranted is false and the settings path was not taken, the require-permission
        // dialog is shown, with listener codes 0 and 1 instead of 2 and 3.
        if (!PermissionUtils.isGranted(arrayList)) {
            if (ctx.permissionManager == null) {
                ObjectUtils.throwUninitializedProperty("permissionManager");
                throw null;
            }
            ctx.alertDialog = AppContextProvider.createDialog(ctx, R.string.msg_require_permission, new PermissionClickListener(ctx, 0), new PermissionClickListener(ctx, 1));
        }
    }
}
