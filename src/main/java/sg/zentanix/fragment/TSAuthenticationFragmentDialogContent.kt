/*
 * Builds the Compose content of the authentication screen. A saveable flag drives a pop-up dialog
 * whose texts come from a dialog state stored on the fragment. Back presses go to a dedicated
 * action, and the signing screen is drawn inside large-screen support. On first composition a
 * check is looked up and run by reflection, and when it returns false the app-not-set-up dialog is
 * shown.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.lang.reflect.Method
import kotlin.math.sign
import common.DialogFactory
import o.ReflectionCache
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

/**
 * Content writes showDialog and dialogState back onto the fragment, so code on the fragment reads
 * the same state objects the dialog uses.
 */
internal class TSAuthenticationFragmentDialogContent(
    private val fragment: TSAuthenticationFragment,
    private val scheduledScreenTimeoutState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // rememberSaveable keeps the flag across recomposition and configuration change, and the
        // fragment's field is reassigned to that remembered state on each recomposition.
        fragment.showDialog =
            rememberSaveable { mutableStateOf(false) }
        fragment.showDialog?.let { showDialog ->
            fragment.dialogState =
                rememberDialogState(showDialog)
            fragment.dialogState?.let {
                // Clicks go to TSAuthenticationDialogClickHandler, which gets the fragment and
                // this dialog state, and the fragment's debouncer is passed straight through.
                TitleTextPopUpDialog(
                    show = showDialog,
                    title = it.value.dialogTitle,
                    bodyText = it.value.contentText,
                    negativeButton = it.value.negativeText,
                    positiveButton = it.value.positiveText,
                    neutralButton = it.value.neutralText,
                    dismissOnClickOutside = it.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onButtonClick = TSAuthenticationDialogClickHandler(fragment, it)
                )

            }
        }


        // Because enabled is fixed to true, this handler takes every system back press while the
        // content is composed.
        BackHandler(enabled = true, onBack = TSAuthenticationBackPressedAction(fragment))

        LargeScreenSupport {
            // The challenge result is read again from the view model on each recomposition.
            fragment.DigitalSigningScreen(fragment.viewModel.getChallengeResult(), scheduledScreenTimeoutState)
        }

        /**
         * Runs a check looked up by reflection and shows the app-not-set-up dialog
         * when it returns false.
         */
        LaunchedEffect(Unit) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The instance is read from a static INSTANCE field with a null receiver, so the
            // loaded class must expose that field.
            val checkerInstance = (ReflectionCache.loadClass(
                (1 - elapsedRealtimeNanos.sign).toChar(),
                4 - ExpandableListView.getPackedPositionChild(0L),
                Process.getElapsedCpuTime().sign + 529
            ) as Class<*>).getField("INSTANCE").get(null)
            val isSetUp = try {
                // The Method is cached under a fixed key, so the lookup by name runs only when the
                // cache has no entry for it.
                var method = ReflectionCache.methodCache.get(-291928669)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        5 - Color.green(0),
                        530 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>).getMethod("beG")
                    ReflectionCache.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(checkerInstance) as Boolean
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by beG in an InvocationTargetException, and
                // rethrowing its cause brings out the original error, which is not caught here.
                throw e.cause ?: e
            }
            if (isSetUp.not()) {
                // requireContext throws if the fragment is no longer attached when the check
                // finishes.
                val context = fragment.requireContext()
                fragment.showCustomDialog(
                    DialogFactory.buildDialog(
                        context, "TS_AUTH_APP_NOT_SETUP_DIAG_FRAG_TAG", fragment.analytics
                    )
                )
            }
        }
    }
}
