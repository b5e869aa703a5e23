/*
 * Effect body for a disposable effect that shows a non-cancellable maintenance dialog when the
 * e-service is flagged as in maintenance. The dialog's tag is the one the dialog click handler
 * matches when routing a positive click.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

import common.ModuleResources

class MaintenanceDialogEffect(
    private val isEServiceInMaintenance: State<Boolean>,
    private val owner: EServiceSearchFavouritesFragment,
) : ((DisposableEffectScope) -> DisposableEffectResult) {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (isEServiceInMaintenance.value) {
            owner.showCustomDialog(
                title = owner.getString(ModuleResources.StringIds.maintenance_dialog_title),
                message = owner.getString(ModuleResources.StringIds.maintenance_dialog_message),
                positiveText = owner.getString(ModuleResources.StringIds.maintenance_dialog_button),
                cancellable = false,
                tag = "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG",
            )
        }
        // There is nothing to clean up, so disposal does nothing, and the dialog is not dismissed
        // when the effect leaves.
        return object : DisposableEffectResult {
            override fun dispose() {
                // No effect
            }
        }
    }
}
