/*
 * Renders the digital signing authentication screen in Compose. It keeps a saveable visibility
 * flag and dialog state on the fragment and shows a title/text popup dialog driven by that state.
 * Back presses go to the fragment, and the signing screen is drawn from the view model's challenge
 * result. On first composition, a launched effect reads a boolean through a reflectively resolved
 * method and shows the app-not-set-up dialog when it is false.
 */
package sg.zentanix.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.lang.reflect.Method
import common.DialogFactory
import androidx.activity.compose.BackHandler
import o.ReflectionCache
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

internal class DSAuthenticationFragmentContent(private val fragment: DSAuthenticationFragment) {
    @Composable
    operator fun invoke() {
        // The fragment's field is reassigned on every recomposition, but rememberSaveable returns
        // the same state object across recompositions and configuration changes, so fragment code
        // toggling it controls the dialog.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        val it = fragment.showDialog
        // Both fragment fields are nullable; the dialog is composed only when the flag and the
        // dialog state are set.
        if (it != null) {
            fragment.dialogState = rememberDialogState(it)
            val dialogState = fragment.dialogState
            if (dialogState != null) {
                // Every field is read from dialogState.value at composition time, so replacing
                // that value changes the title, text and buttons; the click lambda reads dialogTag
                // when the click happens.
                TitleTextPopUpDialog(
                    title = dialogState.value.dialogTitle,
                    show = it,
                    bodyText = dialogState.value.contentText,
                    positiveButton = dialogState.value.positiveText,
                    negativeButton = dialogState.value.negativeText,
                    neutralButton = dialogState.value.neutralText,
                    dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onButtonClick = { buttonType -> fragment.handleDialogClick(dialogState.value.dialogTag, buttonType) }
                )
            }
        }
        // Routes back presses to the fragment
        BackHandler(true) { fragment.backPressed() }
        // The challenge result is fetched from the view model each time this lambda composes.
        LargeScreenSupport { fragment.DigitalSigningScreen(fragment.viewModel.getChallengeResult()) }
        // Resolves the set-up flag reflectively and shows a dialog when the app is not set up
        LaunchedEffect(Unit) {
            val uptimeMillis = SystemClock.uptimeMillis()
            // The static INSTANCE field of the resolved class is read with a null receiver and
            // becomes the target of the method call below.
            val instance = (ReflectionCache.resolveClass(
                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 5,
                530 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            ) as Class<*>).getField("INSTANCE").get(null)
            val isAppSetUp = try {
                // The Method is looked up once and stored in methodCache under a fixed key, so
                // later runs of this effect skip the lookup.
                var method = ReflectionCache.methodCache.get(-291928669)
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        4 - MotionEvent.axisFromString(""),
                        530 - Color.red(0)
                    ) as Class<*>).getMethod("beG")
                    ReflectionCache.methodCache.put(-291928669, method)
                }
                (method as Method).invoke(instance) as Boolean
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the target in InvocationTargetException, so
                // the cause is rethrown to surface the original error; throwables without a cause
                // are rethrown as they are.
                throw e.cause ?: e
            }
            if (!isAppSetUp) {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                val context = fragment.requireContext()
                fragment.showCustomDialog(
                    DialogFactory.buildDialog(context, "DS_AUTH_APP_NOT_SETUP_DIAG_FRAG_TAG", fragment.analytics)
                )
            }
        }
    }
}
