/*
 * Adds nothing to BaseSerializer; it only gives that behaviour a concrete final type.
 */
package unnamed;

public final class DefaultSerializer extends BaseSerializer {
}
