package sg.zentanix.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import common.AnalyticsFeature
import o.AnalyticsTracker
import o.NoticeDrawerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.core.model.NoticeBottomSheetDrawerType
import sg.zentanix.sp.R
import java.time.Duration

/** The notice drawer, as a screen's drawer request opens it over the app's graph. */
@RunWith(RobolectricTestRunner::class)
class NoticeBottomSheetDrawerFragmentTest {

    /** The graph's screens keep their back stack without being shown (the drawer is shown for real). */
    @Navigator.Name("fragment")
    private class Screens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            entries.forEach { state.push(it) }
        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
    }

    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    // An inbox message's drawer (NoticeDrawerHelper, as BaseFragment answers INBOX_MSG_DRAWER_TAG)
    // on main_nav_graph in the app's activity, injected by the app's fragment graph: it shows the
    // message; its button closes it and hands the choice and the message's tag back under the
    // drawer's result key.
    @Test
    fun anInboxMessageDrawerShowsAndHandsBackTheChoice() {
        resetComposeMainDispatcher()
        val host = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val navController = navHost.navController.apply {
            navigatorProvider.addNavigator(Screens(host, navHost.childFragmentManager))
            graph = navInflater.inflate(R.navigation.main_nav_graph)
        }
        val start = navController.currentDestination!!.id
        var result: Bundle? = null
        navHost.childFragmentManager.setFragmentResultListener("INBOX_DRAWER", host) { _, bundle -> result = bundle }

        val drawer = NoticeBottomSheetDrawerObject(
            drawerId = "m1", title = "New message", message = "Your document is ready", positiveText = "View",
            drawerType = NoticeBottomSheetDrawerType.InboxMessageDrawer("msg-1"), drawerResultTag = "INBOX_DRAWER",
        )
        NoticeDrawerHelper.showInboxMsgDrawer(NoticeBottomSheetDrawerFragmentArgs(drawer).toBundle(), host, navController)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<NoticeBottomSheetDrawerFragment>().single()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.stepUpAuthReqState, fragment.stepUpAuthReqStateFlow)
        assertTrue(composeNodes(fragment.requireView()).texts().containsAll(listOf("New message", "Your document is ready")))

        composeNodes(composeViews(fragment.requireDialog().window!!.decorView).last()).click("View")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, result!!.getBoolean("DRAWER_RESULT"))
        assertEquals("msg-1", result!!.getString("INBOX_MSG_DRAWER_RESULT"))
        assertEquals(start, navController.currentDestination!!.id)
    }

    // A message drawer over the activity's screen (NoticeDrawerHelper.showMessageDrawer): its
    // button logs the user's feedback under the user_feedback event, as the app's other feedback does.
    @Test
    fun aMessageDrawerLogsItsFeedbackAsUserFeedback() {
        resetComposeMainDispatcher()
        val host = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        navHost.navController.apply {
            navigatorProvider.addNavigator(Screens(host, navHost.childFragmentManager))
            graph = navInflater.inflate(R.navigation.main_nav_graph)
        }
        val drawer = NoticeBottomSheetDrawerObject(
            drawerId = "m2", title = "Notice", message = "We are updating", positiveText = "OK",
            drawerType = NoticeBottomSheetDrawerType.MessageDrawer, drawerResultTag = "MESSAGE_DRAWER",
        )
        NoticeDrawerHelper.showMessageDrawer(NoticeBottomSheetDrawerFragmentArgs(drawer).toBundle(), host)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<NoticeBottomSheetDrawerFragment>().single()
        val events = mutableListOf<String>()
        fragment.analytics = AnalyticsTracker(object : AnalyticsFeature {
            override fun logEvent(name: String, bundle: Bundle?) { events += "$name:${bundle?.getString("action")?.substringBefore('|')}" }
            override fun setUserId(s: String) {}
            override fun setScreenName(screenName: String) {}
            override fun recordError(e: Throwable) {}
        })

        composeNodes(composeViews(fragment.requireDialog().window!!.decorView).last()).click("OK")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("user_feedback:message_drawer_ok"), events)
    }
}
