/*
 * Supplies the Compose content for SgVerifyFragment: it creates a saveable show-dialog flag and a
 * dialog state, writes both onto the fragment's fields, renders the large-screen layout, and runs
 * a one-time reflective setup check. The check loads a class through ReflectionCache, takes its
 * static INSTANCE, and calls its no-argument beG method, caching the Method object. A false result
 * makes the fragment show its not-set-up dialog.
 */
package sg.zentanix.fragment

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import common.DialogFactory
import o.ReflectionCache
import java.lang.reflect.Method
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

internal class SgVerifyFragmentContentLambda(
    private val fragment: SgVerifyFragment,
    private val showAnim: MutableTransitionState<Boolean>
) {

    @Composable
    operator fun invoke() {

        // rememberSaveable keeps the flag across recreation such as rotation, and the same state
        // object is reassigned to the fragment on every recomposition.
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }

        fragment.showDialog?.let { showDialog ->
            val dialogState = rememberDialogState(showDialog).also { fragment.dialogState = it }
            // The popup is composed only when rememberDialogState returns non-null; titles, texts,
            // buttons and outside-click behaviour come from the current dialog data.
            dialogState?.let { dialogData ->
                TitleTextPopUpDialog(
                    title = dialogData.value.dialogTitle,
                    contentText = dialogData.value.contentText,
                    showDialog = showDialog,
                    confirmButtonText = dialogData.value.positiveText,
                    dismissButtonText = dialogData.value.negativeText,
                    onDismissRequest = fragment.SgVerifyFragmentDialogClick(dialogState),
                    dismissOnClickOutside = dialogData.value.dismissOnClickOutside,
                    singleActionDebouncer = fragment.debouncer
                )
            }
        }

        LargeScreenSupport {
            fragment.SgVerifyFragmentLargeScreen(showAnim)
        }

        // Keyed on Unit, the effect runs once when this content enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            // Resolve the singleton and invoke its setup check through the reflection cache
            val instance = (ReflectionCache.findClass(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                -16777211 - Color.rgb(0, 0, 0),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            val check = try {
                // The Method is looked up only on a cache miss and then stored under the same key,
                // so later runs skip the class lookup.
                var method = ReflectionCache.methodCache[-291928669]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = (ReflectionCache.findClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 4,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 530
                    ) as Class<*>).getMethod("beG")
                    ReflectionCache.methodCache[-291928669] = method
                }
                (method as Method).invoke(instance) as Boolean
            } catch (e: Throwable) {
                // Exceptions thrown inside beG arrive wrapped by reflection, so the underlying
                // cause is rethrown when present; lookup failures without a cause are rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // check is non-null after the cast, so this branch runs exactly when beG returns
            // false.
            if (check == false) {
                val context = fragment.requireContext()
                val dialog = DialogFactory.createDialog(context, "SGVERIFY_APP_NOT_SETUP_DIAG_FRAG_TAG", fragment.analytics)
                fragment.showCustomDialog(dialog)
            }
        }
    }
}
