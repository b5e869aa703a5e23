package sg.zentanix.fragment

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.model.DocDetailsState
import sg.zentanix.sp.R
import timber.log.Timber

/** On each start the system bars are made edge to edge with transparent scrims (the screen leaves setSystemBarColor empty). */
internal class DocWalletLifecycleEvent(private val activity: ComponentActivity) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            Timber.d("Debug -- %s (info) -- %s", "PinEntryScreen", "recomposing")
            activity.enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(0, 0))
        }
    }
}

/** The dialog starts hidden. */
internal object DocWalletShowDialogInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

/** A button of the screen's dialog, handed to the screen under the dialog's tag. */
internal class DocWalletDialogCallback(
    private val dialogState: MutableState<DialogState>,
    private val fragment: DocWalletFragment,
) : (PopUpClickType) -> Unit {
    override fun invoke(clickType: PopUpClickType) = fragment.handleDialogCallback(dialogState.value.dialogTag, clickType)
}

/**
 * The document under the top bar: a fetch shows the progress bar, a loaded document its card (its
 * QR codes behind the card's button and the menu), and before the user has authenticated the
 * loading screen covers it.
 */
@Composable
internal fun DocWalletBody(nokiContent: DocDetailsState, fragment: DocWalletFragment) {
    when (nokiContent) {
        is DocDetailsState.NotAuth -> LocalAuthenticationLoadingScreen(Modifier.fillMaxSize())
        else -> {
            val document = (nokiContent as? DocDetailsState.Success)?.document
            val menuItems = remember { mutableStateListOf<MenuItem>() }
            // The menu follows the document and its refresh rule, set outside composition (a write
            // to the list while composing would compose again without end).
            val canRefresh = fragment.viewModel.canRefresh()
            LaunchedEffect(document, canRefresh) {
                menuItems.clear()
                if (document != null) {
                    menuItems.addAll(fragment.createMenuItems(document, document.qr?.firstOrNull()?.value))
                }
            }
            BasicScreenScaffold(
                debouncer = fragment.debouncer,
                topAppBarBackIconClick = { fragment.findNavController().popBackStack() },
                menuItems = menuItems,
                menuItemClick = {
                    when (it.menuItemId) {
                        R.id.menuRefresh -> fragment.viewModel.refreshDocument()
                        R.id.menuViewQr -> document?.let(fragment::onViewQrCode)
                    }
                },
            ) { _ ->
                Box(Modifier.fillMaxSize()) {
                    if (document == null) {
                        LazyColumn { item(content = docWalletFragmentLambda1) }
                    } else {
                        DocumentCard(document, fragment::onViewQrCode, fragment.debouncer)
                    }
                }
            }
        }
    }
}
