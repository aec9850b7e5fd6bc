/*
 * Thread factory keyed on kind. Kind 0 runs the task wrapped in a GuardedRunnable on a thread
 * named glide-active-resources. Kind 2 builds a maximum-priority CameraX thread. Kind 1 hands the
 * task straight to NamedThread, and any other kind uses a NamedThread named fonts-androidx.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Creates threads for the variant selected by {@code kind}. */
public final class NamedThreadFactory implements ThreadFactory {
   public final int kind;

   public NamedThreadFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      switch (this.kind) {
         case 0:
            return new Thread(new GuardedRunnable(runnable, 0), "glide-active-resources");
         case 1:
            return new NamedThread(runnable);
         case 2: {
            Thread thread = new Thread(runnable);
            thread.setPriority(10);
            thread.setName("CameraX-camerax_high_priority");
            return thread;
         }
         default:
            return new NamedThread(runnable, "fonts-androidx");
      }
   }
}
