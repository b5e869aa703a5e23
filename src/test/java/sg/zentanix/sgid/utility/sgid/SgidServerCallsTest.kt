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
import auth.CoroutineClock
import auth.NdiAspStandIn
import auth.NdiSettings
import com.nimbusds.jose.jwk.JWK
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import androidx.room.Room
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgid.service.MyInfoRetrofitService
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService
import sg.zentanix.sgid.service.SgidStandInServer

@RunWith(RobolectricTestRunner::class)
class SgidServerCallsTest {
    private val server = SgidStandInServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    @After
    fun stop() {
        System.clearProperty(NdiSettings.SETTING_URL)
        server.close()
    }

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
    fun personDataComesWithATokenOfTheLoginSessionThatIsNotKept() = runBlocking {
        val asp = NdiAspStandIn().start()
        System.setProperty(NdiSettings.SETTING_URL, asp.baseUrl())
        val secureDb = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).allowMainThreadQueries().build()
        val interceptor = NdiRequestAssertionInterceptor(NdiSettings(), secureDb, CoroutineClock())
        val myInfo = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(ScalarsConverterFactory.create()).build().create<MyInfoRetrofitService>()
        val keys = SgidRegistrationUtil(app, retrofit.create<SgidRegistrationRetrofitService>()).startLogin { throw it }!!
        server.people["client-1"] = "person-jwe-1"
        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig("myinfo_profile_sgid", "request-1", "client-1",
            "https://rp/cb", suppliedSessionEncKey = JWK.parse(keys.jwk), mode = 1)

        val response = myInfo.getPerson(config, "client-1")

        assertEquals("person-jwe-1", response.body())
        assertEquals(1, asp.issued.size)
        // A token made for a login's own session key serves that call only: none is stored for reuse.
        Thread.sleep(100)
        assertEquals(0, secureDb.query("SELECT * FROM ReusableDPoPToken", null).use { it.count })
        assertEquals(404, myInfo.getPerson(config, "client-2").code())
        asp.stop()
    }
}
