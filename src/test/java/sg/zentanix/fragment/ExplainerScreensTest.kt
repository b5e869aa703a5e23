package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import o.AppResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExplainerScreensTest {

    /** Records the destinations the graph moves to; the screens behind them are not started here. */
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Screens : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    /** Opens [screen] through [action] of the home graph from [from]; returns the host and its controller. */
    private fun open(screen: Fragment, from: Int, action: Int): Pair<InjectingHost, NavHostController> {
        val host = Robolectric.buildActivity(InjectingHost::class.java).setup().get()
        val navController = NavHostController(host).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.home_navigation).also { it.setStartDestination(from) }
            navigate(action)
        }
        // The screen looks its controller up while it first composes: set on the container, as a host does.
        Navigation.setViewNavController(host.findViewById<android.view.View>(android.R.id.content)!!, navController)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return host to navController
    }

    @Test
    fun logOutExplainerShowsItsCardsAndBackReturnsToSettings() {
        val screen = LogOutExplainerFragment()
        val (host, navController) = open(screen, R.id.settingsFragment, R.id.action_settingsFragment_to_logOutExplainerFragment)
        assertEquals(R.id.logOutExplainerFragment, navController.currentDestination!!.id)

        val nodes = composeNodes(screen.requireView())
        val shown = listOf(R.string.logoutExplainerTitle, R.string.logoutExplainerSubtitle, R.string.logoutCard1Title,
            R.string.logoutCard1SecondaryText, R.string.logoutCard4Title).map(host::getString)
        // The cards' secondary texts are HTML TextViews inside the Compose screen.
        assertTrue((nodes.texts() + viewTexts(screen.requireView())).containsAll(shown))

        // The top bar's back icon pops the explainer off the graph.
        val back = host.getString(R.string.back_content_description)
        nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(back) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
    }

    @Test
    fun docWalletExplainerShowsItsHeaderAndBothCards() {
        val screen = DocWalletExplainerFragment()
        val (host, _) = open(screen, R.id.docWalletListFragment, R.id.action_docWalletListFragment_to_docWalletExplainerFragment)
        val shown = listOf(R.string.doc_wallet_explainer_header_txt, R.string.doc_wallet_explainer_desc_txt,
            R.string.doc_wallet_explainer_item_1_title_txt, R.string.doc_wallet_explainer_item_2_title_txt).map(host::getString)
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(shown))
    }

    @Test
    fun eServiceShortcutsExplainerOpensThroughItsHiltBase() {
        val screen = EServiceShortcutsExplainerFragment()
        val (host, _) = open(screen, R.id.eServiceMainFragment, R.id.actionEServiceMainFragmentToEServiceShortcutsExplainerFragment)
        val shown = listOf(R.string.e_service_shortcuts_explainer_title, R.string.e_service_shortcuts_card_one_title)
            .map(host::getString)
        assertTrue(composeNodes(screen.requireView()).texts().containsAll(shown))
    }

    // audit9: a MyInfo category's cached-date note opens its explainer by the category's Directions on
    // main_nav_graph (in the launcher, injected through the app's fragment graph); back returns.
    @Test
    fun cachedDateExplainerOpensFromAMyInfoCategoryAndBackReturns() {
        animationsOff() // its cards are endless Lottie animations
        lottieParsed(R.raw.cached_date_explainer_animation_one, R.raw.cached_date_explainer_animation_two)
        val screen = MyInfoCachedDateExplainerFragment()
        val navController = openOnMainGraph(screen, R.id.myInfoCategoryFragment,
            MyInfoCategoryFragmentDirections.actionMyInfoCategoryFragmentToMyInfoCachedDateExplainerFragment().actionId)
        assertEquals(R.id.myInfoCachedDateExplainerFragment, navController.currentDestination!!.id)
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().containsAll(listOf(R.string.cached_date_explainer_title, R.string.cached_date_explainer_card_one,
            R.string.cached_date_explainer_card_two).map(screen::getString)))

        back(nodes, screen.getString(R.string.back_content_description))
        assertEquals(R.id.myInfoCategoryFragment, navController.currentDestination!!.id)
    }

    // audit9: the help centre's "verify your identity" entry opens its explainer by the help centre's
    // Directions (their action ids, now in the graphs); the Hilt screen is injected by the app's graph.
    @Test
    fun verifyIdentityExplainerOpensFromTheHelpCentre() {
        val screen = MyInfoVerifyIdentityExplainerFragment()
        val navController = openOnMainGraph(screen, R.id.helpCenterFragment,
            HelpCenterFragmentDirections.actionHelpCenterFragmentToMyInfoVerifyIdentityExplainerFragment().actionId)
        assertEquals(R.id.myInfoVerifyIdentityExplainerFragment, navController.currentDestination!!.id)
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().containsAll(listOf(R.string.myInfoVerificationId_text_explainerTitle,
            R.string.myInfoVerificationId_text_subtitle1, R.string.myInfoVerificationId_text_subtitle3).map(screen::getString)))

        back(nodes, screen.getString(R.string.back_content_description))
        assertEquals(R.id.helpCenterFragment, navController.currentDestination!!.id)
    }

    // The help centre's MyInfo and identity-wallet entries open their explainers, each injected
    // through the app's fragment graph. MyInfo's first link card's link opens (no Custom Tab browser
    // here) in the web view screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h2000dp")
    fun myInfoAndIdentityWalletExplainersOpenFromTheHelpCentre() {
        animationsOff() // their cards are endless Lottie animations
        lottieParsed(R.raw.my_info_explainer_first_link_animation, R.raw.my_info_explainer_second_link_animation,
            R.raw.my_info_explainer_last_card_animation)
        val myInfo = MyInfoExplainerFragment()
        val navController = openOnMainGraph(myInfo, R.id.helpCenterFragment, HelpCenterFragmentDirections.actionHelpCenterFragmentToMyInfoExplainerFragment().actionId)
        assertTrue(myInfo.getString(R.string.my_info_explainer_title) in composeNodes(myInfo.requireView()).texts())
        tapLink(myInfo.requireView(), myInfo.getString(R.string.my_info_explainer_first_link_card_title).substringBefore('.'))
        assertEquals("https://www.identity.example/myinfo/details/",
            SimpleWebViewFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).filePath)

        lottieParsed(AppResources.DrawableIds.LOTTIE_ANIMATION_1, AppResources.DrawableIds.LOTTIE_ANIMATION_2,
            AppResources.DrawableIds.LOTTIE_ANIMATION_3)
        val wallet = MyInfoIdentityWalletExplainerFragment()
        openOnMainGraph(wallet, R.id.helpCenterFragment,
            HelpCenterFragmentDirections.actionHelpCenterFragmentToMyInfoIdentityWalletExplainerFragment().actionId)
        assertTrue(wallet.getString(R.string.explainer_header) in composeNodes(wallet.requireView()).texts())
    }

    /**
     * Parses the cards' Lottie [files] now, into Lottie's cache: left to Lottie's loader thread they could
     * arrive after the test, when animations are on again, and play in the left-over screen for ever.
     * Each must be an animation that Lottie reads (the cards show nothing otherwise).
     */
    private fun lottieParsed(vararg files: Int) =
        files.forEach { assertNotNull(LottieCompositionFactory.fromRawResSync(ApplicationProvider.getApplicationContext(), it).value) }

    /** Clicks the top bar's back icon (described as [back]). */
    private fun back(nodes: List<androidx.compose.ui.semantics.SemanticsNode>, back: String) {
        nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(back) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
