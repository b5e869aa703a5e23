/*
 * Builds the doc wallet screen as a composable lambda. It attaches a lifecycle observer for the
 * host activity and reads the document and dialog states from the fragment's view model. It keeps
 * a saveable show-dialog value on the fragment and, when present, renders a pop-up from the
 * derived dialog state. It then maps the current dialog state to one of the fragment's dialog or
 * maintenance calls and always lays out the document body last.
 */
package sg.zentanix.fragment

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import common.findActivity

import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.DocDetailsDialogState
import sg.zentanix.model.DocWalletException

/**
 * Doc wallet screen content: shows the pop-up dialog, reacts to the current dialog state
 * and lays out the document details.
 */
internal class DocWalletContent(
    private val context: Context,
    private val fragment: DocWalletFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The non-null `as` cast throws if the activity found from the context is not a
        // ComponentActivity.
        val componentActivity = context.findActivity() as ComponentActivity
        OnLifecycleEvent(DocWalletLifecycleEvent(componentActivity))
        val nokiContent = fragment.viewModel.docState
        val resetDetailsState = fragment.viewModel.dialogState
        // rememberSaveable keeps this value across recomposition and recreation; it is stored on
        // the fragment and then read back into a local so the null check works on a stable value.
        fragment.showDialog = rememberSaveable(init = DocWalletShowDialogInit)
        val showDialog = fragment.showDialog
        if (showDialog != null) {
            fragment.dialogState = rememberDialogState(showDialog)
            val dialogState = fragment.dialogState
            if (dialogState != null) {
                TitleTextPopUpDialog(
                    title = dialogState.value.dialogTitle,
                    bodyText = dialogState.value.contentText,
                    isHtmlText = fragment.isDialogHtml,
                    show = showDialog,
                    positiveButton = dialogState.value.positiveText,
                    negativeButton = dialogState.value.negativeText,
                    debouncer = fragment.debouncer,
                    onButtonClick = DocWalletDialogCallback(dialogState, fragment)
                )
            }
        }
        // These branches run during composition, so the matching fragment call repeats on every
        // recomposition while the state is unchanged; only the first match runs, and unlisted
        // states trigger nothing.
        if (resetDetailsState is DocDetailsDialogState.ErrorException) {
            val error = (resetDetailsState as DocDetailsDialogState.ErrorException).error
            if (error is NoNetworkException) {
                fragment.showNoNetworkDialog()
            } else if (error is DocWalletException) {
                fragment.showErrorDialog(
                    (error as DocWalletException).code,
                    (error as DocWalletException).softDeleted
                )
            } else {
                // Errors that are neither NoNetworkException nor DocWalletException fall back to
                // this fixed code.
                fragment.showErrorDialog("882-G001")
            }
        }
        else if (resetDetailsState is DocDetailsDialogState.Revoked) {
            fragment.showDocInvalidDialog(
                (resetDetailsState as DocDetailsDialogState.Revoked).docType,
                (resetDetailsState as DocDetailsDialogState.Revoked).docSubType
            )
        }
        else if (resetDetailsState is DocDetailsDialogState.QrExpired) {
            val subtype = (resetDetailsState as DocDetailsDialogState.QrExpired).subtype
            fragment.showHealthCertQrExpiredDialog(subtype)
        }
        else if (resetDetailsState == DocDetailsDialogState.Maintenance) {
            fragment.onMaintenance()
        }
        else if (resetDetailsState == DocDetailsDialogState.NoRefreshNeeded) {
            fragment.showNoRefreshNeededDialog()
        }
        else if (resetDetailsState == DocDetailsDialogState.NewVersionAvailable) {
            fragment.showNewerVersionAvailable()
        }
        // The body is composed whatever the dialog state is, so dialogs appear over the content.
        LargeScreenSupport {
            DocWalletBody(nokiContent = nokiContent, fragment = fragment)
        }
    }
}
