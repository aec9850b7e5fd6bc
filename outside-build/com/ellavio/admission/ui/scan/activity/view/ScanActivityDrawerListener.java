/*
 * Acts on a drawer menu choice only after the drawer has finished closing; opening and sliding do
 * nothing. On close it removes itself from the drawer layout's x list, so later closes do not
 * repeat the action, then launches a coroutine built from the stored menu id and the activity.
 */
package com.ellavio.admission.ui.scan.activity.view;

import android.view.View;

import java.util.ArrayList;

import unnamed.ActivityScanBinding;
import unnamed.CoroutineBuilders;
import unnamed.DrawerEventListener;

public final class ScanActivityDrawerListener implements DrawerEventListener {

    public final ScanActivity activity;

    /**
     * Menu id to act on once the drawer closes; it is handed unchanged to the coroutine block.
     */
    public final int menuId;

    public ScanActivityDrawerListener(ScanActivity scanActivity, int menuId) {
        this.activity = scanActivity;
        this.menuId = menuId;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        int requestCode = ScanActivity.REQUEST_CODE;
        ScanActivity scanActivity = this.activity;
        ArrayList arrayList = ((ActivityScanBinding) scanActivity.getBinding()).drawerLayout.x;
        if (arrayList != null) {
            arrayList.remove(this);
        }
        CoroutineBuilders.launch(
                androidx.lifecycle.a.a(scanActivity.getLifecycle()),
                null,
                null,
                new ScanActivity$navigateMenu$1$onDrawerClosed$1(
                        this.menuId, scanActivity, null),
                3);
    }

    @Override
    public final void onDrawerSlide(View drawerView) {
    }
}
