// Copy of firebase-messaging's DisplayNotification, once nested in NdiRequestAssertionInterceptor.5.kt;
// the library is used.
package sg.zentanix.service

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.CommonNotificationBuilder
import com.google.firebase.messaging.NotificationParams
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import o.deleteLogFile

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
