/*
 * Renders the document wallet list screen for DocWalletListFragment in Compose and runs a one-time
 * setup check. Each composition stores a saveable dialog flag and a dialog state on the fragment
 * and draws a popup dialog from them. It then runs the fragment's error check and lays out the
 * list inside large-screen and card-pane wrappers. A launched effect asks a reflectively loaded
 * checker whether the app is set up, and shows a not-set-up dialog when it is not.
 */
package sg.zentanix.fragment

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.lang.reflect.Method
import common.DialogFactory
import o.ReflectionCache
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.theme.CardPaneStyle
import sg.zentanix.ui.compose.DocWalletDocumentListUiContent

internal class DocWalletListContent(private val fragment: DocWalletListFragment) {

    @Composable
    operator fun invoke() {
        // rememberSaveable keeps the flag across recreation. The flag is kept on the fragment so
        // that fragment code and the dismiss callback share it.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        val state = fragment.showDialog
        // The fragment properties are mutable and nullable, so they are copied into locals before
        // the null checks.
        if (state != null) {
            fragment.dialogState = rememberDialogState(state)
            val dialog = fragment.dialogState
            if (dialog != null) {
                TitleTextPopUpDialog(
                    title = dialog.value.dialogTitle,
                    verboseText = dialog.value.contentText,
                    showDialog = state,
                    buttonText = dialog.value.positiveText,
                    dismissButtonText = dialog.value.negativeText,
                    dismissOnClickOutside = dialog.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    defaultPositiveListener = DocWalletDialogDismissCallback(fragment, dialog)
                )
            }
        }
        // Runs on every recomposition, before the layout is built.
        fragment.checkErrorState()

        LargeScreenSupport {
            CardPaneStyle(Modifier) {
                BoxWithConstraints(
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false
                ) {
                    Surface(color = fragment.uiContainerColor()) {
                        // Reading the state inside the Surface lambda limits recomposition on
                        // view-state changes to this scope.
                        val viewState by fragment.viewState
                        DocWalletDocumentListUiContent(viewState, Modifier, 0)
                    }
                }
            }
        }

        // Keyed on Unit, so the check runs once when this content enters composition.
        LaunchedEffect(Unit) {
            // The setup check is resolved reflectively; the looked-up method is cached by key.
            val checker = (ReflectionCache.loadClass(
                TextUtils.indexOf("", "", 0).toChar(),
                6 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                529 - TextUtils.indexOf("", '0', 0)
            ) as Class<*>).getField("INSTANCE").get(null)
            val isSetUp: Boolean = try {
                // On a cache miss, the method is looked up by name and stored under the same key
                // for later runs.
                var method = ReflectionCache.methodCache[-291928669]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (Process.myTid() shr 22).toChar(),
                        (Process.myPid() shr 22) + 5,
                        530 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>).getMethod("beG")
                    ReflectionCache.methodCache[-291928669] = method
                }
                (method as Method).invoke(checker) as Boolean
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the underlying
                // cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // A false result shows the not-set-up dialog, created with the fragment's analytics.
            if (!isSetUp) {
                fragment.showCustomDialog(
                    DialogFactory.createDialog(
                        fragment.requireContext(),
                        "DOC_WALLET_APP_NOT_SETUP_DIAG_FRAG_TAG",
                        fragment.analytics
                    )
                )
            }
        }
    }
}
