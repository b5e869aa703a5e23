package sg.zentanix.viewModel

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.AnalyticsFeature
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import o.AnalyticsTracker
import o.DispatcherProvider
import o.GovWalletApi
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.GovWalletBalance
import sg.zentanix.model.GovWalletException
import sg.zentanix.model.GovWalletUiState
import sg.zentanix.service.NdiRequestAssertionInterceptor

@RunWith(RobolectricTestRunner::class)
class GovWalletViewModelTest {
    private fun await(viewModel: GovWalletViewModel, done: (GovWalletUiState) -> Boolean): GovWalletUiState {
        val end = System.currentTimeMillis() + 60_000
        while (!done(viewModel.getUiState()) && System.currentTimeMillis() < end) Thread.sleep(20)
        return viewModel.getUiState()
    }

    // The balance fetch: the kill switch shows maintenance; offline fails with no network (not
    // logged); online it needs the device credential from the hidden store, which is not to be
    // had here, so it fails as 885-B001, logged under "gov_wallet".
    @Test
    fun balanceFetchShowsMaintenanceOrFails() {
        val logged = mutableListOf<String?>()
        val analytics = AnalyticsTracker(object : AnalyticsFeature {
            override fun logEvent(name: String, bundle: Bundle?) { logged += bundle?.getString(name) }
            override fun setUserId(s: String) {}
            override fun setScreenName(screenName: String) {}
            override fun recordError(e: Throwable) {}
        })
        val api = GovWalletApi(object : GovWalletApi.Service {
            override suspend fun requestBalance(
                requestMode: NdiRequestAssertionInterceptor.RequestMode,
            ): retrofit2.Response<List<GovWalletBalance>> = throw AssertionError("no server call expected")
        })
        val appState = MutableStateFlow(AppState(killSwitchGovWallet = true))
        val network = MutableStateFlow(false)
        val viewModel = GovWalletViewModel(
            analytics, ApplicationProvider.getApplicationContext<NdiApplication>(), DispatcherProvider(), api,
            appState, network,
        )

        viewModel.fetchBalanceList()
        assertEquals(GovWalletUiState.Maintenance, await(viewModel) { it == GovWalletUiState.Maintenance })

        appState.value = AppState()
        viewModel.fetchBalanceList()
        val offline = await(viewModel) { it is GovWalletUiState.Failure }
        assertTrue((offline as GovWalletUiState.Failure).exception is NoNetworkException)
        assertEquals(emptyList<String?>(), logged)

        viewModel.resetToLoading()
        network.value = true
        viewModel.fetchBalanceList()
        val online = await(viewModel) { it is GovWalletUiState.Failure && logged.isNotEmpty() }
        assertEquals("885-B001", ((online as GovWalletUiState.Failure).exception as GovWalletException).code)
        assertEquals(listOf<String?>("Error code: 885-B001"), logged)
    }
}
