package sg.zentanix.fragment

import o.AppResources
import common.DialogFactory
import common.FragmentNavigation
import common.LocaleUtils

private class TransactionHistoryAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Opens transaction history with a slide, like the helpdesk topic screen; digital identity
        // fades.
        LocaleUtils.navigate(
            FragmentNavigation.findNavController(fragment),
            SettingsFragmentDirections.actionSettingsFragmentToTransactionHistoryFragment(),
            AppResources.NavIds.TRANSACTION_HISTORY,
            DialogFactory.slideOptions(),
        )
    }
}
