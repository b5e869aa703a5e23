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
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        // injected by the app's graph through its base
        assertNotNull(activity.sharedPreferences)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) is NavHostFragment)
    }
}
