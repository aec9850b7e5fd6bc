/*
 * A timeout tied to one HTTP/2 stream. When it fires, the stream is closed later with CANCEL and
 * the connection queues a degraded ping unless one is still unanswered. throwIfReached turns an
 * elapsed timeout into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;

public final class StreamTimeout extends AsyncTimeout {
    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    @Override
    public final void timedOut() {
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection connection = this.stream.connection;
        // The counters are read and updated under the connection's lock, so concurrent timeouts
        // agree on whether a ping is outstanding.
        synchronized (connection) {
            long pongsReceived = connection.degradedPongsReceived;
            long pingsSent = connection.degradedPingsSent;
            // Fewer pongs than pings means a ping is still unanswered, so no second one is queued.
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.degradedPingsSent = pingsSent + 1L;
            // The pong deadline is one second, 1,000,000,000 ns, from now.
            connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000L;
        }
        TaskScheduling.schedule(connection.writerQueue, StringConcat.concat(new StringBuilder(), connection.connectionName, " ping"), new SwitchTask(11, connection));
    }

    public final void throwIfReached() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
