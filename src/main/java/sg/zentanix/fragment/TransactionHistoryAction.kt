/*
 * Navigates from settings to the transaction history screen with a slide transition, handing
 * navigateSafely the generated direction and the destination id.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import o.AppResources
import common.DialogFactory
import common.navigateSafely

internal class TransactionHistoryAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        navigateSafely(
            NavHostFragment.findNavController(fragment),
            SettingsFragmentDirections.actionSettingsFragmentToTransactionHistoryFragment(),
            AppResources.NavIds.TRANSACTION_HISTORY,
            DialogFactory.slideNavOptions(),
        )
    }
}
