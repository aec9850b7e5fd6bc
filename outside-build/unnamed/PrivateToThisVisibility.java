/*
 * Defines a shared private_to_this visibility, marked as not public API, whose description is
 * private followed by an inline note.
 */
package unnamed;

public final class PrivateToThisVisibility extends Visibility {
   public static final PrivateToThisVisibility PRIVATE_TO_THIS = new PrivateToThisVisibility("private_to_this", false);

   @Override
   public final String getDescription() {
      return "private/*private to this*/";
   }

   public PrivateToThisVisibility(String name, boolean isPublicAPI) {
      super(name, isPublicAPI);
   }
}
