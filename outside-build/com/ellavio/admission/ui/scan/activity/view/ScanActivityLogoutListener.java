package com.ellavio.admission.ui.scan.activity.view;

import android.view.MenuItem;

import unnamed.CoroutineBuilders;
import unnamed.MenuItemClickHandler;

/**
 * Menu handler that starts logout as a coroutine in the activity's lifecycle scope.
 */
public final class ScanActivityLogoutListener implements MenuItemClickHandler {

    public final ScanActivity scanActivity;

    public ScanActivityLogoutListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int requestCode = ScanActivity.REQUEST_CODE;
        ScanActivity scanActivity = this.scanActivity;
        CoroutineBuilders.launch(
                androidx.lifecycle.a.a(scanActivity.lifecycleRegistry),
                null,
                null,
                new ScanActivity$logout$1(scanActivity, null),
                3);
        // Returning true marks the menu click as consumed.
        return true;
    }
}
