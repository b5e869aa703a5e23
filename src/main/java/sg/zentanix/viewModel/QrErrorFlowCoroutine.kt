package sg.zentanix.viewModel

import kotlinx.coroutines.flow.FlowCollector
import core.Logger2

class QrErrorFlowCoroutine : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Logs the error and emits nothing to the collector; the exception is not rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        Logger2.LogLevel.d(
            null,
            "Debug -- %s error occurred, exception message -- %s",
            *arrayOf("getFirebaseAppLinkToLoginShortcutSwitchResponse", "exception occurred ${exception.message}")
        )
    }
}
