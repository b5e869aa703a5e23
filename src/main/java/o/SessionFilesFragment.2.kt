/*
 * Turns clicks on the main view into a debounced flow that either navigates back or forwards to
 * the hosting activity. The header view gets its own handler, which is not debounced and forwards
 * to the session activity.
 */
package o

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SessionFilesFragment : BaseFragment(), FileListAdapter.Listener {

    private var binding: SessionFilesBinding? = null
    /**
     * Read on every handled click, so a change applies from the next click onward.
     */
    var useActivityAction: Boolean = false

    private val model: FilesModel = FilesModel()

    protected final override fun refreshState() {
        super.refreshState()

        // The binding must be set before refreshState runs; otherwise this throws.
        val currentBinding = binding ?: throw NullPointerException()
        val view = currentBinding.mainView as View
        // Clicks on the main view; only the latest one is kept until it is handled.
        val flow = callbackFlow {
                view.setOnClickListener {
                    trySend(Unit)
                }
                // When collection is cancelled, this removes the listener so no more clicks are
                // sent.
                awaitClose {
                    view.setOnClickListener(null)
                }
            }.conflate()

        // A burst of clicks 100 ms apart fires once, 300 ms after the last one.
        flow
            .debounce(300)
            .onEach {
                if (!useActivityAction) {
                    navigateBack()
                } else {
                    (requireActivity() as FilesActivity).onFilesAction()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycle.scope)

        (currentBinding.header.headerView as View).handleMessage(null) {
            (requireActivity() as SessionActivity).onHeaderAction()
        }
    }
}
