package sg.zentanix.fragment

import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import o.LocalAuthManager.AuthDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.EserviceItem
import sg.zentanix.sp.R
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel
import java.time.Duration

/** The e-service screens, each opened on the app's main_nav_graph as the app reaches it. */
@RunWith(RobolectricTestRunner::class)
class EServiceScreensTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    // The shortcut flow's loading screens turn without end; with the device's animations off (its
    // "remove animations" setting) they stop after their first frame, so the clock's moves end.
    @Before
    fun setUp() {
        animationsOff()
        // The launcher's dashboard state reads the MyInfo cache: Room's in-memory form (no host SQLCipher).
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build())
    }

    // An e-service's shortcut flow, entered through its graph: with no browser on the phone it first
    // offers one; back from there it asks for the user's authentication, which on a phone without
    // biometrics first asks the biometric key helper, named only in hidden form, so it stops there.
    @Test
    fun theShortcutFlowOffersABrowserThenStopsAtTheHiddenBiometricHelper() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val screen = EServiceShortcutsFragment()
        val item = EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example/login")
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.eServiceShortcutsNavGraph,
            args = EServiceShortcutsFragmentArgs(item).toBundle())
        assertEquals(R.id.noBrowserFragment, navController.currentDestination!!.id)
        assertEquals(NoBrowserFragmentArgs(1, true), NoBrowserFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!))

        navController.popBackStack()
        val failure = runCatching {
            screen.parentFragmentManager.setFragmentResult("BROWSER_CHECK", Bundle())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }.exceptionOrNull()
        assertTrue("$failure", failure is IllegalStateException && "hidden" in failure.message!!)
        assertEquals(AuthDetail.NOT_AUTHENTICATED, ViewModelProvider(screen)[EServiceShortcutsFragmentViewModel::class.java].currentAuthDetail())
    }

    // With biometrics on the phone the flow asks the biometric prompt instead: a recognised finger
    // without the biometric key (no crypto object) asks the PIN, and records no pass.
    @Test
    fun aRecognisedFingerWithoutTheKeyAsksThePinAndRecordsNoPass() {
        val screen = EServiceShortcutsFragment()
        val item = EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example/login")
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.eServiceShortcutsNavGraph,
            args = EServiceShortcutsFragmentArgs(item).toBundle())
        navController.popBackStack()
        screen.parentFragmentManager.setFragmentResult("BROWSER_CHECK", Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.pinVerifyFragment, navController.currentDestination!!.id)
        assertFalse(screen.localAuthManager.isAuthenticated())
    }

    // The favourites' search, in eservice_nav_graph (the e-service view model scoped to it): it
    // lists the stored e-services, and a tap opens that e-service's shortcut flow.
    @Test
    fun theFavouritesSearchListsTheServicesAndATapOpensOne() {
        val eServices = (app.generatedComponent() as AppComponent).generalDb.eServiceDao()
        runBlocking { eServices.insertAll(listOf(EserviceItem("Parks", "parks", kickOffUrl = "https://parks.example"))) }
        try {
            val screen = EServiceSearchFavouritesFragment()
            val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.eservice_nav_graph, R.id.eServiceSearchFavouritesFragment)
            val end = System.currentTimeMillis() + 30_000
            // The list arrives after the first layout: the compose view is laid out again, as a
            // device's next frame would (Robolectric's legacy graphics runs no draw pass).
            while (System.currentTimeMillis() < end && "Parks" !in composeNodes(screen.requireView()).texts()) {
                (screen.requireView() as ViewGroup).getChildAt(0).requestLayout()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            composeNodes(screen.requireView()).click("Parks")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(R.id.eServiceShortcutsFragment, navController.currentDestination!!.id)
            assertEquals("parks", EServiceShortcutsFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).eServiceItem.eServiceId)
        } finally {
            runBlocking { eServices.deleteAllExcept(emptyList()) }
        }
    }
}
