package sg.zentanix.model

import common.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentPutObjectJsonAdapterTest {
    @Test
    fun theFinancialConsentBodyIsWrittenAndReadByTheAppsMoshi() {
        // The Moshi that the MyInfo service's Retrofit converter uses finds the generated adapter.
        val adapter = MoshiProvider.getMoshi().adapter(ConsentPutObject::class.java)
        assertEquals("""{"consent":"N"}""", adapter.toJson(ConsentPutObject("N")))
        assertEquals("Y", adapter.fromJson("""{"consent":"Y","other":1}""")!!.getConsent())
    }
}
