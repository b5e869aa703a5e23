package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.sp.R
import sg.zentanix.viewModel.MyInfoTransactionHistoryFragmentViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyInfoTransactionHistoryFragmentTest {
    // The transaction list, opened in the app's navigation host and injected by the app's fragment
    // graph, is a protected screen reached first: it covers its list and asks for local
    // authentication, here with the device's biometric prompt (the test device has a sensor, the
    // user's biometric login is on).
    @Test
    fun theListIsCoveredAndAsksForAuthenticationFirst() {
        val screen = open()
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.unauthLayout)!!.visibility)
        assertTrue(screen.childFragmentManager.fragments.any { it.javaClass.name.startsWith("androidx.biometric.") })
    }

    // Once the user is authenticated, a next page that fails to load (the list pulled past its
    // end, the request failing) shows the load error and takes the loading-more footer away.
    @Test
    fun aNextPageThatFailsHidesTheLoadingMoreFooter() {
        val screen = open()
        screen.authenticatedState()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val viewModel = ViewModelProvider(screen)[MyInfoTransactionHistoryFragmentViewModel::class.java]
        val loadingMore = screen.requireView().findViewById<View>(R.id.loadingMore)!!
        viewModel.statusLiveData.value = 4 to null
        assertEquals(View.VISIBLE, loadingMore.visibility)
        viewModel.statusLiveData.value = -1 to null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, loadingMore.visibility)
    }

    private fun open(): MyInfoTransactionHistoryFragment {
        // The request-assertion interceptor's database (which the view model's MyInfo service
        // holds) in Room's in-memory form: SQLCipher has no host build.
        val secureDb = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java).build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, secureDb)
        biometricLogin(true)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoTransactionHistoryFragment) },
            null,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return navHost.childFragmentManager.fragments.single() as MyInfoTransactionHistoryFragment
    }
}
