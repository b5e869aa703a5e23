package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class DSVerifyingFragmentTest {
    init {
        // the screen's activity view model (the dashboard's) sits over the MyInfo cache, here Room's
        // in-memory form (SQLCipher does not load on the JVM)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // The signing screen's way to the verifying screen (its Directions' action on main_nav_graph's
    // digital_signing_navigation; the screen injected by the app's fragment graph, the signing graph's
    // view model shared): as it opens, the screen asks the view model for the signing's status, a
    // program held in hidden form whose encoded table is not in this tree, so it stops there, as the
    // code does without it, before any signing is started.
    @Test
    fun theVerifyingScreenStopsAtTheHiddenSignStatus() {
        val screen = DSVerifyingFragment()
        val failure = runCatching {
            openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.digital_signing_navigation,
                DSAuthenticationFragmentDirections.actionDSAuthenticationFragmentToDSVerifyingFragment().actionId)
        }.exceptionOrNull()
        val navController = NavHostFragment.findNavController(screen)
        assertEquals(R.id.dsVerifyingFragment, navController.currentDestination?.id)
        assertEquals(R.id.dsAuthenticationFragment, navController.previousBackStackEntry?.destination?.id)
        assertTrue(failure.toString(), failure is UninitializedPropertyAccessException && "keyTable" in failure.message.orEmpty())

        (screen.view as? ComposeView)?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
