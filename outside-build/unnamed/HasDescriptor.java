/*
 * Exposes the source information and type information of a described element.
 */
package unnamed;

public interface HasDescriptor {
    SourceInfo getSourceInfo();

    TypeInfo getTypeInfo();
}
