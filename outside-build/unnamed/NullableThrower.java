/*
 * FieldEncoder whose accept throws ConfigUtils.throwClassCast's exception for any value; class
 * initialization registers a BindingTarget binding nested four levels deep, with chain indices 2
 * to 4.
 */
package unnamed;

public final class NullableThrower implements FieldEncoder {
   public static final NullableThrower INSTANCE = new NullableThrower();

   static {
      Class<BindingTarget> type = BindingTarget.class;
      BindingRegistry.register(BindingRegistry.bind(type, BindingRegistry.chain(BindingRegistry.bind(type, BindingRegistry.chain(BindingRegistry.bind(type, BindingRegistry.chain(BindingRegistry.bind(type, new BindingCounter(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ConfigUtils.throwClassCast(value);
   }
}
