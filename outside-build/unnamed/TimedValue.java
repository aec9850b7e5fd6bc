/*
 * Adds a mutable long timestamp to the value held by ValueHolder.
 */
package unnamed;

public abstract class TimedValue extends ValueHolder {
    public long timestamp;
}
