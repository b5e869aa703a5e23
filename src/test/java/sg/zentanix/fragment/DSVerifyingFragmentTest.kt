package sg.zentanix.fragment

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.theme.SpmCdiTheme
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DigitalSignState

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
        assertEquals(R.id.digital_signing_verifying, navController.currentDestination?.id)
        assertEquals(R.id.dsAuthenticationFragment, navController.previousBackStackEntry?.destination?.id)
        assertTrue(failure.toString(), failure is UninitializedPropertyAccessException && "keyTable" in failure.message.orEmpty())

        (screen.view as? ComposeView)?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The screen's end state for a signing the server does not find (404): the failure drawer with
    // the signing's error code, whose button is the way out (to the dashboard, in the screen).
    @Test
    fun aSigningNotFoundEndsInTheFailureDrawerWithItsCode() {
        animationsOff()
        resetComposeMainDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = MutableTransitionState(false)
        var leaving = 0
        activity.setContent {
            SpmCdiTheme(darkTheme = false) {
                DocSigningEndStateScreen(DigitalSignState.DIGITAL_SIGN_FAILED_404, "822-B404", System.currentTimeMillis(),
                    DebouncedClickCallback(), shown) { leaving++ }
            }
        }
        val end = System.currentTimeMillis() + 60_000
        while (!shown.currentState && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        val root = activity.window.decorView
        val texts = shownTexts(root)
        assertTrue(texts.toString(), "Signing unsuccessful" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Your document could not be signed") && it.endsWith("Error code: 822-B404") })
        composeNodes(root).click(activity.getString(R.string.ds_sign_button_text))
        assertEquals(1, leaving)
    }
}
