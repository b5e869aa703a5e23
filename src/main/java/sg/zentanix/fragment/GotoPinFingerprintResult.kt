/*
 * Authentication-result callback that passes the application and the value from fm() to an aAz_
 * method resolved by reflection on a singleton INSTANCE. A false answer marks the request
 * AUTHENTICATED and runs request-specific view-model steps. A true answer, or a missing value,
 * sends the fragment to PIN entry instead.
 */
package sg.zentanix.fragment

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import javax.crypto.Mac
import o.LocalAuthManager
import o.ReflectionCache
import o.dj

class GotoPinFingerprintResult(
    private val fragment: SgVerifyFragment,
    private val requestCode: Int,
    private val application: Application
) : Function1<dj.b?, Unit> {
    override fun invoke(authResult: dj.b?) {
        val mac = authResult?.fm()
        if (mac != null) {
            // Resolves the verifier object and its (Application, Mac) check by reflection; the method is cached
            val verifier = (ReflectionCache.resolveClass(
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                TextUtils.getOffsetBefore("", 0) + 5,
                Color.blue(0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)
            val isKeyInvalidated: Boolean = try {
                // The Method is kept in ReflectionCache.methodCache under a fixed key, so only the
                // first call pays for class resolution and getMethod, and later calls reuse the
                // cached Method.
                var method = ReflectionCache.methodCache[-881808702]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionCache.resolveClass(
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                        packedPositionForGroup.compareTo(0L) + 530
                    ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                    ReflectionCache.methodCache[-881808702] = method
                }
                (method as Method).invoke(verifier, application, mac) as Boolean
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by aAz_ in InvocationTargetException, so
                // the cause is rethrown to surface the original error. A lookup failure that has
                // no cause is rethrown unchanged.
                throw e.cause ?: e
            }
            if (!isKeyInvalidated) {
                fragment.updateAuthState(LocalAuthManager.AuthDetail.AUTHENTICATED, requestCode)
                // Request code 1102 also clears the PIN and resets attempts, 1103 turns
                // fingerprint on, and any other code stops after the state update.
                when (requestCode) {
                    1102 -> {
                        fragment.viewModel.clearPin()
                        fragment.viewModel.resetAttempts()
                    }

                    1103 -> {
                        fragment.viewModel.setFingerprintEnabled(true)
                    }
                }
            } else {
                // A true answer calls gotoPinEntry with true, the same call GotoPinAuthError makes
                // for KeyPermanentlyInvalidatedException.
                fragment.gotoPinEntry(requestCode, true)
            }
        } else {
            // Reached when authResult is null or its fm() value is null, and then the plain
            // gotoPinEntry is called without the true flag.
            fragment.gotoPinEntry(requestCode)
        }
    }
}
