/*
 * Works as a Compose disposable effect. If the maintenance state is true when the effect starts,
 * it shows a non-info dialog built from the fragment's maintenance strings. The dialog's tag is
 * the one the pop-up click handler checks before popping back to the killswitch destination.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

internal class FavouritesDisposeEffect(
    private val isEServiceInMaintenance: State<Boolean>,
    private val fragment: EServiceEditFavouritesFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (isEServiceInMaintenance.value) {
            val title = fragment.getString(R.string.maintenance_dialog_title)
            val msg = fragment.getString(R.string.maintenance_dialog_message)
            val positiveBtnText = fragment.getString(R.string.maintenance_dialog_button)
            fragment.showCustomDialog(
                dialogTitle = title,
                dialogMsg = msg,
                positiveBtnTxt = positiveBtnText,
                isInfoDialog = false,
                dialogTag = "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG",
            )
        }
        // Disposal does nothing, so this effect never dismisses the dialog it showed when it
        // leaves composition.
        return object : DisposableEffectResult {
            override fun dispose() {
                // no-op
            }
        }
    }
}
