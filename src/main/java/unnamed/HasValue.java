/*
 * Exposes a held value and whether that value is empty.
 */
package unnamed;

public interface HasValue {
    Object getValue();

    boolean isEmpty();
}
