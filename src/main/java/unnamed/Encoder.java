package unnamed;

import java.io.IOException;

/**
 * Encodes a value into an encoder context (both untyped); ObjectEncoder is its subtype.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
