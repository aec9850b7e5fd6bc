/*
 * Finds the smallest and largest positions reachable from a constraint analyzer node by recursing
 * depth-first through its k list. Each followed target adds its own f to the running start. When
 * the node is its run's i (for the minimum) or h (for the maximum), the walk also crosses the run
 * using j(). Both methods return start at once when the node's run is of type c.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainSolver {
   public ArrayList chains;
   public androidx.constraintlayout.core.widgets.analyzer.f root;

   public static long getMinPosition(androidx.constraintlayout.core.widgets.analyzer.a node, long start) {
      androidx.constraintlayout.core.widgets.analyzer.f run = node.d;
      ArrayList targets = node.k;
      if (run instanceof androidx.constraintlayout.core.widgets.analyzer.c) {
         return start;
      }

      int size = targets.size();
      long position = start;

      for (int i = 0; i < size; i++) {
         ChainItem item = (ChainItem) targets.get(i);
         if (item instanceof androidx.constraintlayout.core.widgets.analyzer.a) {
            androidx.constraintlayout.core.widgets.analyzer.a next = (androidx.constraintlayout.core.widgets.analyzer.a) item;
            // Targets that share this node's d are not followed; only nodes with a different d are
            // followed.
            if (next.d != run) {
               position = Math.min(position, getMinPosition(next, next.f + start));
            }
         }
      }

      androidx.constraintlayout.core.widgets.analyzer.a end = run.i;
      androidx.constraintlayout.core.widgets.analyzer.a begin = run.h;
      if (node == end) {
         // Example: start 100, j() 30 and begin.f 5 give shifted 70 and a candidate of 65.
         long shifted = start - run.j();
         return Math.min(Math.min(position, getMinPosition(begin, shifted)), shifted - begin.f);
      }

      return position;
   }

   public static long getMaxPosition(androidx.constraintlayout.core.widgets.analyzer.a node, long start) {
      androidx.constraintlayout.core.widgets.analyzer.f run = node.d;
      ArrayList targets = node.k;
      if (run instanceof androidx.constraintlayout.core.widgets.analyzer.c) {
         return start;
      }

      int size = targets.size();
      long position = start;

      for (int i = 0; i < size; i++) {
         ChainItem item = (ChainItem) targets.get(i);
         if (item instanceof androidx.constraintlayout.core.widgets.analyzer.a) {
            androidx.constraintlayout.core.widgets.analyzer.a next = (androidx.constraintlayout.core.widgets.analyzer.a) item;
            if (next.d != run) {
               position = Math.max(position, getMaxPosition(next, next.f + start));
            }
         }
      }

      androidx.constraintlayout.core.widgets.analyzer.a begin = run.h;
      androidx.constraintlayout.core.widgets.analyzer.a end = run.i;
      if (node == begin) {
         // This mirrors the minimum case: start 100, j() 30 and end.f 5 give shifted 130 and a
         // candidate of 125.
         long shifted = run.j() + start;
         return Math.max(Math.max(position, getMaxPosition(end, shifted)), shifted - end.f);
      }

      return position;
   }
}
