/*
 * Handles the result of a biometric prompt for one request code. The fragment's
 * bioPrmptButtonPressed flag ensures that only the first result or PIN-button tap is acted on. A
 * result that carries a Mac is passed to a reflectively loaded checker. Acceptance emits
 * AUTHENTICATED and completes the request, while a rejection or a missing Mac falls back to PIN
 * entry.
 */
package sg.zentanix.fragment

import android.app.Application
import android.graphics.Color
import android.os.Process
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import javax.crypto.Mac

import o.LocalAuthManager
import o.ReflectionCache
import o.dj

class PinEntryBiometricResult(
    private val fragment: RemoteAuthFragment,
    private val requestCode: Int,
    private val application: Application?
) : (dj.b?) -> Unit {
    override fun invoke(result: dj.b?) {
        if (!fragment.bioPrmptButtonPressed) {
            // The flag is set before any other work, so later error callbacks or PIN-button taps
            // for this prompt are ignored.
            fragment.bioPrmptButtonPressed = true
            // A null result and a result whose fm() returns null both lead to plain PIN entry
            // below.
            val mac = result?.fm()
            if (mac != null) {
                // The checking object and its aAz_ method are resolved reflectively; the method is cached
                val checker = (ReflectionCache.loadClass(
                    (Process.myTid() shr 22).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                    Color.rgb(0, 0, 0) + 16777746
                ) as Class<*>).getField("INSTANCE").get(null)
                // The checker needs the application, so a null application throws here once a Mac
                // is present.
                val app = application!!
                val macRejected = try {
                    // The Method is looked up once and then stored in methodCache under this fixed
                    // key, so later results skip the lookup.
                    var method = ReflectionCache.methodCache[-881808702]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            View.resolveSize(0, 0) + 5,
                            530 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                        ReflectionCache.methodCache[-881808702] = method
                    }
                    (method as Method).invoke(checker, app, mac) as Boolean
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions thrown by the target, so the underlying
                    // cause is rethrown instead of the wrapper.
                    throw e.cause ?: e
                }
                // A false return from aAz_ counts as success; true sends the user to PIN entry
                // with the extra flag set.
                if (!macRejected) {
                    fragment.viewModel.emit(
                        LocalAuthManager.AuthDetail.AUTHENTICATED to requestCode
                    )
                    // Code 1203 records consent and sends it, 1204 sets the new flag on the view
                    // model, and other codes only emit.
                    when (requestCode) {
                        1203 -> {
                            fragment.giveConsent = true
                            fragment.sendConsent()
                        }
                        1204 -> {
                            fragment.viewModel.applyNewFlag(true)
                        }
                    }
                } else {
                    fragment.gotoPinEntry(requestCode, true)
                }
            } else {
                fragment.gotoPinEntry(requestCode)
            }
        }
    }
}
