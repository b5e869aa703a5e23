/*
 * Serves as the body of a DisposableEffect. If the service is marked as in maintenance when the
 * effect runs, it asks the fragment to show the kill-switch dialog; the result it returns does
 * nothing on dispose.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

internal class MaintenanceEffect(
    private val isEServiceInMaintenance: State<Boolean>,
    private val fragment: EServiceMainFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (isEServiceInMaintenance.value) {
            fragment.eServiceKillSwitchDialog()
        }

        return object : DisposableEffectResult {
            override fun dispose() = Unit
        }
    }
}
