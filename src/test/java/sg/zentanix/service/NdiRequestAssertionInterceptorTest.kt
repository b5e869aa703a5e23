package sg.zentanix.service

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import auth.NdiAspStandIn
import auth.NdiSettings
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig

@RunWith(RobolectricTestRunner::class)
class NdiRequestAssertionInterceptorTest {
    // A call to the app's own server as the app's graph builds it (here the app reset's
    // deactivation) goes through the graph's request-assertion interceptor: it carries a token from
    // the token service as a DPoP-bound bearer, with its proof.
    @Test
    fun theAppsServerCallsCarryTheTokenAndItsProof() = runBlocking {
        val asp = NdiAspStandIn().start()
        val server = MockWebServer().apply { enqueue(MockResponse()); start() }
        val instance = SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = listOf(instance.get(null), System.getProperty(NdiSettings.SETTING_URL), System.getProperty("ndi.api.url"))
        try {
            System.setProperty(NdiSettings.SETTING_URL, asp.baseUrl())
            System.setProperty("ndi.api.url", server.url("/").toString())
            secureGeneralDbInMemory()
            val graph = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
            graph.deactivationApi.deactivate(RequestConfig("ndi_deactivation", "S1234567D", "uuid-1", "ffid-1"))
            val call = server.takeRequest()
            assertEquals("Bearer ${asp.issued.single()}", call.getHeader("Authorization"))
            assertNotNull(call.getHeader("DPoP"))
        } finally {
            instance.set(null, previous[0])
            for ((key, value) in listOf(NdiSettings.SETTING_URL to previous[1], "ndi.api.url" to previous[2]))
                if (value == null) System.clearProperty(key) else System.setProperty(key, value as String)
            asp.stop()
            server.shutdown()
        }
    }
}
