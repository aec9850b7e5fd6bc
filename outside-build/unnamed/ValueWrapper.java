/*
 * Base class for wrappers of a single value; equality, hashing and printing all read it through
 * getValue(). Subclasses resolve the value's KotlinType against a module.
 */
package unnamed;

public abstract class ValueWrapper {
   public final Object value;

   public ValueWrapper(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Only the values are compared, so wrappers of different subclasses holding equal values
         // count as equal.
         if (!Intrinsics.areEqual(this.getValue(), other instanceof ValueWrapper ? ((ValueWrapper)other).getValue() : null)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Object value = this.getValue();
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public abstract KotlinType resolve(ModuleDescriptor module);

   @Override
   public String toString() {
      return String.valueOf(this.getValue());
   }
}
