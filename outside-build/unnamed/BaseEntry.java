/*
 * Declares an abstract subtype of Entry that adds no members of its own.
 */
package unnamed;

public abstract class BaseEntry extends Entry {}
