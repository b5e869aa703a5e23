package sg.zentanix.service

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import auth.CoroutineClock
import auth.NdiSettings
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.CommonNotificationBuilder
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.NotificationParams
import com.nimbusds.jose.JOSEException
import java.io.IOException
import java.security.cert.X509Certificate
import java.text.ParseException
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import o.Multimap
import o.deleteLogFile
import o.expectedSize
import o.greaterThan
import o.leftValue
import o.newCopyOnWriteArrayList
import o.setAllowsGoneWidget
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.model.AspTokenResponse
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.ReusableDPoPToken

/**
 * Adds DPoP-bound bearer tokens to requests tagged with an [NdiGrant.NdiDPoPGrant]
 * and handles JOSE-wrapped request and response payloads.
 */
class NdiRequestAssertionInterceptor @Inject constructor(
    private val enabled: NdiSettings,
    private val db: SecureGeneralDB,
    private val clock: CoroutineClock,
) : Interceptor {

    class TokenHttpException(message: String, val httpCode: Int) : IOException(message) {
        private val errorMessage: String = message
        override val message: String
            get() = errorMessage
    }

    @Throws(JOSEException::class, IOException::class, ParseException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val grant = request.tag(NdiGrant::class.java)
        if (grant !is NdiGrant.NdiDPoPGrant) {
            return chain.proceed(request)
        }
        return synchronized(this) {
            val now = clock.now()
            val cachedToken: ReusableDPoPToken? = runBlocking(Dispatchers.IO) {
                db.ndiTokensCached().getDPoPToken(grant, now)
            }
            val token: ReusableDPoPToken
            if (cachedToken == null) {
                // Nothing cached: obtain a new access token and DPoP proof
                val tokensDb = db
                val sessionKey: Multimap = runBlocking {
                    JosePayloadWrapHelper.generateSessionKey()
                }
                val sessionEncKey: Multimap? = if (grant.mode == 0) {
                    runBlocking {
                        JosePayloadWrapHelper.generateSessionEncKey()
                    }
                } else {
                    grant.suppliedSessionEncKey
                }
                val authCode: String = runBlocking(Dispatchers.IO) {
                    enabled.requestAuthCode(grant, sessionKey, sessionEncKey)
                }
                val response: retrofit2.Response<AspTokenResponse> = runBlocking(Dispatchers.IO) {
                    enabled.requestAccessToken(grant, authCode)
                }
                if (!response.isSuccessful) {
                    throw TokenHttpException("httpCode = ${response.code()}," +
                            "Access token call was not successful - ${response.code()}, ${response.errorBody()}", response.code())
                }
                val subject = response.body()?.access_token
                if (subject.isNullOrBlank()) {
                    throw IOException("Access token is null or empty")
                }
                val dpopToken = runBlocking(Dispatchers.Default) {
                    enabled.createDPoPJwt(subject, sessionKey)
                } ?: throw IOException("Creation of DPoP jwt failed!")
                val newToken = ReusableDPoPToken(
                    dpopToken.first,
                    subject,
                    dpopToken.second,
                    dpopToken.third,
                    sessionEncKey
                )
                if (grant.suppliedSessionEncKey == null) {
                    clock.scope.launch(Dispatchers.IO) {
                        tokensDb.ndiTokensCached().updateDPoPToken(newToken.toCachedTokenEntity())
                    }
                }
                token = newToken
            } else {
                token = cachedToken
            }
            "USING CACHED TOKEN = ${cachedToken != null}"
            val reqBuilder = request.newBuilder()
            reqBuilder.header("Authorization", "Bearer ${token.bearerToken}")
            reqBuilder.header("DPoP", token.dpopToken)

            if (grant.jwePayloadCert != null) {
                // Replace the plain body with its JOSE-wrapped form
                val buffer = Buffer()
                request.body?.writeTo(buffer)
                val payloadBytes = buffer.readByteArray()
                val reqByteStr: String = runBlocking(Dispatchers.Default) {
                    JosePayloadWrapHelper.wrap(payloadBytes, grant.jwePayloadCert)
                }
                val requestBody = reqByteStr.toRequestBody("application/jose".toMediaType())
                reqBuilder.method(request.method, requestBody)
                reqBuilder.header("Content-Length", requestBody.contentLength().toString())
            }
            var response3 = chain.proceed(reqBuilder.build())
            val isJwe = response3.headers["Content-Type"]?.equals("application/jose", ignoreCase = true)
            if (isJwe == true && grant.mode == 0) {
                if (token.sessionEncKey == null) {
                    throw IOException("Response is jwe but jwk is null")
                }
                val result1 = response3.body?.string()
                if (result1.isNullOrBlank()) {
                    throw IOException("body is null")
                }
                val jweObject = newCopyOnWriteArrayList.notify(result1)
                jweObject.notify(leftValue(token.sessionEncKey as expectedSize))
                val signedJwt: greaterThan? = try {
                    jweObject.INotificationSideChannel().`INotificationSideChannel$Default`()
                } catch (e: ParseException) {
                    null
                } catch (e: Exception) {
                    "jwe decrypted payload is not a signed Jwt - ${e.message}"
                    null
                }
                if (signedJwt != null) {
                    val verified = try {
                        if (grant.ndiJwkSetCache != null) {
                            runBlocking {
                                JosePayloadWrapHelper.verify(signedJwt, grant.ndiJwkSetCache)
                            }
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        "Error verifying jwt - ${e.message}"
                        false
                    }
                    if (!verified) {
                        throw IOException("JWS signature verification failed")
                    }
                    val payload = signedJwt.INotificationSideChannel().toString()
                    val responseBuilder = response3.newBuilder()
                    responseBuilder.removeHeader("Content-Type")
                    responseBuilder.body(payload.toResponseBody("application/json".toMediaType()))
                    response3 = responseBuilder.build()
                } else {
                    val responseBuilder = response3.newBuilder()
                    responseBuilder.removeHeader("Content-Type")
                    val payload = jweObject.INotificationSideChannel().toString()
                    responseBuilder.body(payload.toResponseBody("application/json".toMediaType()))
                    response3 = responseBuilder.build()
                }
            }
            response3
        }
    }

    sealed class NdiGrant {
        data class NdiDPoPGrant(
            val scope: String,
            val nric: String,
            val uuid: String,
            val ffid: String,
            internal val ndiJwkSetCache: NdiJwkSetCache? = null,
            internal val suppliedSessionEncKey: Multimap? = null,
            val extraClaimsMap: setAllowsGoneWidget<String, String>? = null,
            internal val mode: Int = 1,
            internal val jwePayloadCert: X509Certificate? = null,
        ) : NdiGrant()

        class ProcessIntentTask(
            private val service: EnhancedIntentService,
            private val intent: Intent,
            private val taskSource: TaskCompletionSource<Void>,
        ) : Runnable {
            override fun run() {
                service.`_lambda$processIntent$0$EnhancedIntentService`(intent, taskSource)
            }
        }
    }

    class NotificationDisplay(
        private val context: Context,
        private val params: NotificationParams,
        private val executor: Executor,
    ) {
        fun display(): Boolean {
            if (params.getBoolean("gcm.n.noui")) {
                return true
            }
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                if (!PlatformVersion.isAtLeastLollipop()) {
                    SystemClock.sleep(10L)
                }
                val myPid = Process.myPid()
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                    activityManager.getRunningAppProcesses()
                if (runningAppProcesses != null) {
                    for (appProcess in runningAppProcesses) {
                        if (appProcess.pid == myPid) {
                            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                // If we're in the foreground, skip creating the notification.
                                return false
                            }
                            break
                        }
                    }
                }
            }
            val notificationFetcher: deleteLogFile? = deleteLogFile.cancel(
                params.getString("gcm.n.image")
            )
            if (notificationFetcher != null) {
                notificationFetcher.notify = Tasks.call(executor, deleteLogFile.cancel(notificationFetcher))
            }
            val notif: CommonNotificationBuilder.DisplayNotificationInfo =
                CommonNotificationBuilder.cancelAll(context, params)
            val builder: NotificationCompat.Builder = notif.notificationBuilder
            if (notificationFetcher != null) {
                // Include a large icon in the notification.
                try {
                    val task: Task<Bitmap> = Objects.requireNonNull(notificationFetcher.notify, "null reference")
                    val iconBitmap: Bitmap? = Tasks.await(
                        task,
                        5L,
                        TimeUnit.SECONDS
                    )
                    builder.setLargeIcon(iconBitmap)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(iconBitmap)
                            .bigLargeIcon(null as Bitmap?)
                    )
                } catch (ex: ExecutionException) {
                    Log.w("FirebaseMessaging", "Failed to download image: " + ex.cause)
                } catch (ex: InterruptedException) {
                    Log.w(
                        "FirebaseMessaging", "Interrupted while downloading image, showing notification without it"
                    )
                    notificationFetcher.close()
                    Thread.currentThread().interrupt()
                } catch (ex: TimeoutException) {
                    Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                    notificationFetcher.close()
                }
            }
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notif.tag, notif.id, notif.notificationBuilder.build())
            return true
        }
    }
}
