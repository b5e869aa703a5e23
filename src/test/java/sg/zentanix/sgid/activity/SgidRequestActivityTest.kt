package sg.zentanix.sgid.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R as MdR
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import common.NavigationDispatcher
import common.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.fragment.NavCompCustomDialogFragment
import sg.zentanix.sgid.R
import sg.zentanix.sgid.SgidHost
import sg.zentanix.sgid.di.SgidFeatureImpl
import sg.zentanix.sgid.service.SgidStandInServer
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

@RunWith(RobolectricTestRunner::class)
class SgidRequestActivityTest {
    private val server = SgidStandInServer()

    /** The dashboard graph's screens, kept on the back stack without being shown. */
    @Navigator.Name("fragment")
    private class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Before
    fun setUp() = SgidHost.prepare(server)

    @After
    fun tearDown() = SgidHost.finish(server)

    // A consent link opens the request activity (as the app's deep-link dispatch starts it) on the
    // authorisation screen with the link; the screen takes the request into the flow's view model,
    // then reads its "myinfo" flag from the secure preferences, whose class is named only in hidden
    // form, so the screen stops there, as the code does without it.
    @Test
    fun aConsentLinkOpensTheRequestWhichStopsAtTheHiddenSecurePreferences() {
        val link = "https://link.id.gov.sg/oauth?request_id=r-42"
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        opener.intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        NavigationDispatcher.dispatch(NavController(opener), NavigationEvent.SgIdDeepLink(requestId = "r-42"))

        val controller = Robolectric.buildActivity(SgidRequestActivity::class.java, shadowOf(opener).nextStartedActivity)
        val error = assertThrows(Throwable::class.java) { controller.setup() }
        assertTrue(generateSequence(error) { it.cause }.any { cause ->
            cause is ClassNotFoundException && cause.stackTrace.any { it.className.endsWith("\$SecurePref") }
        })

        val activity = controller.get()
        assertEquals("Singpass", activity.binding.incToolbar.toolbar.title)
        assertEquals(R.id.SgidRequestAuthorisationFragment, SgidHost.navController(activity).currentDestination!!.id)
        val model = SgidHost.model(activity)
        assertEquals("r-42", model.requestId)
        assertTrue(model.openInMobile)
    }

    // Settings' reset (SgidFeatureImpl.gotoResetFragment on the dashboard's graph) opens the activity
    // on the reset screen; confirming clears the module's store and shows the success notice with its
    // tick, whose OK takes the user to the dashboard and closes the flow.
    @Test
    fun theResetFromSettingsClearsTheStoredLoginAndGoesHome() {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = NavController(opener).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(sg.zentanix.sp.R.navigation.main_nav_graph)
        }
        SgidFeatureImpl.create().gotoResetFragment(nav)
        val activity = Robolectric.buildActivity(SgidRequestActivity::class.java, shadowOf(opener).nextStartedActivity)
            .setup().get()
        assertEquals("Reset sgID", activity.binding.incToolbar.toolbar.title)
        SgidStorageUtil(SgidHost.app).store("updatedAt", "1765000000000")

        activity.findViewById<Button>(R.id.btnPositive)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(SgidFeatureImpl.create().isRegistered(SgidHost.app))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val notice = host.childFragmentManager.fragments.filterIsInstance<NavCompCustomDialogFragment>().single()
        val dialog = notice.requireDialog() as MaterialDialog
        assertEquals(View.VISIBLE, dialog.view.titleLayout.findViewById<ImageView>(MdR.id.md_icon_title)!!.visibility)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("sg.zentanix.activity.DashBoardActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    // A new request delivered to the open activity (here on its reset screen) is shown: the
    // authorisation screen opens on the new link, whose request the flow's view model takes.
    @Test
    fun aNewRequestDeliveredToTheOpenActivityIsShown() {
        val controller = Robolectric.buildActivity(SgidRequestActivity::class.java, SgidHost.resetIntent()).setup()
        runCatching {
            controller.newIntent(Intent().putExtra("requestUri", "https://link.id.gov.sg/oauth?request_id=r-43"))
            ShadowLooper.idleMainLooper()
        }

        val activity = controller.get()
        assertEquals(R.id.SgidRequestAuthorisationFragment, SgidHost.navController(activity).currentDestination!!.id)
        assertEquals("r-43", SgidHost.model(activity).requestId)
    }
}
