/*
 * Zero-argument function that returns the host's view-model store each time it is invoked.
 */
package app

import kotlin.jvm.internal.Lambda

class ViewModelStoreInvoker(private val receiver: ViewModelHost) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return receiver.viewModelStore
    }
}
