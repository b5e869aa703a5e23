package o

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import auth.NdiAspStandIn
import auth.NdiSettings
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.UenItem
import sg.zentanix.service.NdiRequestAssertionInterceptor.RequestMode.RequestConfig

@RunWith(RobolectricTestRunner::class)
class CdiProfileHelperTest {
    // The link screen's calls send their request's own id as the uuid (the server echoes it back),
    // the profile call the user's id; the server knows the user by each call's token, so after the
    // link the profile of the user's entity comes back (through the app's graph and its
    // request-assertion interceptor).
    @Test
    fun theProfileComesBackAfterTheLink() = runBlocking {
        val asp = NdiAspStandIn().start()
        val server = CdiStandIn().start()
        val instance = SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = listOf(instance.get(null), System.getProperty(NdiSettings.SETTING_URL), System.getProperty("ndi.api.url"))
        try {
            System.setProperty(NdiSettings.SETTING_URL, asp.baseUrl())
            System.setProperty("ndi.api.url", server.baseUrl())
            secureGeneralDbInMemory()
            server.entities["S1234567D"] = listOf(UenItem("T08LL0001A", "Tan Pte Ltd", null))
            server.profiles["T08LL0001A"] = JSONObject().put("cardItemType", 1).put("cardId", 7)
            val app = ApplicationProvider.getApplicationContext<NdiApplication>()
            val repository = (app.generatedComponent() as AppComponent).cdiRepository
            val link = RequestConfig("cdi_link", "S1234567D", "request-1", "ffid-1")
            assertEquals("request-1", repository.fetchLinkStatus(link, "request-1").body()!!.result.uuid)
            assertEquals(200, repository.createLink(link, "request-1").code())

            val ids = app.getSharedPreferences("ids", 0).apply {
                edit().putString("user_id", "S1234567D").putString("NDI_FFID", "ffid-1").commit()
            }
            var result: Pair<CPLoadingState, Any?>? = null
            CdiProfileHelper.fetchProfile("T08LL0001A", app, repository, ids) { result = it }
            assertEquals(CPLoadingState.LOAD_SUCCESS, result?.first)
        } finally {
            instance.set(null, previous[0])
            for ((key, value) in listOf(NdiSettings.SETTING_URL to previous[1], "ndi.api.url" to previous[2]))
                if (value == null) System.clearProperty(key) else System.setProperty(key, value as String)
            asp.stop()
            server.stop()
        }
    }
}
