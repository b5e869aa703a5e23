package sg.zentanix.fragment

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorFlowLauncher
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import o.FacialStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.sp.R
import sg.zentanix.viewModel.PreOnboardingViewModel
import sg.zentanix.viewModel.SessionStateEmitter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FacialBioOnboardingFragmentTest {
    private var server: FacialStandIn? = null

    // The loading page's spinner turns without end: with the device's animations off it stops
    // after its first frame, so no frame is left pending for the next test.
    @Before
    fun setUp() {
        animationsOff()
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("ndi.api.url")
        System.clearProperty("ndi.facial.api.key")
    }

    // The face scan, opened from main_nav_graph's registration in the launcher (injected by the
    // app's fragment graph, its view models and PreOnboardingViewModel's expiry job main_nav_graph's),
    // with the camera allowed, opens a session with the face service's stand-in, which keeps it; the
    // app reads no session token (its adapter names the field only in hidden form) and shows the
    // error page with 83-99902. Try again opens another session; the other way (1FA) returns to the
    // registration.
    @Test
    fun theSessionsTokenIsHiddenSoTheScanShowsItsErrorPageWhoseButtonsRetryOrLeave() {
        val server = FacialStandIn("key-1").start().also { server = it }
        System.setProperty("ndi.api.url", server.baseUrl())
        System.setProperty("ndi.facial.api.key", "key-1")
        val token = server.register("u-1")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        val screen = FacialBioOnboardingFragment()
        val nav = openOnMainGraph(screen, R.id.obRegistrationFragment, R.id.facialBioOnboardingFragment,
            args = bundleOf("preRegObject" to PreRegistrationObject("S1234567D", null, "Tan Ah Kow", null, null, token, "u-1", null),
                "timeStarted" to 1L))
        val title = screen.getString(R.string.cp_facial_bio_onboarding_error_title_generic)
        fun awaitPage(sessions: Int): List<String> {
            val end = System.currentTimeMillis() + 60_000
            var texts = emptyList<String>()
            while ((title !in texts || server.sessions.size < sessions) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                texts = composeNodes(screen.requireView()).texts()
            }
            return texts
        }
        val texts = awaitPage(1)
        assertTrue(texts.toString(), texts.containsAll(listOf(title,
            screen.getString(R.string.cp_facial_bio_onboarding_try_again_button),
            screen.getString(R.string.cp_facial_bio_onboarding_1fa))))
        assertTrue(texts.toString(), texts.any { "83-99902" in it })

        composeNodes(screen.requireView()).click(screen.getString(R.string.cp_facial_bio_onboarding_try_again_button))
        assertTrue(title in awaitPage(2))
        assertEquals(listOf("u-1", "u-1"), server.sessions.values.toList())
        // The buttons take one click in 350 ms (the screen's debouncer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        composeNodes(screen.requireView()).click(screen.getString(R.string.cp_facial_bio_onboarding_1fa))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.obRegistrationFragment, nav.currentDestination!!.id)
    }

    // A scan whose capture the server finds wanting (the stand-in's BIO-SPM-R0003, with the user's
    // tries counted down) shows its page with the tries left under the body.
    @Test
    fun aRefusedCaptureShowsTheTriesLeft() {
        val server = FacialStandIn("key-1").start().also { server = it }
        System.setProperty("ndi.api.url", server.baseUrl())
        System.setProperty("ndi.facial.api.key", "key-1")
        val token = server.register("u-3")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        val screen = FacialBioOnboardingFragment()
        openOnMainGraph(screen, R.id.obRegistrationFragment, R.id.facialBioOnboardingFragment,
            args = bundleOf("preRegObject" to PreRegistrationObject("S1234567D", null, "Tan Ah Kow", null, null, token, "u-3", null),
                "timeStarted" to 1L))
        val title = screen.getString(R.string.cp_facial_bio_onboarding_error_title_generic)
        val triesLeft = screen.getString(R.string.cp_facial_bio_onboarding_retries_left_plural, 2)
        fun await(text: String): List<String> {
            val end = System.currentTimeMillis() + 60_000
            var texts = emptyList<String>()
            while (text !in texts && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                texts = composeNodes(screen.requireView()).texts()
            }
            return texts
        }
        // the session's page first (its token is hidden), then the SDK's report of a capture sent
        // under the session the server handed out
        assertTrue(title in await(title))
        runBlocking {
            SessionStateEmitter(screen.viewModel, JalleLorFlowLauncher())
                .emit(JalleLor.SessionState.Completed(server.sessions.keys.single()))
        }
        val texts = await(triesLeft)
        assertTrue(texts.toString(), triesLeft in texts)
        assertTrue(texts.toString(), texts.any { "BIO-SPM-R0003" in it })
    }

    // A session past its 30 minutes (PreOnboardingViewModel's expiry, -999) shows the expiry notice
    // over the scan; its OK opens the tutorial.
    @Test
    fun anExpiredSessionShowsTheNoticeWhoseOkOpensTheTutorial() {
        val screen = FacialBioOnboardingFragment()
        val nav = openOnMainGraph(screen, R.id.obRegistrationFragment, R.id.facialBioOnboardingFragment,
            args = bundleOf("preRegObject" to PreRegistrationObject("S1234567D", null, "Tan Ah Kow", null, null, "at-4", "u-4", null),
                "timeStarted" to SystemClock.elapsedRealtime() - PreOnboardingViewModel.EXPIRY_MILLIS))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window?.decorView?.let(::allComposeNodes).orEmpty() }
        assertTrue(dialog.texts().toString(), screen.getString(R.string.expiryDialogMessage) in dialog.texts())

        dialog.click(screen.getString(R.string.expiryDialogButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.tutorialFragment, nav.currentDestination!!.id)
    }
}
