/*
 * Zero-argument function that returns the host's default view-model provider factory each time it
 * is invoked.
 */
package app

import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryInvoker(private val receiver: ViewModelHost) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return receiver.defaultViewModelProviderFactory
    }
}
