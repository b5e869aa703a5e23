package sg.zentanix.appstore

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.ReviewManager
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePlayFeatureImpl(private val context: Context) {

    // Set by GooglePlayFeatureImpl_MembersInjector.
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var reviewManager: ReviewManager
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, NoSuchAlgorithmException::class)
    suspend fun requestIntegrity(context: Any?, nonce: Any?, options: Any?, callback: Any?): Any? {
        // Resumes at once with null, so callers always get a null result.
        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.resume(null)
        }
    }
}
