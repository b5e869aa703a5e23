/*
 * Draws the transaction detail screen for a fragment as a composable function. It sends back
 * presses to the fragment, starts every detail entry of the record collapsed, and shows the screen
 * inside large-screen support.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import backhandler.BackHandlerCompose
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberExpandableStateList

class TransactionHistoryContent(
    val fragment: MyInfoTransactionHistoryDetailsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Always enabled, so each back press in this composition goes to the fragment's handler.
        BackHandlerCompose.BackHandler(enabled = true) {
            fragment.onBackAction()
        }

        val transactionRecord = fragment.args.transactionRecord
        // One collapsed expand state per detail entry
        val groupList = rememberExpandableStateList(transactionRecord.details.map { mutableStateOf(false) })

        LargeScreenSupport {
            fragment.TransactionHistoryDetailScreen(groupList = groupList)
        }
    }
}
