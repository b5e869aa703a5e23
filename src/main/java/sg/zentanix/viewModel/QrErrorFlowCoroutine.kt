/*
 * Acts as a flow catch handler that only logs the exception message under the shortcut switch
 * response tag; it neither rethrows nor emits a fallback value.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class QrErrorFlowCoroutine : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            *arrayOf("getFirebaseAppLinkToLoginShortcutSwitchResponse", "exception occurred ${exception.message}")
        )
    }
}
