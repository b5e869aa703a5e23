package o

import okhttp3.Interceptor

/**
 * The network-inspection interceptor that debug builds add to their clients; this build ships
 * none, so there is nothing to add.
 */
object InterceptorProvider {
    @JvmStatic
    fun provide(): Interceptor? = null
}
