/*
 * FieldEncoder whose accept throws the exception from ConfigUtils.throwClassCast for any value;
 * loading the class registers a three-level bind and chain of BindingTarget.
 */
package unnamed;

public final class ErrorThrower implements FieldEncoder {
   public static final ErrorThrower INSTANCE = new ErrorThrower();

   static {
      Class<BindingTarget> type = BindingTarget.class;
      BindingRegistry.register(BindingRegistry.bind(type, BindingRegistry.chain(BindingRegistry.bind(type, BindingRegistry.chain(BindingRegistry.bind(type, new BindingCounter(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ConfigUtils.throwClassCast(value);
   }
}
