package sg.zentanix.fragment

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import common.DialogFactory
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.model.AppState
import timber.log.Timber

/**
 * The device status screen: its top bar (the toolbar text, and a back icon when the arguments ask
 * for one), the status it was given (title from the message, text from the sub message) and its
 * buttons; back goes through handleBackPress.
 */
@Composable
internal fun GenericDeviceStatusFragment.GenericDeviceStatusContent(skipMaintenanceImgModifier: Modifier) {
    messageDrawerTitle = remember { TitleState() }
    messageDrawerText = remember { SubMessageState() }
    BackHandler { handleBackPress() }
    BasicScreenScaffold(
        debouncer = debouncer,
        topAppBarTitle = remember { mutableStateOf(ToolbarTextProvider()) },
        topAppBarTitleNeeded = !ToolbarTextProvider().isNullOrBlank(),
        showTopAppBarBackIcon = remember { mutableStateOf(ShowBackButtonProvider()) },
        topAppBarBackIconClick = { handleBackPress() },
    ) { paddingValues ->
        ScreenContent(skipMaintenanceImgModifier, paddingValues)
    }
}

/** The bottom surface's buttons: the primary action and the tertiary link. */
internal fun GenericDeviceStatusFragment.surfaceContent(
    primaryBtnText: String?,
    tertiaryBtnText: String?,
): @Composable () -> Unit = { DeviceStatusButtons(primaryBtnText, this, tertiaryBtnText) }

/** The vibration of a skipped maintenance notice: three short pulses. */
@Suppress("MagicNumber")
internal fun genericDeviceStatusWaveform(): LongArray = longArrayOf(0, 80, 60, 80, 60, 80)

/** A failed message-drawer feed is logged; the screen keeps the notice it shows. */
internal fun firebaseFullScreenMessageErrorHandler(): suspend FlowCollector<AppState>.(Throwable) -> Unit = {
    Timber.e(it, "getFirebaseFullScreenMessageResponse")
}

/** CLOSE_APP: the app closes. */
internal val closeAppHandler: (Activity) -> Unit = { DialogFactory.closeApp(it) }

/** BACK_TO_DASHBOARD: the dashboard opens and this screen's activity closes. */
internal val backToDashboardHandler: (Activity) -> Unit = { DialogFactory.launchDashboard(it, true) }
