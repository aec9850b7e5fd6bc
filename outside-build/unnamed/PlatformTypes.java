/*
 * Exposes one shared two-entry array of TypeRegistry's primary and secondary descriptors.
 */
package unnamed;

public abstract class PlatformTypes {
    public static final TypeDescriptor[] types = {TypeRegistry.primaryDescriptor, TypeRegistry.secondaryDescriptor};
}
