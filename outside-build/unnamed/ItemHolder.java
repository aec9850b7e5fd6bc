/*
 * Groups a Source, a Target and a Mapper in final fields, each set once by the constructor.
 */
package unnamed;

public final class ItemHolder {
   public final Source source;
   public final Target target;
   public final Mapper mapper;

   public ItemHolder(Source source, Target target, Mapper mapper) {
      this.source = source;
      this.target = target;
      this.mapper = mapper;
   }
}
