/*
 * Builds a converter map once, when the class loads, with a single entry binding ConverterTarget's
 * class to a ConverterLambda factory.
 */
package unnamed;

public abstract class ConverterRegistry {

   public static final ConverterMap converters;

   static {
      ConverterMapBuilder builder = new ConverterMapBuilder(0);
      ConverterLambda factory = new ConverterLambda(20);
      builder.add(ClassRegistry.FACTORY.classOf(ConverterTarget.class), factory);
      converters = builder.build();
   }
}
