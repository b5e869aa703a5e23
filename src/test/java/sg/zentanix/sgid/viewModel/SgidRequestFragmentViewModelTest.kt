package sg.zentanix.sgid.viewModel

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.NdiApplication
import auth.CoroutineClock
import auth.NdiSettings
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.service.NdiRequestAssertionInterceptor
import dagger.hilt.android.EntryPointAccessors
import o.FeatureDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sgid.FakeAndroidKeyStore
import sg.zentanix.sgid.di.module.SgidNetworkModule
import sg.zentanix.sgid.service.SgidStandInServer

@RunWith(RobolectricTestRunner::class)
class SgidRequestFragmentViewModelTest {
    private val server = SgidStandInServer()
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    @Before
    fun pointAtTheStandIn() {
        FakeAndroidKeyStore.install()
        System.setProperty(SgidNetworkModule.SETTING_URL, server.baseUrl)
    }

    @After
    fun stop() {
        System.clearProperty(SgidNetworkModule.SETTING_URL)
        server.close()
    }

    /**
     * The view model as the module's factory makes it from the app graph's dependencies (the
     * interceptor's secure database in Room's in-memory form: SQLCipher's native library does not
     * load on the JVM).
     */
    private fun viewModel(): SgidRequestFragmentViewModel {
        val deps = EntryPointAccessors.fromApplication(app, FeatureDependencies::class.java)
        val secureDb = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).allowMainThreadQueries().build()
        val interceptor = NdiRequestAssertionInterceptor(NdiSettings(), secureDb, CoroutineClock())
        return SgidRequestFragmentViewModel_Factory.create(
            { deps.app() },
            { SgidNetworkModule.myInfoService(SgidNetworkModule.myInfoRetrofit(deps.baseOkHttpClient(), interceptor)) },
            { SgidNetworkModule.transactionService(SgidNetworkModule.transactionRetrofit(deps.baseOkHttpClient())) },
            { SgidNetworkModule.registrationService(SgidNetworkModule.registrationRetrofit(deps.baseOkHttpClient())) },
            { deps.analytics() },
            { deps.networkState() },
        ).get()
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun openedFor(requestId: String) = viewModel().apply {
        requestUri = Uri.parse("https://link.id.gov.sg/oauth?request_id=$requestId")
        openInMobile = true
        getRequestObject()
        awaitUntil { _sgidRequestObject.value != null || _sgidErrorsState.value != null }
    }

    // Nothing reaches the party: a request it never opened and a send with no sgID login
    // on this phone each end in their error. (An approved send and a fresh login: SgidConsentScreensTest.)
    @Test
    fun aDeclinedOrFailedRequestSendsNothing() {
        val id = server.openRequest("client-1", "Test Service", listOf("openid", "myinfo.name"), "To sign you in")
        val model = openedFor(id)
        assertTrue(server.submissions.isEmpty())

        assertEquals("SGID_FETCH_QR_INFO_FAILED", openedFor("unknown")._sgidErrorsState.value!!.first)

        model.sendRequestedData()
        awaitUntil { model._sgidErrorsState.value != null }
        assertEquals("SGID_REQUEST_APPROVED_FAILED", model._sgidErrorsState.value!!.first)
        assertTrue(server.submissions.isEmpty())
    }
}
