package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import common.AppResources
import common.DialogFactory
import common.LocaleUtils

private class TransactionHistoryAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Opens transaction history with a slide, like the helpdesk topic screen; digital identity
        // fades.
        LocaleUtils.navigate(
            NavHostFragment.findNavController(fragment),
            SettingsFragmentDirections.actionSettingsFragmentToTransactionHistoryFragment(),
            AppResources.NavIds.TRANSACTION_HISTORY,
            DialogFactory.slideOptions(),
        )
    }
}
