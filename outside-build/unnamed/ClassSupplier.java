/*
 * Declaration container that also exposes a Class through getType.
 */
package unnamed;

public interface ClassSupplier extends DeclarationContainer {

    Class getType();
}
