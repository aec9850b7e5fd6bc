package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ellavio.admission.base.activity.BaseActivity;

/** The permission dialogs' buttons: 0 asks again, 2 opens the app's settings; 1 and 3 (Cancel) only close the dialog. */
public final class PermissionClickListener implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public PermissionClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.requestPermissions();
        } else if (kind == 2) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
