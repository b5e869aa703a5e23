/*
 * Handles button clicks on the PIN screen's pop-up dialog and does real work only when the dialog
 * state's tag is DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED. For that tag, both the negative and the
 * positive button resolve a class through ReflectionCache, read its static INSTANCE object and
 * invoke its aAw_ method with the activity's Application. The positive button then also shows the
 * DialogFactory dialog. Whatever the button or tag, the fragment is marked as having shown its
 * dialog.
 */
package sg.zentanix.fragment

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import java.lang.reflect.Method
import common.DialogFactory
import o.ReflectionCache
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

class PinVerifyDialogClickHandler(
    private val dialogState: MutableState<DialogState>,
    private val fragment: PinVerifyFragment
) : Function1<PopUpClickType, Unit> {
    override fun invoke(popUpClickType: PopUpClickType) {
        // Both branches read and write the same ReflectionCache slot under this key, so whichever
        // branch runs first stores the Method, and later clicks of either kind reuse it.
        val methodKey = -1631126456
        if (popUpClickType is PopUpClickType.NEGATIVE) {
            // Negative clicks on a dialog with any other tag go straight to marking the dialog
            // shown.
            if (dialogState.value.dialogTag == "DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED") {
                // The target object and its Application hook are resolved reflectively; the method is cached.
                val target = (ReflectionCache.resolveClass(
                    (1 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                    5 - Color.argb(0, 0, 0, 0),
                    530 - signOf(TypedValue.complexToFraction(0, 0f, 0f))
                ) as Class<*>).getField("INSTANCE").get(null)
                val application = fragment.requireActivity().application
                try {
                    var method = ReflectionCache.methodCache[methodKey]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            signOf(AudioTrack.getMinVolume()).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                            530 - signOf(PointF.length(0f, 0f))
                        ) as Class<*>).getMethod("aAw_", Application::class.java)
                        ReflectionCache.methodCache[methodKey] = method
                    }
                    (method as Method).invoke(target, application)
                } catch (e: Throwable) {
                    // Method.invoke wraps errors raised inside aAw_ in InvocationTargetException,
                    // and rethrowing its cause surfaces the original error. Lookup errors that
                    // have no cause are rethrown as they are.
                    throw e.cause ?: e
                }
            }
        } else if (
            popUpClickType is PopUpClickType.POSITIVE &&
            dialogState.value.dialogTag == "DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED"
        ) {
            // This is the same reflective call as in the negative branch; only the expressions
            // passed to resolveClass differ.
            val target = (ReflectionCache.resolveClass(
                (-1 - Process.getGidForName("")).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 5,
                530 - signOf(PointF.length(0f, 0f))
            ) as Class<*>).getField("INSTANCE").get(null)
            val application = fragment.requireActivity().application
            try {
                var method = ReflectionCache.methodCache[methodKey]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        5 - Color.argb(0, 0, 0, 0),
                        530 - signOf(TypedValue.complexToFraction(0, 0f, 0f))
                    ) as Class<*>).getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache[methodKey] = method
                }
                (method as Method).invoke(target, application)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The dialog is shown only if the reflective call returned normally, because any
            // failure above is rethrown first.
            DialogFactory.instance.show(fragment.requireActivity(), fragment.analytics)
        }
        // This is set for every click type and tag, including clicks that did nothing else.
        fragment.hasShownDialog = true
    }

    // Sign of a float, with NaN counted as negative.
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1
}
