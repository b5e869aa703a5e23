package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import o.NavHostActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.MyInfoTransactionHistory
import sg.zentanix.core.model.MyInfoTransactionHistoryDetails
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyInfoTransactionHistoryDetailsFragmentTest {
    // Reached from the transaction list (same protected feature) while the app's pass holds, the
    // details screen, injected by the app's fragment graph, shows the record and its attributes.
    @Test
    fun showsTheRecordReachedWithinTheFeature() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        (app.generatedComponent() as AppComponent).localAuthManager.updateLastAuthTime()
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        val record = MyInfoTransactionHistory(
            1_700_000_000_000, "Bank account opened", "Example Bank",
            listOf(MyInfoTransactionHistoryDetails("Personal", listOf("Name", "Date of birth"))), displayTime = "14 Nov 2023, 10:13 PM",
        )
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoTransactionHistoryDetailsFragment) },
            MyInfoTransactionHistoryDetailsFragmentArgs(record).let { android.os.Bundle().apply { putParcelable("transactionRecord", it.transactionRecord) } },
        )
        // What the list screen's entry marks when it opens its details (same feature group).
        navController.currentBackStackEntry!!.savedStateHandle["isPreviousSameProtectedFeatureGroup"] = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val texts = composeNodes(host.window.decorView).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("14 Nov 2023, 10:13 PM", "Bank account opened", "Example Bank", "Name", "Date of birth")))
    }
}
