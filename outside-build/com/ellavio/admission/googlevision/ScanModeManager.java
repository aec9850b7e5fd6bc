/*
 * Starts computing the supported scan modes in the given scope as soon as it is constructed and
 * keeps the device checker, and callers await the result through supportedModesDeferred.
 */
package com.ellavio.admission.googlevision;

import android.content.Context;

import com.ellavio.admission.barcode.cipher_lab.EltaLiaDeviceChecker;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.DeferredResult;

public final class ScanModeManager {

    public final EltaLiaDeviceChecker eltaLiaDeviceChecker;
    public final DeferredResult supportedModesDeferred;

    public ScanModeManager(Context context,
                           CoroutineScope scope,
                           EltaLiaDeviceChecker eltaLiaDeviceChecker) {
        this.eltaLiaDeviceChecker = eltaLiaDeviceChecker;
        scope.getClass();
        // The async job receives this instance, so it can use eltaLiaDeviceChecker, which is
        // assigned just before.
        this.supportedModesDeferred =
                CoroutineBuilders.async(scope, new ScanModeManager$supportedModesDeferred$1(context, this, null));
    }

}
