/*
 * Declares a supplier whose get method returns a DataBlock.
 */
package unnamed;

public interface DataSupplier {
    DataBlock get();
}
