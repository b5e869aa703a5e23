package common

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import sg.zentanix.exception.NoNetworkException

/** Sorts the errors a server call ends with. */
object ErrorHelper {
    /**
     * Whether the call failed for want of a connection (no network, the host not found or not
     * answering, the connection dropped or timed out) rather than on the server's answer.
     */
    fun isNetworkError(error: Throwable?): Boolean = when (error) {
        is NoNetworkException, is UnknownHostException, is ConnectException, is SocketException,
        is InterruptedIOException, is SSLException -> true
        else -> false
    }
}
