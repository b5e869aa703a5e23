package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import o.NavHostActivity
import sg.zentanix.model.UenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChangePinFragmentTest {
    // Settings' change-PIN row, as the home graph's action opens it: the screen comes up injected
    // by the app's fragment graph (its click check) and, as it first composes, asks the app's
    // view-model graph for its view model, which resolves the user's preferences through a class
    // named only in hidden form, so it stops there, as the code does without it.
    @Test
    fun settingsOpensItAndItStopsAtTheHiddenPreferencesLookup() {
        // (a corporate profile's settings, whose header needs no hidden lookup)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.uenState.value = UenItem("T08LL0001A", "Example Trading Pte Ltd", null)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val navController = navHost.navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.home_navigation).also { it.setStartDestination(R.id.settingsFragment) },
            SettingsFragmentArgs(fromTutorial = false).toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val failure = runCatching {
            navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToChangePinFragment())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }.exceptionOrNull()

        assertEquals(R.id.changePinFragment, navController.currentDestination?.id)
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<ChangePinFragment>().single()
        assertNotNull(screen.inHumanClickDetectorUseCase)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any { it is ClassNotFoundException && it.message!!.startsWith("hidden class name") })
    }
}
