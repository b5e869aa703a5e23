/*
 * Awaits the current Firebase messaging token for at most one second, reporting failures to
 * ErrorReporter and returning null instead of throwing.
 */
@file:JvmName("FcmPushNotificationFeatureImplKt")

package sg.zentanix.push.di

import com.google.firebase.messaging.FirebaseMessaging
import common.ErrorReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

suspend fun waitForToken(messaging: FirebaseMessaging): String? = try {
    // A timeout yields null rather than an exception, so it is reported by the blank check below.
    withTimeoutOrNull(1000) {
        messaging.token.await()
    }.apply {
        if (isNullOrBlank()) {
            ErrorReporter.errorFirebaseError("Firebase token is null or blank", null)
        }
    }
} catch (cancellation: CancellationException) {
    throw cancellation
} catch (throwable: Throwable) {
    ErrorReporter.errorFirebaseError(throwable.message ?: "Cannot get Firebase token",
        throwable)
    null
}
