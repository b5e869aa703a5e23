package sg.zentanix.appstore

import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePlayFeatureImpl {

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, NoSuchAlgorithmException::class)
    suspend fun requestIntegrity(context: Any?, nonce: Any?, options: Any?, callback: Any?): Any? {
        // Resumes at once with null, so callers always get a null result.
        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.resume(null)
        }
    }
}
