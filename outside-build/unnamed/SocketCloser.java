/*
 * A timeout watchdog that closes its socket when the timeout fires, which unblocks any pending
 * read or write. wrapTimeout builds the SocketTimeoutException reported for such a timeout,
 * chaining the original IOException when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloser extends TimeoutWatchdog {

    public final Socket socket;

    public SocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketErrors.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // Only AssertionErrors that isAndroidGetsocknameError matches are logged and
            // swallowed; any other AssertionError is rethrown.
            if (SocketErrors.isAndroidGetsocknameError(e2)) {
                SocketErrors.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
                return;
            }
            throw e2;
        }
    }

    public final IOException wrapTimeout(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With null input the result has no cause, but its message is still "timeout".
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
