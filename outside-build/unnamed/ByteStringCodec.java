/*
 * Declares the two string-producing encoders for keys and values over a ByteString.
 */
package unnamed;

import okio.ByteString;

public interface ByteStringCodec {

    String encodeKey(EncodableKey relativeCookie, ByteString isoValue);

    String encodeValue(EncodableValue cookie, ByteString isoValue);
}
