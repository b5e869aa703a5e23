/*
 * Handles clicks on the biometric-not-supported pop-up. For a positive or negative click whose
 * dialog tag matches, it fetches a singleton INSTANCE and a method taking an Application, caching
 * the Method in ReflectionCache, then invokes it with the activity's application. Only the
 * positive path then shows a dialog through DialogFactory. Every click, including other click
 * types and other tags, ends by setting hasShownDialog to true.
 */
package sg.zentanix.fragment

import android.app.Application
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.MutableState

import java.lang.reflect.Method

import common.DialogFactory
import o.ReflectionCache

import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType

internal class BiometricNotSupportedDialogClickHandler(
    private val state: MutableState<DialogState>,
    private val fragment: AuthenticationPinFragment,
) : (PopUpClickType) -> Unit {
    override fun invoke(item: PopUpClickType) {
        // Both branches read and write the cache under this same key, so whichever branch runs
        // first stores the Method that the other one reuses.
        val methodKey = -1631126456
        when (item) {
            is PopUpClickType.POSITIVE -> {
                // Clicks from a pop-up with any other tag skip the reflective call here but still
                // set hasShownDialog below.
                if (state.value.dialogTag == "DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED") {
                    // The target and its method are resolved reflectively from opaque lookup keys
                    val target = (ReflectionCache.loadClass(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        (Process.myPid() shr 22) + 5,
                        530 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    ) as Class<*>).getField("INSTANCE").get(null)
                    // requireActivity throws if the fragment is not attached when the click
                    // arrives.
                    val application = fragment.requireActivity().application
                    try {
                        var method = ReflectionCache.methodCache[methodKey]
                        // The first click resolves and stores the Method; later clicks skip the
                        // class lookup.
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                6 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                530 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ) as Class<*>).getMethod("aAw_", Application::class.java)
                            ReflectionCache.methodCache[methodKey] = method
                        }
                        (method as Method).invoke(target, application)
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the target in InvocationTargetException.
                        // Rethrowing the cause surfaces the real error, and DialogFactory.show
                        // below is then skipped.
                        throw e.cause ?: e
                    }

                    // Reached only after the reflective call returns normally.
                    DialogFactory.show(fragment.requireActivity(), fragment.analytics)
                }
            }

            is PopUpClickType.NEGATIVE -> {
                if (state.value.dialogTag == "DIALOG_TAG_BIOMETRIC_NOT_SUPPORTED") {
                    val target = (ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 4,
                        531 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    ) as Class<*>).getField("INSTANCE").get(null)
                    val application = fragment.requireActivity().application
                    try {
                        var method = ReflectionCache.methodCache[methodKey]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 530,
                            ) as Class<*>).getMethod("aAw_", Application::class.java)
                            ReflectionCache.methodCache[methodKey] = method
                        }
                        (method as Method).invoke(target, application)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            else -> {
                // no-op
            }
        }
        // Runs after every click type, so the state saver records that the dialog has been
        // handled.
        fragment.hasShownDialog = true
    }
}
