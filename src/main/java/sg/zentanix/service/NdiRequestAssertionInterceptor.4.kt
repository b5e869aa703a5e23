package sg.zentanix.service

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import java.security.cert.X509Certificate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import runtime.ClassResolver

internal class NdiRequestAssertionInterceptor {

    /**
     * state must be CertificateState.Loaded. Any other state throws ClassCastException before the
     * reflective call runs.
     */
    internal fun assertionBlock(
        state: CertificateState,
        payload: ByteArray
    ): suspend CoroutineScope.() -> Any? = {
        val target = (ClassResolver.resolve(
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            (Process.myTid() shr 22) + 107,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30
        ) as Class<*>).getField("INotificationSideChannel\$Default").get(null)
        val certificate = (state as CertificateState.Loaded).certificate

        // Calls the resolved suspend method with this coroutine's own continuation
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            try {
                (ClassResolver.resolve(
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    107 - (ViewConfiguration.getEdgeSlop() shr 16),
                    30 - Color.green(0)
                ) as Class<*>)
                    .getMethod(
                        "INotificationSideChannel",
                        X509Certificate::class.java,
                        ByteArray::class.java,
                        Continuation::class.java
                    )
                    .invoke(target, certificate, payload, continuation)
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException, so its
                // cause is rethrown to surface the original failure. An exception without a cause,
                // such as one from the lookup, is rethrown unchanged.
                throw e.cause ?: e
            }
        }
    }
}
