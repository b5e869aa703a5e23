/*
 * A single shared ProxySelector that sends every connection direct, so connections that use it
 * bypass any system proxy.
 */
package o

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

class NoProxySelector private constructor() : ProxySelector() {
    companion object {
        @JvmField
        val instance = NoProxySelector()
    }

    /**
     * Failures are ignored because there is no proxy to mark as unreachable.
     */
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}

    /**
     * A null URI throws IllegalArgumentException. Any other URI gets a one-element list holding
     * Proxy.NO_PROXY.
     */
    override fun select(uri: URI?): List<Proxy> {
        return uri?.let {
            Collections.singletonList(Proxy.NO_PROXY)
        } ?: throw IllegalArgumentException("uri must not be null".toString())
    }
}
