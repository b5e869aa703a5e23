package o

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class NavHostActivityTest {
    @Test
    fun startsWithItsNavigationHost() {
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        val activity = controller.get()
        // injected by the app's graph through its base
        assertNotNull(activity.sharedPreferences)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) is NavHostFragment)
        // finished for good: the retained graph's lifecycle ends with its view model
        activity.finish()
        controller.pause().stop().destroy()
    }
}
