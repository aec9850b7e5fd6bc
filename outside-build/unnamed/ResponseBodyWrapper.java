/*
 * Wraps another response body, sending close, contentLength and contentType to the wrapped body,
 * while reads go through a buffered source built once over the wrapped body's source.
 */
package unnamed;

import java.io.IOException;

public final class ResponseBodyWrapper extends ResponseBodyBase {

    public IOException ioException;

    public final BufferedByteSource source;

    public final ResponseBodyBase wrapping;

    public ResponseBodyWrapper(ResponseBodyBase responseBodyBase) {
        this.wrapping = responseBodyBase;
        // Reads go through a source that records read failures in ioException.
        ExceptionCatchingSource exceptionCatchingSource = new ExceptionCatchingSource(this, responseBodyBase.source());
        // source() returns this same object on every call, so all callers share one buffered
        // source.
        this.source = new BufferedByteSource(exceptionCatchingSource);
    }

    @Override
    public final void close() {
        this.wrapping.close();
    }

    @Override
    public final long contentLength() {
        return this.wrapping.contentLength();
    }

    @Override
    public final ContentType contentType() {
        return this.wrapping.contentType();
    }

    @Override
    public final ByteSource source() {
        return this.source;
    }
}
