package sg.zentanix.fragment

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import o.LocalAuthManager.AuthDetail
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.sp.R
import java.time.Duration

// (a tall screen: the topic page's list composes its items down to the call button)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ContactUsFragmentTest {
    @Before
    fun setUp() = resetComposeMainDispatcher()

    private fun open(): NavHostActivity {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.contactUsFragment) },
            ContactUsFragmentArgs(errorCode = "871-FN000").toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host
    }

    // Contact us as the notices open it (ContactUsFragmentArgs with their error code, the graphs'
    // contactUsFragment), in the app's navigation host, injected by the app's fragment graph: the
    // topic tabs and the first helpdesk's page show; its call button opens the dialer on the
    // helpdesk's number.
    @Test
    fun contactUsShowsTheHelpdeskAndCallsIt() {
        val host = open()
        val nodes = composeNodes(host.window.decorView)
        val texts = nodes.texts()
        assertTrue("$texts", texts.containsAll(listOf(host.getString(R.string.topic_singpass), host.getString(R.string.topic_corppass),
            host.getString(R.string.contact_us_desc_singpass))))

        val number = host.getString(R.string.contact_us_phone_singpass)
        nodes.click(host.getString(R.string.callPhoneNumber, number))
        val dial = shadowOf(host).nextStartedActivity
        assertEquals("tel:$number", dial.dataString)
    }

    // The helpdesk's email (no ID-card hiding, so no PIN first): the feedback email that the view
    // model prepares, with the screen's error code, goes to the mail apps.
    @Test
    fun theEmailLinkSendsTheFeedbackEmailWithTheErrorCode() {
        val host = open()
        composeNodes(host.window.decorView).click("support@digital-login.example")
        var sent: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            sent = shadowOf(host).nextStartedActivity
        }
        assertEquals(Intent.ACTION_SENDTO, sent!!.action)
        assertEquals("support@digital-login.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("871-FN000"))
    }

    // With ID cards always hidden and local authentication on (its default; the biometric login
    // off), the email waits for the user's check: without a biometric login it asks the biometric
    // key helper (named only in hidden form) about a weak biometric, and stops there; no email goes.
    @Test
    fun withIdCardsHiddenTheEmailAsksForTheCheckFirst() {
        val prefs = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
        prefs.edit().putBoolean("ALWAYS_HIDE_ID_CARDS", true).commit()
        try {
            val host = open()
            val error = runCatching {
                composeNodes(host.window.decorView).click("support@digital-login.example")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }.exceptionOrNull()
            assertTrue("$error", error?.message?.contains("hidden form") == true)
            assertNull(shadowOf(host).nextStartedActivity)
        } finally {
            prefs.edit().remove("ALWAYS_HIDE_ID_CARDS").commit()
        }
    }

    // With the biometric login on as well, the email waits for the biometric prompt: an
    // unrecognised finger marks the check failed while the prompt stays up; no email goes.
    @Test
    fun anUnrecognisedFingerFailsTheEmailsCheck() {
        val prefs = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
        prefs.edit().putBoolean("ALWAYS_HIDE_ID_CARDS", true).putBoolean("BIOMETRIC_ENABLED", true).commit()
        try {
            val host = open()
            composeNodes(host.window.decorView).click("support@digital-login.example")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowBiometricPrompt.failCurrentSessionOnce()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val screen = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as ContactUsFragment
            assertEquals(AuthDetail.AUTHENTICATION_FAIL, screen.viewModel.getAuthenticationDetail()?.first)
            assertNull(shadowOf(host).nextStartedActivity)
        } finally {
            prefs.edit().remove("ALWAYS_HIDE_ID_CARDS").remove("BIOMETRIC_ENABLED").commit()
        }
    }
}
