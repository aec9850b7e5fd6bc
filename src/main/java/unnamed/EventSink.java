/*
 * Contract for sinks that record a number with text, expose a key, and flush.
 */
package unnamed;

public interface EventSink {
    void flush();

    String getKey();

    void record(long value, String text);
}
