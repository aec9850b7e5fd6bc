/*
 * Holds a pair of ints and builds SimpleExtent values from it.
 */
package unnamed;

public abstract class Extent {
   public final int major;
   public final int minor;

   public Extent(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   /**
    * Adds both parts and pairs the total with 1, so (3, 4) gives (7, 1).
    */
   public static SimpleExtent sumOf(Extent extent) {
      int total = extent.major + extent.minor;
      return new SimpleExtent(total, 1);
   }

   public static SimpleExtent zero() {
      return new SimpleExtent(0, 1);
   }
}
