/*
 * Shows a not-set-up dialog over the QR authentication fragment when the app's setup check returns
 * false. check reads a singleton from a class's INSTANCE field by reflection and asks it for a
 * boolean. On false, it builds the dialog through DialogFactory with the fragment's context and
 * analytics, then passes it to the fragment's showCustomDialog.
 */
package sg.zentanix.fragment

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import common.DialogFactory
import o.ReflectionCache

internal class AppNotSetupCheck(private val fragment: QrAuthenticationFragment) {
    fun check() {
        // The setup state holder and its check method are resolved reflectively; the method is cached by id.
        val appSetupChecker = (ReflectionCache.resolveClass(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            TextUtils.indexOf("", '0') + 6,
            AndroidCharacter.getMirror('0').code + 482
        ) as Class<*>).getField("INSTANCE").get(null)
        val isAppSetUp: Boolean
        try {
            // On a cache miss the lookup runs once and is stored under the same key, so later
            // checks skip getMethod.
            var isSetUpMethod = ReflectionCache.methodCache.get(-291928669)
            if (isSetUpMethod == null) {
                isSetUpMethod = (ReflectionCache.resolveClass(
                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    View.getDefaultSize(0, 0) + 5,
                    529 - android.os.Process.getGidForName("")
                ) as Class<*>).getMethod("beG")
                ReflectionCache.methodCache.put(-291928669, isSetUpMethod)
            }
            isAppSetUp = (isSetUpMethod as Method).invoke(appSetupChecker) as Boolean
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target method, so their cause is
            // rethrown when present; otherwise the original throwable propagates, and either way
            // no dialog is shown.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        if (!isAppSetUp) {
            val appContext = fragment.requireContext()
            val dialogTag = "QR_AUTH_APP_NOT_SETUP_DIAG_FRAG_TAG"
            val analyticsLogger = fragment.analytics
            val dialogFragment = DialogFactory.createQRNativeAppNotSetupDialog(appContext, dialogTag, analyticsLogger)
            fragment.showCustomDialog(dialogFragment)
        }
    }
}
