/*
 * BaseWrapper subclass that adds nothing beyond two constructors, both of which defer to the
 * superclass.
 */
package unnamed;

public class WrappedBase extends BaseWrapper {
   public WrappedBase() {
   }

   public WrappedBase(Config config) {
      super(config);
   }
}
