/*
 * Cancellation handler that reports itself cancellable and, when cancelled, resumes its emitter
 * with the current continuation and routes any failure.
 */
package unnamed;

public final class CancellableResume extends CancellableBase {
   public final Emitter emitter;

   public CancellableResume(Emitter emitter) {
      this.emitter = emitter;
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      ParentJob job = this.getContinuation();
      Emitter emitter = this.emitter;
      Throwable failure = emitter.tryResume(job);
      boolean shouldDispatch;
      if (!emitter.isActive()) {
         shouldDispatch = true;
      } else {
         // The failure is dispatched unless the emitter is active and its DispatchState handles
         // it. The emitter is then finished only if it is no longer active.
         shouldDispatch = !((DispatchState) emitter.state).tryHandle(failure);
      }

      if (shouldDispatch) {
         emitter.dispatchFailure(failure);
         if (!emitter.isActive()) {
            emitter.finish();
         }
      }
   }
}
