/*
 * Drives a barcode reader through the SDK's ReaderManager and ReaderProfile, exposing four suspend
 * operations. Each one switches to the IO dispatcher with withContext and suspends the caller
 * until its block completes. Each block is a separate coroutine class handed this instance, so the
 * mutable fields below are the state those blocks share across calls.
 */
package com.ellavio.admission.barcode.cipher_lab;

import android.content.Context;

import com.eltalia.barcode.ReaderManager;
import com.eltalia.barcode.decoderparams.ReaderProfile;

import unnamed.Continuation;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.IoDispatcher;
import unnamed.ScannerCallback;

public final class EltaLiaScannerManager {

    public final Context context;

    public final EltaLiaDeviceChecker deviceChecker;

    public ReaderManager readerManager;

    public ReaderProfile readerProfile;

    public boolean initialized;

    public boolean enabled;

    public ScannerCallback pendingJob;

    public EltaLiaScannerManager(Context context, EltaLiaDeviceChecker deviceChecker) {
        this.context = context;
        this.deviceChecker = deviceChecker;
    }

    /**
     * The caller resumes with whatever the block returns; because the work runs on IO, this can be
     * called from the main thread without blocking it.
     */
    public final Object ensureProfileConfigured(Continuation continuation) {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new EltaLiaScannerManager$ensureProfileConfigured$2(this, null), continuation);
    }

    public final Object initialize(Continuation continuation) {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new EltaLiaScannerManager$initialize$2(this, null), continuation);
    }

    public final Object reassertProfileEnabled(Continuation continuation) {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new EltaLiaScannerManager$reassertProfileEnabled$2(this, null), continuation);
    }

    /**
     * The flag z is captured by the block, which runs with this instance on the IO dispatcher like
     * the other three operations.
     */
    public final Object setEnabled(boolean z, Continuation continuation) {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new EltaLiaScannerManager$setEnabled$2(this, z, null), continuation);
    }
}
