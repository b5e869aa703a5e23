package sg.zentanix.activity

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R

/**
 * The deep-link dashboard, under the app: the app's activity graph injects it, its layout and
 * navigation host are set up, then its start stops where it asks a class named only in hidden
 * form whether the user is enrolled, as the code fails without it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDashBoardActivityTest {
    @Test
    fun isInjectedAndStopsAtTheHiddenEnrolmentCheck() {
        val controller = Robolectric.buildActivity(DeepLinkDashBoardActivity::class.java)
        val error = assertThrows(Throwable::class.java) { controller.create() }
        assertTrue(generateSequence(error) { it.cause }.any { it is ClassNotFoundException })

        val activity = controller.get()
        assertNotNull(activity.localAuthManager)
        assertNotNull(activity.analytics)
        assertNotNull(activity.findNavController())
        assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation))
    }
}
