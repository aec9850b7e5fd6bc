/*
 * Toolbar menu listener that logs out on a click of any item, because it never checks which item
 * was pressed.
 */
package com.ellavio.admission.ui.scan.activity.view;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ScanActivityLogoutListener implements Toolbar.OnMenuItemClickListener {

    public final ScanActivity scanActivity;

    public ScanActivityLogoutListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ScanActivity scanActivity = this.scanActivity;
        scanActivity.logout();
        // Returning true tells the toolbar the click was consumed.
        return true;
    }
}
