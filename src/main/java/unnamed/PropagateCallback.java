package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;

/**
 * The callback of FutureUtils.propagate (kind 22): hands the future's result, or its failure, to the completer.
 */
public final class PropagateCallback implements FutureCallback {
    public final int kind;
    public final Object completer;

    public PropagateCallback(int kind, Object completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object value) {
        ((androidx.concurrent.futures.b) completer).a(value);
    }

    @Override
    public void onFailure(Throwable error) {
        ((androidx.concurrent.futures.b) completer).b(error);
    }
}
