/*
 * Logs that shortcut monitoring is starting, then passes the eService shortcut source to a
 * ShortcutListBlock through collectUpdates.
 */
package sg.zentanix.viewModel

import shared.LaunchScope
import shared.collectUpdates
import timber.log.Timber

class MonitorShortcutsCoroutine(private val tag: String, private val viewModel: HomeFragmentViewModel) {
    suspend operator fun invoke(scope: LaunchScope) {
        Timber.d(
            "Debug -- %s (info) -- %s",
            tag, "Start monitoring database eService shortcut list..."
        )

        // The block receives the same view model and tag that this invoker holds.
        viewModel.appComponent.dependencies().eserviceShortcuts()
            .collectUpdates(ShortcutListBlock(viewModel, tag))
    }
}
