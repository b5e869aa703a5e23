package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

/** Destinations reached under the ids their screens' own code and callers use (issues 8 and 9). */
@RunWith(RobolectricTestRunner::class)
class DestinationIdsTest {

    // The help centre's digital-signing entry: its Directions' action (AppResources.NavIds.DS_EXPLAINER)
    // enters the signing onboarding's graph at the explainer; its back icon returns to the help centre.
    @Test
    fun theHelpCentresSigningEntryOpensTheSigningExplainer() {
        val screen = DSExplainerFragment()
        val navController = openOnMainGraph(screen, R.id.helpCenterFragment,
            HelpCenterFragmentDirections.actionHelpCenterFragmentToDSExplainerFragment().actionId)
        assertEquals(R.id.dsExplainerFragment, navController.currentDestination!!.id)
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().containsAll(listOf(R.string.tab_title_first_section, R.string.tab_title_second_section).map(screen::getString)))

        val back = screen.getString(R.string.back_content_description)
        nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(back) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.helpCenterFragment, navController.currentDestination!!.id)
    }

    // The signing explainer as the onboarding's certificate step reaches it on success stands under an
    // id its code reads as "from activation": it opens on how to sign and offers its button, which
    // (for a signing that is no document renewal) returns to the step.
    @Test
    fun theSigningExplainerReachedFromTheOnboardingOffersItsButton() {
        val screen = DSExplainerFragment()
        val navController = openOnMainGraph(screen, R.id.digitalSigningOnboardingNavigation, R.id.dsOnboardingFragment,
            R.id.action_DSOnboardingFragment_to_DSExplainerFragment)
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().containsAll(listOf(R.string.how_to_sign_first, R.string.button_label).map(screen::getString)))
        nodes.click(screen.getString(R.string.button_label))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dsOnboardingFragment, navController.currentDestination!!.id)
    }

    // The guide as activation reaches it (the notification set-up's action) stands under the id its
    // code reads as "from activation": it offers to activate, which opens home.
    @Test
    fun theGuideReachedFromActivationOffersToActivateAndOpensHome() {
        val screen = StepByStepGuideFragment()
        val navController = openOnMainGraph(screen, R.id.enableNotificationsFragment, R.id.actionEnableNotifications)
        composeNodes(screen.requireView()).click(screen.getString(R.string.activateButtonLabel))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    // The PIN screens' lock notice (DialogFactory.showGenericDeviceStatus, as the change-PIN content
    // calls it) opens the device status screen in the activity's navigation host; its GO_BACK returns.
    @Test
    fun thePinLockNoticeOpensTheDeviceStatusScreen() {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
            .also { it.setStartDestination(R.id.stepByStepGuideFragment) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        DialogFactory.showGenericDeviceStatus(host, GenericDeviceStatusFragmentArgs(buttonText = host.getString(R.string.deviceStatusButton),
            message = host.getString(R.string.deviceStatusTitle), subMessage = host.getString(R.string.deviceStatusDescription),
            imageResId = R.color.deviceStatusColor, buttonAction = "GO_BACK"), false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.genericDeviceStatus, navController.currentDestination!!.id)

        val shown = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val nodes = composeNodes(shown.requireView())
        assertTrue(nodes.texts().contains(host.getString(R.string.deviceStatusTitle)))
        nodes.click(host.getString(R.string.deviceStatusButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.stepByStepGuideFragment, navController.currentDestination!!.id)
    }
}
