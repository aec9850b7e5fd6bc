package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Future of function applied to the input's value (FutureUtils.transformWith): it runs as a
 * listener of the input and then takes over the future the function returns.
 */
public final class ChainingFuture extends AbstractResolvableFuture implements Runnable {
    public final AsyncFunction function;
    public final ListenableFuture input;

    public ChainingFuture(AsyncFunction function, ListenableFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        try {
            setFuture(function.apply(FutureUtils.getUninterruptibly(input)));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Exception e) {
            setException(e);
        }
    }
}
