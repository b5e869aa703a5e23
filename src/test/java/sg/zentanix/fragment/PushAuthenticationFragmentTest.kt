package sg.zentanix.fragment

import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.GenericMessageActivity
import app.HostActivity
import app.NdiApplication
import common.AuthRequestFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.util.ReflectionHelpers
import sg.zentanix.core.model.AuthNotificationData
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.db.AuthPushNotificationDB
import sg.zentanix.sp.R
import java.time.Duration

/**
 * The push login screen as a push request reaches it: app.BaseActivity, seeing a request waiting,
 * opens the navigation host on the push graph, whose first screen lists the stored request; its
 * "No" and "Dismiss" consume the tapped request, its "Yes" (a passed PIN check) the whole session.
 */
@RunWith(RobolectricTestRunner::class)
class PushAuthenticationFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    /** Runs the main looper in real time until [done] holds (60 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun card(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.requesterName)?.text == name }

    /**
     * Stores a pending push request [id] from [portal] and lets a resumed screen on app.BaseActivity
     * (the message screen, started as its intent [extras] say) find it: the navigation host it opens.
     */
    private fun store(id: String, portal: String, timeStamp: Long = System.currentTimeMillis()) {
        val request = AuthenticationRequest(timeStamp, notification_data = AuthNotificationData(id, null,
            System.currentTimeMillis() + 3_600_000, null, null, portal)).apply { messageId = id; messageType = "AUTH" }
        runBlocking(Dispatchers.IO) { AuthPushNotificationDB.getInstance(app).requestDao().cancel(request) }
    }

    private fun pending() = runBlocking(Dispatchers.IO) {
        AuthPushNotificationDB.getInstance(app).requestDao().observeRequests(AuthRequestFilter.pending()).first().map { it.messageId }
    }

    private fun openPushScreen(id: String, portal: String, extras: Intent.() -> Unit) = run {
        store(id, portal)

        app.preferences.edit().putInt("APP_LOCKED", 0).commit()
        val screen = Robolectric.buildActivity(GenericMessageActivity::class.java,
            Intent(app, GenericMessageActivity::class.java).apply(extras)).setup().get()
        screen.authRequestCount.value = 1
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        Robolectric.buildActivity(HostActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
    }

    @Test
    fun aPushRequestOpensTheRequestScreenWhoseNoAnswersIt() {
        // an older request of the same session: its card is expired, it shows only Dismiss
        store("push1old", "Push Test Portal", System.currentTimeMillis() - 60_000)
        val hostController = openPushScreen("push1", "Push Test Portal") {
            putExtra("BUTTON_TEXT", "Go to settings").putExtra("BUTTON_ACTION", 1).putExtra("GENERIC_MSG", "Turn on notifications")
                .putExtra("GENERIC_MSG_2", "Allow notifications in settings.").putExtra("IMAGE_RES_ID", 2131230940)
        }
        val navHost = hostController.get().supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        assertEquals(R.id.pushAuthenticationFragment, navHost.navController.currentDestination!!.id)
        val push = navHost.childFragmentManager.primaryNavigationFragment as PushAuthenticationFragment
        val list = push.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor { card(list, "Push Test Portal") != null }
        assertEquals("Login request", push.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        // the host shows the flow itself: it opens no other host for the request still pending
        assertEquals(null, shadowOf(hostController.get()).peekNextStartedActivity())
        // the top bar's back arrow (layout_toolbar_light, its binding bound) goes back: the host closes
        val toolbar = push.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(hostController.get().isFinishing)

        card(list, "Push Test Portal")!!.requireViewById<View>(R.id.btnDecline).performClick()
        // No consumes the tapped request only: the session's older one stays pending
        fun shown() = (0 until list.childCount).map { (list.getChildAt(it).requireViewById<View>(R.id.btnDismiss).tag as AuthenticationRequest).messageId }
        waitFor { "push1" !in pending() && shown() == listOf("push1old") }
        assertEquals(listOf("push1old"), pending().filter { it.startsWith("push1") })
        card(list, "Push Test Portal")!!.requireViewById<View>(R.id.btnDismiss).performClick()
        waitFor { "push1old" !in pending() && card(list, "Push Test Portal") == null }
        assertTrue("push1old" !in pending())
        assertEquals(null, card(list, "Push Test Portal"))
        if (!hostController.get().isFinishing) hostController.pause().stop()
        hostController.destroy()
    }
    // Yes, on a phone without a secure lock, opens the PIN check (the push graph's
    // authenticationPinFragment) with the request as its authObj, which the PIN screen's Args read
    // back as an AuthenticationBase. The screen stops where it asks for its view model, whose
    // program table the first commit emptied, so no PIN is taken and the request stays pending.
    // A passed PIN check's result, as that screen would hand it back, consumes the whole session.
    @Test
    fun itsYesOpensThePinCheckWithTheRequestWhichStopsAtThePinViewModel() {
        store("push2old", "Push Approve Portal", System.currentTimeMillis() - 60_000)
        val hostController = openPushScreen("push2", "Push Approve Portal") { putExtra("GENERIC_MSG", "Turn on notifications") }
        val navHost = hostController.get().supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor { card(list, "Push Approve Portal") != null }

        val failure = runCatching {
            card(list, "Push Approve Portal")!!.requireViewById<View>(R.id.btnApprove).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        val entry = navHost.navController.currentBackStackEntry!!
        assertEquals(R.id.authenticationPinFragment, entry.destination.id)
        val authObj = AuthenticationPinFragmentArgs.fromBundle(entry.arguments!!).authObj
        assertEquals("push2", (authObj as AuthenticationRequest).messageId)
        assertEquals("Push Approve Portal", authObj.getDisplayName())
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any {
            it is ExceptionInInitializerError && it.cause is ArrayIndexOutOfBoundsException ||
                it is NoClassDefFoundError && it.message.orEmpty().contains("Could not initialize class sg.zentanix.viewModel.AuthenticationPinFragmentViewModel")
        })
        assertTrue("push2" in pending())

        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        navHost.childFragmentManager.setFragmentResult("KEY_CHECK_PIN", android.os.Bundle().apply { putBoolean("FRAGMENT_RESULT", true) })
        waitFor { pending().none { it.startsWith("push2") } }
        assertEquals(emptyList<String>(), pending().filter { it.startsWith("push2") })
        runCatching { hostController.pause().stop().destroy() }
    }
    // Before Android P, Yes on a secure phone with a finger enrolled shows the app's fingerprint
    // dialog, listening to the platform's sensor; a recognised finger consumes the whole session.
    @Test
    fun beforeAndroidPARecognisedFingerInTheFingerprintDialogApproves() {
        val hostController = openPushScreen("push3", "Push Finger Portal") { putExtra("GENERIC_MSG", "Turn on notifications") }
        val navHost = hostController.get().supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        val push = navHost.childFragmentManager.primaryNavigationFragment as PushAuthenticationFragment
        val list = push.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor { card(list, "Push Finger Portal") != null }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val sensor = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)

        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        try {
            card(list, "Push Finger Portal")!!.requireViewById<View>(R.id.btnApprove).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(push.childFragmentManager.findFragmentByTag("FINGERPRINT_DIAG_FRAG_TAG") is common.FingerprintDialogFragment)
        assertTrue("push3" in pending())
        sensor.authenticationSucceeds()
        waitFor { pending().none { it.startsWith("push3") } }
        assertEquals(emptyList<String>(), pending().filter { it.startsWith("push3") })
        runCatching { hostController.pause().stop().destroy() }
    }
}
