package sg.zentanix.sgid.utility.sgid

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService
import sg.zentanix.sgid.service.SgidStandInServer
import sg.zentanix.sgid.service.SgidTransactionRetrofitService

@RunWith(RobolectricTestRunner::class)
class SgidServerCallsTest {
    private val server = SgidStandInServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    @After
    fun stop() = server.close()

    @Test
    fun loginStartsAndCompletesAgainstTheServer() = runBlocking {
        val util = SgidRegistrationUtil(app, retrofit.create<SgidRegistrationRetrofitService>())
        val keys = util.startLogin { throw it }!!

        val payload = util.completeLogin(keys.uuid, "person-jwe") { throw it }!!

        assertEquals("pid-" + keys.uuid, payload.pid)
        assertEquals(keys.jwk, payload.session_key)
        // A login the server never started is refused, and the refusal reaches onError.
        var error: Throwable? = null
        assertNull(util.completeLogin("unknown", "person-jwe") { error = it })
        assertTrue(error!!.message!!.contains("unknown login"))
    }

    @Test
    fun requestDetailsComeBackOrTheServersErrorReachesOnError() = runBlocking {
        val util = SgidTransactionUtil(app, retrofit.create<SgidTransactionRetrofitService>())
        val id = server.openRequest("client-1", "Test Service", listOf("openid", "myinfo.name"), "To sign you in", "pem")

        var read: RequestObject? = null
        util.getRequestDetails(id, { read = it }, { throw it })
        assertEquals(listOf("openid", "myinfo.name"), read!!.scopes)
        assertEquals("Test Service", read!!.client_name)

        var error: Throwable? = null
        util.getRequestDetails("missing", { throw AssertionError() }, { error = it })
        assertTrue(error!!.message!!.contains("no such request"))
    }
}
