/*
 * Provides a shared encoder whose failure hook never returns normally: it throws whatever
 * ConfigUtils.throwClassCast gives for the value. Loading the class also registers a binding built
 * from seven nested BindingTarget layers.
 */
package unnamed;

public final class ExceptionRethrower implements ValueEncoder {
   public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

   static {
      Class<BindingTarget> innermost = BindingTarget.class;
      Class<BindingTarget> second = BindingTarget.class;
      Class<BindingTarget> third = BindingTarget.class;
      Class<BindingTarget> fourth = BindingTarget.class;
      Class<BindingTarget> fifth = BindingTarget.class;
      Class<BindingTarget> sixth = BindingTarget.class;
      // Tags 2 through 7 wrap the layers from the innermost, counter-holding one outward.
      BindingRegistry.register(BindingRegistry.of(BindingTarget.class,
              BindingRegistry.withTag(BindingRegistry.of(sixth,
              BindingRegistry.withTag(BindingRegistry.of(fifth,
              BindingRegistry.withTag(BindingRegistry.of(fourth, BindingRegistry.withTag(BindingRegistry.of(third, BindingRegistry.withTag(BindingRegistry.of(second, BindingRegistry.withTag(BindingRegistry.of(innermost, new BindingCounter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void handleFailure(Object value, Object context) {
      throw ConfigUtils.throwClassCast(value);
   }
}
