package sg.zentanix.viewModel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import common.MyInfoApiService
import common.MyInfoStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.zentanix.db.SecureGeneralDB

@RunWith(RobolectricTestRunner::class)
class MyInfoTransactionHistoryFragmentViewModelTest {
    // The history's fetch, made by the app's view-model graph: offline it reports no network (-2)
    // and asks nothing; online it reports loading (1), then the call stops at the user's ids, which
    // the code reads from the secure store through a class named only in hidden form, and reports
    // the error (-1), so a later fetch is not blocked. Nothing reaches the MyInfo stand-in.
    @Test
    fun offlineItReportsNoNetworkOnlineItStopsAtTheHiddenStore() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // The request-assertion interceptor's database in Room's in-memory form (SQLCipher has no host build).
        val secureDb = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, secureDb)
        val standIn = MyInfoStandIn().start()
        System.setProperty(MyInfoApiService.SETTING_URL, standIn.baseUrl())
        val viewModel = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle()).getHiltViewModelMap()
            .getValue(MyInfoTransactionHistoryFragmentViewModel::class.java).get() as MyInfoTransactionHistoryFragmentViewModel
        val statuses = ArrayList<Int?>()
        viewModel.statusLiveData.observeForever { statuses.add(it.first) }

        viewModel.fetchTransactionHistory(true)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Int?>(-2), statuses)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        viewModel.fetchTransactionHistory(true)
        val end = System.currentTimeMillis() + 30_000
        while (statuses.last() != -1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf<Int?>(-2, 1, -1), statuses)
        assertTrue(standIn.callers.isEmpty())
        standIn.stop()
        System.clearProperty(MyInfoApiService.SETTING_URL)
    }
}
