/*
 * When the timeout fires, the socket is closed so a blocked read or write fails at once, and the
 * timeout is reported as a SocketTimeoutException.
 */
package app

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Closes the underlying socket when an operation times out, so that the blocked operation fails
 * quickly.
 */
internal class SocketCloseTimeout(private val socket: Socket) : AsyncTimeout() {
    /**
     * Keeps the triggering IOException, if any, as the cause.
     */
    override fun newTimeoutException(e: IOException?): IOException? {
        val ioe = SocketTimeoutException("timeout")
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketSupport.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Ignorable assertion errors are logged like other close failures, and any other is
            // rethrown.
            if (SocketSupport.isIgnorableSocketError(
                            e)) {
                SocketSupport.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }

    }
}
