/*
 * Reuses four untyped fields for separate jobs. insert builds a node tree bottom-up on a stack
 * linked through left. add runs a power-of-two circular array. addPosition and collectPrefetch
 * record RecyclerView prefetch pairs, and offsetView shifts a view. The job decides what buffer
 * holds (top Node, Object[], int[] or View) and what size, mode and modCount mean.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchRegistry {
   public int size;
   public int mode;
   public int modCount;
   public Object buffer;

   public void insert(Node node) {
      node.parent = null;
      node.left = null;
      node.right = null;
      node.height = 1;
      // In insert, size counts leaves still to skip, mode counts leaves skipped since the last
      // merge, and modCount counts positions filled. A skip takes an even position by bumping
      // modCount without adding a node.
      int remaining = this.size;
      if (remaining > 0) {
         int count = this.modCount;
         if ((count & 1) == 0) {
            this.modCount = count + 1;
            remaining--;
            this.size = remaining;
            this.mode++;
         }
      }

      node.left = (Node) this.buffer;
      this.buffer = node;
      int count = this.modCount;
      int next = this.modCount = count + 1;
      if (remaining > 0 && (next & 1) == 0) {
         this.modCount = count + 2;
         this.size = remaining - 1;
         this.mode++;
      }

      int scale = 4;

      // Merges while the low bits of modCount are all ones for masks 3, 7, 15 and so on. With no
      // skipping, the third node triggers one merge and the seventh triggers two.
      while (true) {
         int current = this.modCount;
         int mask = scale - 1;
         if ((current & mask) != mask) {
            return;
         }

         int skipped = this.mode;
         if (skipped == 0) {
            // With no skipped leaf, the top three stacked nodes collapse so center heads the
            // stack, with lower as its right and a height of top.height + 1.
            Node top = (Node) this.buffer;
            Node center = top.left;
            Node lower = center.left;
            center.left = lower.left;
            this.buffer = center;
            center.right = lower;
            center.parent = top;
            center.height = top.height + 1;
            lower.left = center;
            top.left = center;
         } else if (skipped == 1) {
            Node top = (Node) this.buffer;
            Node center = top.left;
            this.buffer = center;
            center.parent = top;
            center.height = top.height + 1;
            top.left = center;
            this.mode = 0;
         } else if (skipped == 2) {
            this.mode = 0;
         }

         scale *= 2;
      }
   }

   public void add(Object element) {
      Object[] elements = (Object[]) this.buffer;
      int tail = this.mode;
      elements[tail] = element;
      // mode is the tail and modCount is the mask (length - 1), so the next index wraps: tail 7
      // with mask 7 gives 0.
      int next = this.mode = this.modCount & (tail + 1);
      int head = this.size;
      // A tail that reaches the head means the array is full. Slots from head to the end move to
      // the front of a doubled array, and slots 0 to head follow. For length 8 and head 3, this
      // leaves head 0, tail 8 and mask 15.
      if (next == head) {
         int length = elements.length;
         int rightCount = length - head;
         int capacity = length << 1;
         // Doubling turns negative once length reaches 2^30, which leads to the capacity failure.
         if (capacity >= 0) {
            Object[] grown = new Object[capacity];
            ArraySets.copyRange(0, head, length, elements, grown);
            Object[] current = (Object[]) this.buffer;
            ArraySets.copyRange(rightCount, 0, this.size, current, grown);
            this.buffer = grown;
            this.size = 0;
            this.mode = length;
            this.modCount = capacity - 1;
            return;
         }

         ErrorReporter.fail("Max array capacity exceeded");
      }
   }

   public void addPosition(int layoutPosition, int pixelDistance) {
      if (layoutPosition >= 0) {
         if (pixelDistance >= 0) {
            int count = this.modCount;
            int index = count * 2;
            int[] positions = (int[]) this.buffer;
            // The first array holds two pairs pre-filled with -1. It grows to count*4 once index
            // reaches the end, so the third pair turns 4 ints into 8.
            if (positions == null) {
               int[] created = new int[4];
               this.buffer = created;
               Arrays.fill(created, -1);
            } else if (index >= positions.length) {
               int[] grown = new int[count * 4];
               this.buffer = grown;
               System.arraycopy(positions, 0, grown, 0, positions.length);
            }

            int[] current = (int[]) this.buffer;
            current[index] = layoutPosition;
            current[index + 1] = pixelDistance;
            this.modCount++;
            return;
         }

         ErrorLogger.log("Pixel distance must be non-negative");
         return;
      }

      ErrorLogger.log("Layout positions must be non-negative");
   }

   public void offsetView() {
      View view = (View) this.buffer;
      // The top offset is modCount minus the view's drift from its stored top in size; with top
      // 110, size 100 and modCount 20, it passes 10. The left offset is computed the same way
      // against mode, with 0 as the target.
      ViewCompatTags.setOffsetTop(view, this.modCount - (view.getTop() - this.size));
      ViewCompatTags.setOffsetLeft(view, 0 - (view.getLeft() - this.mode));
   }

   public void collectPrefetch(RecyclerView view, boolean nested) {
      // Clears earlier pairs first so that layout callbacks append from index 0.
      this.modCount = 0;
      int[] positions = (int[]) this.buffer;
      if (positions != null) {
         Arrays.fill(positions, -1);
      }

      PrefetchHelper layout = view.n;
      if (view.m != null && layout != null && layout.enabled) {
         if (nested) {
            if (!view.d.k()) {
               layout.collectNested(view.m.c(), this);
            }
         } else if (!view.L()) {
            layout.collectAdjacent(this.size, this.mode, view.Z0, this);
         }

         int count = this.modCount;
         // A new high count is stored together with its nested flag, and view.b.l() is then
         // called.
         if (count > layout.maxCount) {
            layout.maxCount = count;
            layout.nested = nested;
            view.b.l();
         }
      }
   }
}
