package sg.zentanix.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.sp.R
import java.time.Duration

/**
 * The tutorial on main_nav_graph (injected by the app's fragment graph, PreOnboardingViewModel from
 * the view-model graph, shared with the registration and terms screens).
 */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {

    private val app get() = (ApplicationProvider.getApplicationContext<NdiApplication>()).generatedComponent() as AppComponent

    // The pager's pages animate; with the device's animations off their moves end at once.
    @Before
    fun setUp() {
        animationsOff()
    }

    // Terms not yet accepted: the tutorial (seen before, so on its last page) shows the terms as it
    // opens; OK stores the acceptance, and forward on the last page leads to the web registration.
    @Test
    fun acceptedTermsAndForwardLeadToTheRegistration() {
        app.editor.putBoolean("TUTORIAL_SEEN", true).putBoolean("touAccept", false).apply()
        val screen = TutorialFragment()
        val nav = openOnMainGraph(screen, R.id.homeFragment, R.id.tutorialFragment)

        val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { d -> d.window?.decorView?.let(::allComposeNodes).orEmpty() }
        assertTrue(dialog.texts().toString(), "Terms of use" in dialog.texts())
        dialog.click("OK")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.preferences.getBoolean("touAccept", false))

        composeNodes(screen.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "btnForward" }
            .let { tagged -> (tagged.children + generateSequence(tagged) { it.parent }).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.obRegistrationFragment, nav.currentDestination!!.id)
    }

    // The terms dialog's "Terms of use" link (its href the screen's terms_of_use_hyperlink) opens the
    // terms page in the app's web view (no Custom Tab here). (Native graphics: the link is tapped
    // where the text's layout puts it.)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTermsDialogsLinkOpensTheTermsPage() {
        app.editor.putBoolean("TUTORIAL_SEEN", true).putBoolean("touAccept", false).apply()
        val nav = openOnMainGraph(TutorialFragment(), R.id.homeFragment, R.id.tutorialFragment)

        val root = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            .first { "Terms of use" in allComposeNodes(it).texts() }
        val text = allComposeNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Privacy statement" in it.text } }
        val layout = mutableListOf<TextLayoutResult>().also { text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf("Terms of use") + 1)
        val time = SystemClock.uptimeMillis()
        val (x, y) = text.positionInWindow.x + box.center.x to text.positionInWindow.y + box.center.y
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.simpleWebViewFragment, nav.currentDestination!!.id)
        assertTrue(SimpleWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).filePath.endsWith("/terms-of-use"))
    }

    // A first visit opens on the security page; its learn-more button (tagged btnReadMore) opens
    // that page's explainer.
    @Test
    fun theSecurityPagesLearnMoreOpensItsExplainer() {
        app.editor.putBoolean("TUTORIAL_SEEN", false).putBoolean("touAccept", true).apply()
        val screen = TutorialFragment()
        val nav = openOnMainGraph(screen, R.id.homeFragment, R.id.tutorialFragment)

        composeNodes(screen.requireView()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "btnReadMore" }
            .let { tagged -> (tagged.children + generateSequence(tagged) { it.parent }).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.explainerFragment, nav.currentDestination!!.id)
        assertEquals(screen.getString(R.string.security_explainer_title),
            ExplainerFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).title)
    }

    // Back (the phone's back) goes back one page: from the last page, where a returning user
    // starts, to the certificate page.
    @Test
    fun backGoesBackOnePage() {
        app.editor.putBoolean("TUTORIAL_SEEN", true).putBoolean("touAccept", true).apply()
        val screen = TutorialFragment()
        val nav = openOnMainGraph(screen, R.id.homeFragment, R.id.tutorialFragment)
        assertTrue(screen.getString(R.string.orderedListTutorialHeader) in composeNodes(screen.requireView()).texts())

        screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val texts = composeNodes(screen.requireView()).texts()
        assertTrue(texts.toString(), screen.getString(R.string.authCertTutorialHeader) in texts)
        assertEquals(R.id.tutorialFragment, nav.currentDestination!!.id)
    }
}
