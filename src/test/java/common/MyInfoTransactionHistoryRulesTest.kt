package common

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.nimbusds.jose.JOSEException
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.core.model.MyInfoTransactionHistory

@RunWith(RobolectricTestRunner::class)
class MyInfoTransactionHistoryRulesTest {
    private fun transaction(time: Long, label: String) = MyInfoTransactionHistory(time, label, "Agency", emptyList())

    // The history comes a page at a time, each page after the last key of the one before; a
    // page's transactions are taken only once their signature checks with the profile key set
    // (read from its address into the app's cache), newest first, the first of each month under
    // the month's header. A page whose signature does not check is refused.
    @Test
    fun pagesAreVerifiedAndGroupedByMonth() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"))
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val standIn = MyInfoStandIn(pageSize = 2).start()
        System.setProperty(MyInfoApiService.SETTING_URL, standIn.baseUrl())
        standIn.addTransaction("S1234567A", "t1", transaction(1_698_800_000_000, "Loan application")) // 1 Nov 2023
        standIn.addTransaction("S1234567A", "t2", transaction(1_700_000_000_000, "Bank account")) // 15 Nov 2023
        standIn.addTransaction("S1234567A", "t3", transaction(1_701_500_000_000, "Insurance")) // 2 Dec 2023
        val service = MyInfoApiService((app.generatedComponent() as AppComponent).baseOkHttpClient)
        val jwks = sg.zentanix.model.NdiJwkSetCache(MyInfoApiService.profileJwksUrl(), null, app.getSharedPreferences("jwks", 0))

        val first = runBlocking { service.getTransactionHistory("ffid-1", "S1234567A", null) }
        val firstPage = first.getTransactions(jwks)
        assertEquals(listOf("Insurance", "Bank account"), firstPage.map { it.label })
        assertEquals(listOf("December 2023", "November 2023"), firstPage.map { it.header })
        assertEquals("15 Nov 2023, 6:13\u00a0AM", firstPage[1].displayTime)
        val second = runBlocking { service.getTransactionHistory("ffid-1", "S1234567A", first.lastEvaluatedKey) }
        assertEquals(listOf("Loan application"), second.getTransactions(jwks).map { it.label })
        assertNull(second.lastEvaluatedKey)

        // The second page's header and signature over the first page's transactions.
        val parts = second.signedTransactions.split('.')
        val tampered = MyInfoTransactionHistoryPage(parts[0] + "." + first.signedTransactions.split('.')[1] + "." + parts[2], null)
        assertThrows(JOSEException::class.java) { tampered.getTransactions(jwks) }
        standIn.stop()
        System.clearProperty(MyInfoApiService.SETTING_URL)
        TimeZone.setDefault(zone)
    }
}
