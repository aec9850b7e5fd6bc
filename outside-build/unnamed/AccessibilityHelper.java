/*
 * Serves three roles through shared fields: iterating a MapBuilder, reading shorts from a
 * ByteBuffer window, and writing a typed view tag while keeping the accessibility delegate in
 * place. Each role reads the fields differently: target is the map, buffer or tag Class; index is
 * the cursor or tag key; lastIndex is the last returned slot, window start or minimum SDK;
 * expectedModCount is the map's h snapshot, window length or importance value.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

public abstract class AccessibilityHelper {
   public int index;
   public Object target;
   public int expectedModCount;
   public int lastIndex;

   /**
    * Creates the shared JobKey instance on first construction, and later instances reuse it.
    */
   public AccessibilityHelper() {
      if (JobKey.INSTANCE == null) {
         JobKey.INSTANCE = new JobKey(26);
      }
   }

   public AccessibilityHelper(int variant) {}

   public abstract Object getTagValue(View view);

   public abstract boolean isSame(Object oldValue, Object newValue);

   public abstract void setTagValue(View view, Object value);

   public int readShort(int offset) {
      // Offsets at or past expectedModCount yield 0. Otherwise it reads absolutely: lastIndex 8
      // and offset 4 read two bytes at 12 without moving the buffer position.
      if (offset < this.expectedModCount) {
         return ((ByteBuffer) this.target).getShort(this.lastIndex + offset);
      }

      return 0;
   }

   public void checkForComodification() {
      if (((MapBuilder) this.target).h != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }

   public void advanceToNext() {
      while (true) {
         int current = this.index;
         MapBuilder map = (MapBuilder) this.target;
         // Skips slots whose entry in c is negative and stops at the first non-negative one, or at
         // f.
         if (current >= map.f || map.c[current] >= 0) {
            return;
         }

         current++;
         this.index = current;
      }
   }

   public void setDelegateTag(View view, Object value) {
      // At or above the minimum SDK held in lastIndex, the subclass's setTagValue does all the
      // writing.
      if (Build.VERSION.SDK_INT >= this.lastIndex) {
         this.setTagValue(view, value);
         return;
      }

      int sdk = Build.VERSION.SDK_INT;
      int minSdk = this.lastIndex;
      DelegateCompat delegateCompat = null;
      Object oldValue;
      if (sdk >= minSdk) {
         oldValue = this.getTagValue(view);
      } else {
         // Below that SDK the tag is stored under key index, and a stored value that is not an
         // instance of the Class in target reads as null.
         oldValue = view.getTag(this.index);
         if (!((Class) this.target).isInstance(oldValue)) {
            oldValue = null;
         }
      }

      // Only when isSame returns true is the delegate reused from a CompatDelegate, wrapped, or
      // created, before the tag and importance are written.
      if (this.isSame(oldValue, value)) {
         View.AccessibilityDelegate delegate = ViewCompatTags.getDelegate(view);
         if (delegate != null) {
            if (delegate instanceof CompatDelegate) {
               delegateCompat = ((CompatDelegate) delegate).compat;
            } else {
               delegateCompat = new DelegateCompat(delegate);
            }
         }

         ViewCompatTags.setDelegate(view, delegateCompat == null ? new DelegateCompat() : delegateCompat);
         view.setTag(this.index, value);
         ViewCompatTags.setImportance(view, this.expectedModCount);
      }
   }

   public boolean hasNext() {
      return this.index < ((MapBuilder) this.target).f;
   }

   public void remove() {
      MapBuilder map = (MapBuilder) this.target;
      this.checkForComodification();
      // lastIndex is reset to -1 after a removal, so a second remove only warns. expectedModCount
      // is resynced so this iterator's own removal does not trip the next check.
      if (this.lastIndex != -1) {
         map.c();
         map.l(this.lastIndex);
         this.lastIndex = -1;
         this.expectedModCount = map.h;
         return;
      }

      ErrorReporter.warn("Call next() before removing element from the iterator.");
   }
}
