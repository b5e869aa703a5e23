package sg.zentanix.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.sp.R
import java.time.Duration

/** The onboarding explainers, each opened as its destination of main_nav_graph in a navigation host of the injecting host. */
@RunWith(RobolectricTestRunner::class)
class OnboardingExplainersTest {

    private lateinit var host: InjectingHost
    private lateinit var navController: NavController

    /** Opens main_nav_graph at [start] in a navigation host, as the app's activities hold it; returns the screen shown. */
    private fun open(start: Int): Fragment {
        host = Robolectric.buildActivity(InjectingHost::class.java).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(start) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return current()
    }

    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    private fun shown(screen: Fragment): List<String> =
        composeNodes(screen.requireView()).texts() + viewTexts(screen.requireView())

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h2000dp")
    fun facialBioExplainerShowsItsCardsAndItsLinkOpensTheDetails() {
        val screen = open(R.id.facialBioExplainerFragment) as FacialBioExplainerFragment
        val texts = listOf(R.string.facial_bio_onboarding_title, R.string.facial_bio_onboarding_card1,
            R.string.facial_bio_onboarding_card4).map(host::getString)
        assertTrue(shown(screen).containsAll(texts))

        // Only the description's own link moves; any other link is ignored.
        screen.onActionItemClicked("https://example.org")
        assertEquals(R.id.facialBioExplainerFragment, navController.currentDestination!!.id)
        tapLink(screen.requireView(), "See how it works")
        assertTrue(current() is FacialBioDetailsExplainerFragment)
    }

    @Test
    fun facialBioDetailsExplainerShowsItsCardsAndBackPops() {
        (open(R.id.facialBioExplainerFragment) as FacialBioExplainerFragment).onActionItemClicked("clickableLink")
        val screen = current() as FacialBioDetailsExplainerFragment
        val texts = listOf(R.string.facial_bio_explainer_title, R.string.facial_bio_explainer_card_1_title,
            R.string.facial_bio_explainer_card_4_title).map(host::getString)
        assertTrue(shown(screen).containsAll(texts))

        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(current() is FacialBioExplainerFragment)
    }

    @Test
    fun securityMeasuresOpensOnlyHttpsPagesInTheWebView() {
        val screen = open(R.id.securityMeasuresExplainerFragment) as SecurityMeasuresExplainerFragment
        val texts = listOf(R.string.securityMeasuresTitle, R.string.securityMeasuresFirstTitle,
            R.string.securityMeasuresFourthTitle).map(host::getString)
        assertTrue(shown(screen).containsAll(texts))

        // The custom tab hands a page back: a plain http one is dropped, an https one opens in the web view screen.
        screen.openUri(Uri.parse("http://example.org/a"))
        assertEquals(R.id.securityMeasuresExplainerFragment, navController.currentDestination!!.id)
        screen.openUri(Uri.parse("https://example.org/a"))
        assertTrue(current() is SimpleWebViewFragment)
        assertEquals("https://example.org/a",
            SimpleWebViewFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).filePath)
        // The third card's link takes the same way (this phone has no Custom Tab browser).
        navController.popBackStack()
        links(current().requireView()).single().let { (text, link) -> link.onClick(text) }
        assertTrue(current() is SimpleWebViewFragment)
        assertEquals("https://www.identity.example/main/security/",
            SimpleWebViewFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).filePath)
    }

    @Test
    fun stepByStepGuideShowsBothTabsAndTheDesktopSteps() {
        val screen = open(R.id.stepByStepGuideFragment)
        assertTrue(screen is StepByStepGuideFragment)
        val texts = listOf(R.string.screenTitle, R.string.desktopTabLabel, R.string.mobileTabLabel,
            R.string.stepOneTitle, R.string.stepTwoDesktopTitle).map(host::getString)
        assertTrue(shown(screen).containsAll(texts))
    }

    // The keep-account-safe explainer is a Hilt screen: in the launcher, the app's fragment graph
    // injects it (its base's members and the application).
    @Test
    fun keepAccountSafeIsInjectedByTheAppsGraphAndContinueReturns() {
        val launcher = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        launcher.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        navHost.navController.graph = navHost.navController.navInflater.inflate(R.navigation.main_nav_graph)
            .also { it.setStartDestination(R.id.facialBioExplainerFragment) }
        navHost.navController.navigate(R.id.keepAccountSafeExplainerFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = navHost.childFragmentManager.primaryNavigationFragment as KeepAccountSafeExplainerFragment
        assertSame(launcher.application, screen.app)

        val nodes = composeNodes(screen.requireView())
        val texts = listOf(R.string.keepAccountSafeTitle, R.string.keepAccountSafeCardOneTitle,
            R.string.keepAccountSafeCheckboxText, R.string.explainerContinue).map(launcher::getString)
        assertTrue((nodes.texts() + viewTexts(screen.requireView())).containsAll(texts))
        // The cards' titles take the title style (the first commit's second argument of ExplainerCard).
        val cardTitle = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.first { it.text == texts[1] }
        assertTrue(cardTitle.spanStyles.any { it.item.fontWeight == FontWeight.SemiBold })
        // Cards two and three link to the helpdesk's email.
        assertEquals(2, links(screen.requireView()).size)
        links(screen.requireView()).first().let { (text, link) -> link.onClick(text) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(launcher).nextStartedActivity.action)
        nodes.click(launcher.getString(R.string.explainerContinue))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.facialBioExplainerFragment, navHost.navController.currentDestination!!.id)
    }

    private fun links(view: View): List<Pair<TextView, ClickableSpan>> = when (view) {
        is TextView -> (view.text as? Spanned)?.let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).map { view to it } }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { links(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
