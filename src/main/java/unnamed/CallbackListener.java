package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs when the future is done and hands its value, or its failure, to the callback.
 */
public final class CallbackListener implements Runnable {
    public final int kind;
    public final Future future;
    public final FutureCallback callback;

    public CallbackListener(int kind, Future future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = FutureUtils.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
