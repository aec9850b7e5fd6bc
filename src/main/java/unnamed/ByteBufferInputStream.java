/*
 * Adapts a ByteBuffer to an InputStream; reads and skips move the buffer's own position, so the
 * stream and other users of the buffer share one cursor, which mark saves and reset restores.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;

    /**
     * -1 means no mark yet, which makes reset throw.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        // readlimit is ignored, so the mark stays valid however far reading goes.
        markPosition = buffer.position();
    }

    @Override public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        // Masking maps a byte such as -1 to 255, leaving -1 to mean end of stream.
        return !buffer.hasRemaining() ? -1 : buffer.get() & 0xFF;
    }

    @Override
    public final int read( byte[] bytes, int byteOffset, int byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Asking for 10 bytes with 4 remaining copies and returns 4.
        byteCount = Math.min(byteCount, buffer.remaining());
        buffer.get(bytes, byteOffset, byteCount);
        return byteCount;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public final long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            return 0;
        }
        byteCount = Math.min(byteCount, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + byteCount));
        return byteCount;
    }
}
