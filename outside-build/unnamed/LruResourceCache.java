/*
 * LRU cache of Resources weighed by getSize. When a listener is set, each evicted non-null
 * resource is passed on through it.
 */
package unnamed;

public final class LruResourceCache extends LruCache {
   public com.bumptech.glide.load.engine.b listener;

   public LruResourceCache(long size) {
      super(size);
   }

   @Override
   public final int getSize(Object item) {
      Resource resource = (Resource) item;
      if (resource == null) {
         // A null entry still counts as 1 toward the size.
         return 1;
      }

      return resource.getSize();
   }

   @Override
   public final void onItemEvicted(Object key, Object item) {
      Resource resource = (Resource) item;
      com.bumptech.glide.load.engine.b listener = this.listener;
      if (listener != null && resource != null) {
         listener.e.e(resource, true);
      }
   }

   public final void trimMemory(int level) {
      // Levels 40 and up empty the cache. Level 15 and levels 20 to 39 halve the current maximum,
      // for example from 64 MB to 32 MB. Any other level leaves the cache alone.
      if (level >= 40) {
         this.trimToSize(0L);
         return;
      }

      if (level < 20 && level != 15) {
         return;
      }

      long currentMax;
      synchronized (this) {
         currentMax = this.maxSize;
      }

      this.trimToSize(currentMax / 2L);
   }
}
