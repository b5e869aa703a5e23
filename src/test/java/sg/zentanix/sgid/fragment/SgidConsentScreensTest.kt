package sg.zentanix.sgid.fragment

import android.net.Uri
import android.widget.Button
import app.AppComponent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.fragment.NavCompCustomDialogFragment
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R
import sg.zentanix.sgid.SgidHost
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.service.SgidStandInServer
import sg.zentanix.sgid.utility.sgid.SgidRegistrationUtil

@RunWith(RobolectricTestRunner::class)
class SgidConsentScreensTest {
    private val server = SgidStandInServer()

    @Before
    fun setUp() = SgidHost.prepare(server)

    @After
    fun tearDown() = SgidHost.finish(server)

    /** The flow's activity with a party's request read into its view model (the authorisation screen's part). */
    private fun hostWithRequest(): Pair<SgidRequestActivity, String> {
        val id = server.openRequest("client-1", "Test Service", listOf("openid", "myinfo.name"), "To sign you in")
        val activity = Robolectric.buildActivity(SgidRequestActivity::class.java, SgidHost.resetIntent()).setup().get()
        val model = SgidHost.model(activity).apply {
            requestUri = Uri.parse("https://link.id.gov.sg/oauth?request_id=$id")
            getRequestObject()
        }
        SgidHost.awaitUntil { model._sgidRequestObject.value != null }
        return activity to id
    }

    /** The sending screen, online and past the authorisation's check, with no sgID login stored: it ends on its error dialog. */
    private fun sendingScreenWithoutLogin(): SgidRequestActivity {
        val (activity, _) = hostWithRequest()
        val nav = SgidHost.navController(activity)
        (SgidHost.app.generatedComponent() as AppComponent).networkState.value = true
        SgidHost.model(activity)._sgidPinCheckedState.value = true
        nav.navigate(R.id.sgidRequestSendingFragment)
        SgidHost.awaitUntil { nav.currentDestination!!.id == R.id.sgid_navCompCustomDialogFragment }
        return activity
    }

    /** An sgID login completed now, kept on the phone as the sending screen reads it. */
    private fun storeLogin(activity: SgidRequestActivity) = runBlocking {
        val model = SgidHost.model(activity)
        val registration = SgidRegistrationUtil(SgidHost.app, model.sgidRegistrationRetrofitService)
        val keys = registration.startLogin { throw it }!!
        model.handleSignedPayload(registration.completeLogin(keys.uuid, """{"name":"Tan Ah Kow"}""") { throw it }!!)
    }

    // With an sgID login kept on the phone from this month, the terms shown on a first request are
    // agreed, the sending screen sends the requested data at once (the stand-in keeps the party's
    // consent) and the success screen's button leaves the flow.
    @Test
    fun agreedTermsSendTheStoredDataAndTheSuccessScreenCloses() {
        val (activity, id) = hostWithRequest()
        val model = SgidHost.model(activity)
        storeLogin(activity)
        val nav = SgidHost.navController(activity)
        nav.navigate(R.id.SgidTermsAndConditionsFragment)
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.btnPositive)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(model.sgidStorageUtil.getStoredValue("agreedAt").isNotBlank())

        SgidHost.awaitUntil { nav.currentDestination!!.id == R.id.SgidRequestSuccessFragment }
        assertEquals(setOf("myinfo.name"), server.consents.getValue(id).keys)
        activity.findViewById<Button>(R.id.btnSgidRequestAuthorisationSuccess)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    // A request opened on this phone whose terms were agreed before skips the terms; once sent, the
    // success screen opens the party's redirect after two seconds and closes the app's activities.
    @Test
    fun anAgreedRequestOnThisPhoneSkipsTheTermsAndRedirectsToTheParty() {
        val (activity, _) = hostWithRequest()
        val model = SgidHost.model(activity).apply { openInMobile = true }
        storeLogin(activity)
        model.sgidStorageUtil.store("agreedAt", "1765000000000")
        val nav = SgidHost.navController(activity)
        nav.navigate(R.id.SgidTermsAndConditionsFragment)
        SgidHost.awaitUntil { nav.currentDestination!!.id == R.id.SgidRequestSuccessFragment }
        assertFalse(activity.isFinishing)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("sgid://client-1/done", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    // With no sgID login on the phone, the sending screen (online, the authorisation's check passed)
    // signs in first; the person call needs the user's uuid, held only in hidden form, so the screen
    // shows the error dialog and sends nothing.
    @Test
    fun withoutAStoredLoginTheSendingScreenShowsTheLoginError() {
        val activity = sendingScreenWithoutLogin()
        val nav = SgidHost.navController(activity)
        assertEquals("FETCH_MYINFO_LOAD_FAIL", SgidHost.model(activity).sgidErrorsState.value!!.first)
        assertEquals("Sending your details", activity.binding.incToolbar.toolbar.title)
        // The dialog can't be cancelled and its Okay retries, so it offers Cancel besides.
        @Suppress("DEPRECATION")
        val dialog = nav.currentBackStackEntry!!.arguments!!.get("arguments") as NavComponentCustomDialogFragmentArguments.GenericDialog
        assertEquals(activity.getString(R.string.button_txt_sgid_cancel), dialog.negativeText)
        assertTrue(server.submissions.isEmpty())
    }

    // On that error dialog, which can't be cancelled and whose Okay retries, Cancel closes the flow
    // rather than leaving the user on the sending screen with no fetch running.
    @Test
    fun cancelOnTheSendingScreensErrorDialogClosesTheFlow() {
        val activity = sendingScreenWithoutLogin()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NavCompCustomDialogFragment>().single()
        (dialog.requireDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertTrue(server.submissions.isEmpty())
    }

    // The not-available screen (where the authorisation screen sends a user with no MyInfo
    // registration, by its graph's action): its button closes the flow.
    @Test
    fun theNotAvailableScreensButtonClosesTheFlow() {
        val activity = Robolectric.buildActivity(SgidRequestActivity::class.java, SgidHost.resetIntent()).setup().get()
        SgidHost.navController(activity).navigate(R.id.sgidNotAvailableFragment)
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.btnSgidNotAvailable)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
