/*
 * Receives Firebase messages and token refreshes. onCreate fills the injected fields from the
 * shared component before Android delivers any callback. onMessageReceived wraps the data map in a
 * PushMessage.FcmMessage and passes it to sgNotifyModule, and onNewToken subscribes to the topic
 * named by that module's source.
 */
package sg.zentanix.push.service

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.NdiApplication as AppContext2
import common.SgNotifyModule
import javax.inject.Inject as aOZ
import o.AnalyticsTracker as Analytics
import timber.log.Timber as bEf
import sg.zentanix.model.PushMessage
import sg.zentanix.push.di.FirebaseMsgingComponent

class FcmListenerService : FirebaseMessagingService() {

    @aOZ
    internal lateinit var analytics: Analytics

    @aOZ
    internal lateinit var app: AppContext2

    @aOZ
    internal lateinit var sharedPreferences: SharedPreferences

    @JvmField
    internal var sgNotifyModule: SgNotifyModule? = null

    override fun onCreate() {
        super.onCreate()

        FirebaseMsgingComponent
            .getInstance(applicationContext)
            .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Payloads carrying a plain "message" entry are not forwarded
        data["message"]?.let {
            return
        }

        // Any Throwable from building or handing over the message is only logged at debug level,
        // so a bad payload does not crash the service.
        try {
            val sgPushNotification: PushMessage.FcmMessage = PushMessage.FcmMessage(data)

            sgNotifyModule?.onMessageReceived(sgPushNotification)
        } catch (e: Throwable) {
            // A null throwable means only the message text is logged, without a stack trace.
            bEf.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", "onMessageReceived", e.message)
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)

        // With no module or no source, a token change leads to no subscription.
        val topic = sgNotifyModule?.source ?: return
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
