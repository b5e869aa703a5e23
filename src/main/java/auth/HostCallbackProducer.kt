/*
 * Creates a HostCallback for the given host on each call, while the static helper starts the
 * host's postponed enter transition and reports true.
 */
package auth

import kotlin.jvm.internal.Lambda

internal class HostCallbackProducer(private val host: HostFragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        return HostCallback(host)
    }

    companion object {
        @JvmStatic
        fun startPostponedTransition(host: HostFragment): Boolean {
            host.startPostponedEnterTransition()
            return true
        }
    }
}
