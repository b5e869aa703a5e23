/*
 * When the coroutine is cancelled, cancels the torch-off future without interrupting work that is
 * running.
 */
package sg.zentanix.fragment

import com.google.common.util.concurrent.ListenableFuture

class TorchAwaitCancelOff(
    private val `$future`: ListenableFuture<*>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        `$future`.cancel(false)
    }
}
