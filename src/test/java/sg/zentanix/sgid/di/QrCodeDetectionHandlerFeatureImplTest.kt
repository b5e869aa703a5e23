package sg.zentanix.sgid.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeDetectionHandlerFeatureImplTest {

    // The QR entry's rules, as the module's factory hands the handler out: the first scanned text
    // under the sgID link's /oauth path decides; with a request id it is a request (9), without
    // one the invalid-QR message comes back (-2); other texts are not sgID codes (-1).
    @Test
    fun onlyAnSgidLinkWithARequestIdIsARequest() {
        val handler = QrCodeDetectionHandlerFeatureImpl.create(ApplicationProvider.getApplicationContext<Application>())
        val link = "https://link.id.gov.sg/oauth?request_id=r-1"

        assertEquals(9 to link, handler.validateQrUrls(listOf("https://example.com/oauth?request_id=r-0", null, link)))
        val missing = handler.validateQrUrls(listOf("https://link.id.gov.sg/oauth/?request_id=", link))
        assertEquals(-2, missing.first)
        assertEquals("This QR code has no request in it. Ask the service for a new one and scan again.", missing.second)
        assertEquals(-1 to null, handler.validateQrUrls(listOf("https://link.id.gov.sg/other?request_id=r-1")))
    }
}
