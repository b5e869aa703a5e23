/*
 * Passes a flow collector's failure cause to the inbox view model's notify method.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

class SpecialMessageErrorHandler(private val model: InboxFragmentViewModel) {
    /**
     * Emits nothing to the collector; the cause only goes to model.notify.
     */
    suspend operator fun FlowCollector<Unit>.invoke(cause: Throwable) {
        model.notify(cause)
    }
}
