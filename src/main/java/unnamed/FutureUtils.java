/*
 * Helpers for ListenableFutures. They read results of finished futures without losing interrupts,
 * wrap plain values as completed futures, link a source future to a completer-backed future, and
 * chain an async function after a future. nonCancellationPropagating creates the completer and its
 * SettableFuture. It then calls propagate, which attaches to the source a listener whose callback
 * is built over that completer.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {

   public static MonotonicMark sharedInstance;

   /**
    * Throws IllegalStateException naming the future if it is not done yet; otherwise it reads the
    * result through getUninterruptibly.
    */
   public static Object getDone(Future future) throws ExecutionException {
      boolean done = future.isDone();
      StringBuilder message = new StringBuilder();
      message.append("Future was expected to be done, ");
      message.append(future);
      Preconditions.checkState(done, message.toString());
      return getUninterruptibly(future);
   }

   public static Object getUninterruptibly(Future future) throws ExecutionException {
      boolean interrupted = false;

      // Retries get() after every interrupt, then restores the thread's interrupt flag once a
      // result or exception arrives. The caller blocks until completion but can still see that it
      // was interrupted.
      while(true) {
         Object result;
         try {
            result = future.get();
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            throw e;
         }

         if (interrupted) {
            Thread.currentThread().interrupt();
         }

         return result;
      }
   }

   public static ImmediateFuture immediateFuture(Object value) {
      // A null value always yields the shared ImmediateFuture.NULL instance instead of a new
      // object.
      return (ImmediateFuture)(value == null ? ImmediateFuture.NULL : new ImmediateFuture(0, value));
   }

   public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
      future.getClass();
      // A future that has already finished is returned as is, with no wrapper.
      if (future.isDone()) {
         return future;
      } else {
         androidx.concurrent.futures.b completer = new androidx.concurrent.futures.b();
         completer.c = ResolvableFuture.create();
         SettableFuture safeFuture = new SettableFuture(completer);
         completer.b = safeFuture;
         completer.a = StringDecoder2.class;

         try {
            // propagateCancel is false here, so no cancellation listener is registered on the
            // completer's future.
            propagate(false, (ListenableFuture)future, completer, DispatchExecutor.getInstance());
            completer.a = new StringBuilder("nonCancellationPropagating[").append(future).append("]").toString();
         } catch (Exception e) {
            // A failure while attaching is set on the returned future instead of being thrown to
            // the caller.
            safeFuture.setException(e);
         }

         return safeFuture;
      }
   }

   public static void propagate(boolean propagateCancel, ListenableFuture future, androidx.concurrent.futures.b completer, DispatchExecutor executor) {
      // These getClass() calls make any null argument throw NullPointerException before a listener
      // is attached.
      future.getClass();
      completer.getClass();
      executor.getClass();
      PropagateCallback callback = new PropagateCallback(22, completer);
      future.addListener(new CallbackListener(0, future, callback), executor);
      if (propagateCancel) {
         TaskRunnable cancelTask = new TaskRunnable(12, future);
         // Cancellation handling is registered only when propagateCancel is true, and its listener
         // runs on DispatchExecutor.getInstance() instead of the executor passed in.
         executor = DispatchExecutor.getInstance();
         AbstractResolvableFuture cancellationFuture = completer.c;
         if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelTask, executor);
         }
      }

   }

   public static ChainingFuture transformWith(ListenableFuture future, AsyncFunction function, Executor executor) {
      // The ChainingFuture registers itself as the source's listener, so it runs on executor once
      // the source completes.
      ChainingFuture chained = new ChainingFuture(function, future);
      future.addListener(chained, executor);
      return chained;
   }
}
