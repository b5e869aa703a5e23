package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.airbnb.lottie.LottieCompositionFactory
import o.AppResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The corporate profile's help and explainer screens and the signing and sgVerify notices, each
 * added to the app's own activity (its fragment graph injects them) on the graph that leads to them.
 */
@RunWith(RobolectricTestRunner::class)
class CdiScreensTest {

    /** The graph's navigators, keeping the back stack without showing the screens behind it. */
    @Navigator.Name("fragment")
    private class Screens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            entries.forEach { state.push(it) }
        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
    }
    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    /**
     * Adds [screen] to the app's launcher activity inside a navigation host on main_nav_graph, at
     * [from] or where [action] leads from it (with [args]), as the app's host holds its screens.
     */
    private fun open(screen: Fragment, from: Int, action: Int? = null, args: Bundle? = null, idle: Duration = Duration.ofSeconds(2)): NavController {
        val host = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val navController = navHost.navController.apply {
            navigatorProvider.addNavigator(Screens(host, navHost.childFragmentManager))
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.main_nav_graph).also {
                // The onboarding process's screens stand in its own graph: start there at [from].
                val process = it.findNode(R.id.onboardingNavGraph) as androidx.navigation.NavGraph
                if (process.findNode(from) != null && it.findNode(from) == null) {
                    process.setStartDestination(from)
                    it.setStartDestination(R.id.onboardingNavGraph)
                } else it.setStartDestination(from)
            }
            if (action != null) navigate(action, args)
        }
        screen.arguments = args
        navHost.childFragmentManager.beginTransaction().add(navHost.id, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(idle)
        return navController
    }

    private fun Fragment.click(text: Int) {
        composeNodes(requireView()).click(getString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // The help center lists the two tutorials; each opens its explainer through the graph's action.
    @Test
    fun helpCenterOpensTheProfileTutorial() {
        val screen = CdiHelpCenterFragment()
        val navController = open(screen, R.id.cdiHelpCenterFragment)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.uenState, screen.uenStateFlow)
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(listOf(R.string.help_tooltip_title_1,
            R.string.section_tutorials_summary, R.string.section_tutorials_profile_summary).map(screen::getString)))

        screen.click(R.string.section_tutorials_profile_summary)
        assertEquals(R.id.cdiProfileExplainerFragment, navController.currentDestination!!.id)
    }

    // The profile explainer shows its title and cards; its back icon returns to the profile. Its
    // first link card's link opens (no Custom Tab browser here) in the web view screen titled FAQ.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h2000dp")
    fun profileExplainerShowsItsCardsAndGoesBack() {
        animationsOff() // its link cards are endless Lottie animations, each one that Lottie reads
        listOf(AppResources.DrawableIds.about_profile_first_link_card, AppResources.DrawableIds.about_profile_second_link_card,
            AppResources.DrawableIds.about_profile_last_card).forEach {
            assertNotNull(LottieCompositionFactory.fromRawResSync(ApplicationProvider.getApplicationContext(), it).value)
        }
        val screen = CdiProfileExplainerFragment()
        val navController = open(screen, R.id.cdiProfileMainFragment, R.id.action_cdiProfileMainFragment_to_cdiProfileExplainerFragment)
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(listOf(R.string.about_profile_title,
            R.string.about_profile_image_card).map(screen::getString)))

        clickBack(screen)
        assertEquals(R.id.cdiProfileMainFragment, navController.currentDestination!!.id)
        tapLink(screen.requireView(), screen.getString(R.string.about_profile_first_link_card).substringBefore('.'))
        val page = SimpleWebViewFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("https://www.portal.example/corporate/faq/", page.filePath)
        assertEquals(screen.getString(R.string.web_view_title_format, "FAQ"), page.titleText)
    }

    // sgVerify unavailable: its heading and notice show; contact us carries the screen's error code;
    // back goes home.
    @Test
    fun sgVerifyUnavailableLeadsToContactUsWithItsCodeOrHome() {
        val screen = SgVerifyUnavailableFragment()
        val navController = open(screen, R.id.qrScanCameraXFragment, R.id.actionQrScanFragmentToSgVerifyUnavailable)
        val texts = composeNodes(screen.requireView()).texts()
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.sgVerifyUnavailableTitle)))
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.sgVerifyUnavailableDescription)))
        screen.click(R.string.contactUs)
        assertEquals(R.id.contactUsFragment, navController.currentDestination!!.id)
        assertEquals("871-FN000", ContactUsFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).errorCode)

        screen.click(R.string.backToHome)
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    // Signing unavailable: the error type picks the title and shows its code; contact us carries it.
    @Test
    fun signingUnavailableShowsItsCodeAndPassesItToContactUs() {
        val screen = DSUnavailableFragment()
        val navController = open(screen, R.id.digitalsigningQrNavGraph, R.id.action_dSAuthenticationFragment_to_digitalSigningUnavailable,
            Bundle().apply { putString("errorType", "822-FN000") })
        val texts = composeNodes(screen.requireView()).texts()
        assertTrue(texts.contains(screen.getString(R.string.dssSfaBlockingTitle)))
        assertTrue(texts.contains(screen.getString(R.string.errorCodeDescription, "822-FN000")))

        screen.click(R.string.contactUsButton)
        assertEquals("822-FN000", ContactUsFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).errorCode)
    }

    // The corporate explainer (help center's first tutorial) is injected with the app's analytics and
    // shows the new-profile tutorial; its back returns to the help center. Its last card's link opens
    // (no Custom Tab browser here) in the web view screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h2000dp")
    fun corporateExplainerOpensFromTheHelpCenterAndGoesBack() {
        val screen = CdiExplainerFragment()
        val navController = open(screen, R.id.cdiHelpCenterFragment, R.id.action_cdiHelpCenterFragment_to_cdiExplainerFragment)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.analytics, screen.analytics)
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(listOf(R.string.cdi_explainer_new_cdi_screen_title,
            R.string.cdi_explainer_top_content).map(screen::getString)))

        clickBack(screen)
        assertEquals(R.id.cdiHelpCenterFragment, navController.currentDestination!!.id)
        tapLink(screen.requireView(), "Learn more")
        assertEquals("https://www.portal.example/corporate/",
            SimpleWebViewFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).filePath)
    }

    // A certificate expiring in 30 days can be renewed later: the choice is kept and the notice closes.
    @Test
    fun renewalNoticeCanBeLeftForLater() {
        val screen = CertRenewalNoticeFragment()
        val navController = open(screen, R.id.homeFragment, R.id.certRenewalNoticeFragment,
            CertRenewalNoticeFragmentArgs("REASON_EXPIRING_30_DAYS").toBundle())
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(listOf(R.string.cert_renewal_notice_subtitle,
            R.string.cert_renewal_notice_30_days_msg).map(screen::getString)))

        screen.click(R.string.cert_renewal_renew_later_btn)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertTrue(app.preferences.getBoolean("RENEW_LATER", false))
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    // A failed activation shows its code; the guide opens through the graph's action. The screen is
    // injected with the app's store.
    @Test
    fun signingOnboardingFailureShowsItsCodeAndOpensTheGuide() {
        val screen = DSOnboardingFailureFragment()
        val navController = open(screen, R.id.obActivationFragment, R.id.action_obActivationFragment_to_DSOnboardingFailureFragment,
            Bundle().apply { putString("errorCode", "A920") })
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.appStore, screen.appStore)
        assertTrue(composeNodes(screen.requireView()).texts().contains(screen.getString(R.string.dsOnboardingFailureDescription, "A920")))

        screen.click(R.string.dsOnboardingFailureGuideButton)
        assertEquals(R.id.fromActivationDestinationA, navController.currentDestination!!.id)
    }

    // The revocation's last screen starts the revocation as it shows and waits on its loading
    // screen. The identity certificate and the key's removal are reached only through classes named
    // in hidden form, so the revocation fails there, uncaught, as the code does without them (caught
    // here on its worker thread), and the success drawer never shows.
    @Test
    fun revocationSuccessStartsTheRevocationAndFailsAtTheHiddenKeyStore() {
        val failures = java.util.concurrent.LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val screen = CertRevocationSuccessFragment()
            open(screen, R.id.certRevocationConfirmationFragment, R.id.actionCertRevocationConfirmationFragmentToCertRevocationSuccessFragment)
            val failure = failures.poll(60, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue(generateSequence(failure) { it.cause }.any { it is ClassNotFoundException })

            shadowOf(Looper.getMainLooper()).idle()
            val viewModel = androidx.lifecycle.ViewModelProvider(screen)[sg.zentanix.viewModel.CertRevocationFragmentViewModel::class.java]
            assertEquals(30, viewModel.getProgressStep())
            val texts = composeNodes(screen.requireView()).texts()
            assertTrue(texts.contains(screen.getString(R.string.loadingText)))
            assertTrue(!texts.contains(screen.getString(R.string.certRevocationSuccessTitle)))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    // The profile's show/hide categories screen reads the entity's cached card from SecureCdiDB,
    // whose key the code takes from a class named only in hidden form: the read fails there (its
    // handler logs it) and the load ends failed; back returns to the profile with the "changed" result.
    @Test
    fun showHideCategoriesStopsAtTheHiddenDatabaseKeyAndGoesBack() {
        resetComposeMainDispatcher()
        val failures = java.util.concurrent.LinkedBlockingQueue<Throwable>()
        val tree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(failures::add) }
        }
        timber.log.Timber.plant(tree)
        try {
            val screen = CdiProfileShowHideCategoriesFragment()
            val navController = open(screen, R.id.cdiProfileMainFragment,
                R.id.action_cdiProfileMainFragment_to_cdiProfileShowHideCategoriesFragment,
                Bundle().apply { putBoolean("returnFragmentResult", true) }, SHORT)
            var result: Bundle? = null
            screen.parentFragmentManager.setFragmentResultListener("CDI_PROFILE_SHOW_HIDE_CATEGORY_CHANGED", screen) { _, b -> result = b }
            // Other work left by earlier tests may log first: wait for the read's own failure.
            val failure = generateSequence { failures.poll(30, java.util.concurrent.TimeUnit.SECONDS) }
                .firstOrNull { f -> generateSequence(f) { it.cause }.any { it is ClassNotFoundException } }
            assertTrue(failure != null)
            shadowOf(Looper.getMainLooper()).idle()
            val viewModel = androidx.lifecycle.ViewModelProvider(screen)[sg.zentanix.viewModel.CdiProfileShowHideCategoriesFragmentViewModel::class.java]
            assertEquals(sg.zentanix.model.CPLoadingState.FETCH_LOAD_FAIL, viewModel.loadingState?.first)
            assertEquals(null, viewModel.mainCard)

            screen.requireActivity().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.cdiProfileMainFragment, navController.currentDestination!!.id)
            assertEquals(false, result?.getBoolean("CDI_PROFILE_SHOW_HIDE_CATEGORY_CHANGED"))
        } finally {
            timber.log.Timber.uproot(tree)
        }
    }

    private companion object {
        /** A short idle: the show/hide screen needs no more to show its state. */
        val SHORT: Duration = Duration.ofMillis(200)
    }

    private fun clickBack(screen: Fragment) {
        val back = screen.getString(R.string.back_content_description)
        composeNodes(screen.requireView()).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(back) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
