package sg.zentanix.appstore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.storage.FirebaseStorage
import common.StorageFileReader
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.suspendCancellableCoroutine
import o.AppStore
import sg.zentanix.appstore.util.AppIntegrity
import sg.zentanix.appstore.util.GooglePlayAppUpdateMaintenanceUtil
import sg.zentanix.appstore.util.ImmediateUpdateFlow
import sg.zentanix.model.MaintenanceAppUpdateSubject

class GooglePlayFeatureImpl(private val context: Context) : AppStore {

    // Set by GooglePlayFeatureImpl_MembersInjector.
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var reviewManager: ReviewManager
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    // Set by the app's graph: APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT, where the check publishes.
    lateinit var appUpdateNotificationMaintenanceCheckSubject: MutableStateFlow<MaintenanceAppUpdateSubject?>

    /**
     * The update and maintenance check: the app's notice file (read as the AppGallery feature reads
     * it) paired with Play's answer on an immediate update (ImmediateUpdateFlow), published for the
     * screens. A notice that can't be read publishes nothing (the screens' wait runs out); where
     * Play can't answer, no in-app update is offered.
     */
    override suspend fun checkMaintenanceAppStoreUpdate() {
        StorageFileReader.read(FirebaseStorage.getInstance(NOTICE_BUCKET).getReference(NOTICE_PATH))
            .catch { }
            .zip(
                ImmediateUpdateFlow(appUpdateManager.requestUpdateFlow().take(1), appUpdateManager, GooglePlayAppUpdateMaintenanceUtil)
                    .catch { emit(false to null) }
            ) { notice, (update, info) -> MaintenanceAppUpdateSubject(notice, true, info != null, update) }
            .flowOn(Dispatchers.IO)
            .collectLatest { appUpdateNotificationMaintenanceCheckSubject.value = it }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, NoSuchAlgorithmException::class)
    suspend fun requestIntegrity(context: Any?, nonce: Any?, options: Any?, callback: Any?): Any? {
        // Resumes at once with null, so callers always get a null result.
        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.resume(null)
        }
    }

    // The store's integrity service is there on every device this store serves.
    override fun canCheckIntegrity(): Boolean = true

    // The flag the last verdict left (AppIntegrity.verifyIntegrityVerdict); none yet: not compromised.
    override fun isDeviceIntegrityCompromised(): Boolean =
        sharedPreferences.getBoolean(AppIntegrity.DEVICE_INTEGRITY_ONLY_BASIC, false)

    /**
     * Asks Play Integrity for a verdict on a fresh nonce, opens and verifies it with the app's keys
     * and checks it (AppIntegrity): throws where no verdict comes back (an absent verdict is a
     * failed one), where it does not verify, or where a check fails.
     */
    override suspend fun verifyIntegrity(application: Application, decryptionKey: String, verificationKey: String, certificateDigest: String) {
        val nonce = AppIntegrity.generateNonce()
        val response = AppIntegrity.requestIntegrity(application, nonce) ?: throw IllegalStateException("No integrity verdict")
        val payload = AppIntegrity.decodeVerifiedPayload(response, decryptionKey, verificationKey)
            ?: throw IllegalStateException("No integrity verdict")
        AppIntegrity.verifyIntegrityVerdict(payload, nonce, editor, sharedPreferences, certificateDigest)
    }

    // The browser that this store's phones are offered where none is installed.
    override val displayName: String
        get() = "Google Chrome"

    override val storeName: String
        get() = "Google Play"

    /** Whether Huawei's AppGallery is on the phone (its package is installed). */
    override fun isAppGalleryInstalled(): Boolean = try {
        context.packageManager.getPackageInfo("com.huawei.appmarket", 0)
        true
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        false
    }

    /** Whether the store grants a review flow now. */
    override suspend fun canRequestReview(): Boolean = suspendCancellableCoroutine { continuation ->
        reviewManager.requestReviewFlow().addOnCompleteListener { task -> continuation.resume(task.isSuccessful) }
    }

    /** Asks Play for a review flow and runs it over [activity]; ends when the flow ends. */
    override suspend fun launchReview(activity: Activity) {
        val reviewInfo = suspendCancellableCoroutine<ReviewInfo?> { continuation ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        } ?: return
        suspendCancellableCoroutine { continuation ->
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { continuation.resume(Unit) }
        }
    }

    private companion object {
        const val NOTICE_BUCKET = "gs://storage-bucket.example"
        const val NOTICE_PATH = "prod/SPM-ANDROID/updateMaintenance.json"
    }
}
