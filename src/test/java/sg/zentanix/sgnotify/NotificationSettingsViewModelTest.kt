package sg.zentanix.sgnotify

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import common.AnalyticsFeature
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import o.AnalyticsTracker
import o.DispatcherProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import common.MoshiProvider
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.sgnotify.model.NotificationSettingsException
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import sg.zentanix.sgnotify.service.InboxStandIn
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel

// The notification settings view model's read: offline it fails at once with no network and logs
// nothing; online it first reads the id token through a class named only in hidden form, which is
// not available, so the read ends as the unexpected error 886-G008, logged to analytics, and
// nothing reaches the inbox stand-in.
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val inbox = InboxStandIn().start()
    private val events = ArrayList<String?>()
    private val analytics = AnalyticsTracker(object : AnalyticsFeature {
        override fun logEvent(name: String, bundle: Bundle?) { events.add("$name:${bundle?.getString("type")}") }
        override fun setUserId(s: String) {}
        override fun setScreenName(screenName: String) {}
        override fun recordError(e: Throwable) {}
    })
    private val network = MutableStateFlow(false)
    private val viewModel = NotificationSettingsFragmentViewModel(
        app, app.getSharedPreferences("test", 0), SavedStateHandle(), DispatcherProvider(), analytics,
        Retrofit.Builder().baseUrl(inbox.baseUrl()).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.getMoshi())).build()
            .create(NotificationSettingsRetrofitService::class.java),
        MutableStateFlow<AppState?>(null), network
    )

    @After
    fun stop() = inbox.stop()

    @Test
    fun settingsReadFailsOfflineAtOnceAndOnlineAtTheHiddenTokenLookup() {
        viewModel.getNotificationSettings("getNotificationSettings")
        shadowOf(Looper.getMainLooper()).idle()
        val offline = viewModel.notificationSettingsUiState as NotificationSettingsUiState.GetFailure
        assertTrue(offline.error is NoNetworkException)
        assertTrue(events.isEmpty())

        network.value = true
        viewModel.getNotificationSettings("getNotificationSettings")
        shadowOf(Looper.getMainLooper()).idle()
        val online = viewModel.notificationSettingsUiState as NotificationSettingsUiState.GetFailure
        assertEquals("886-G008", (online.error as NotificationSettingsException).code)
        assertEquals(listOf("sg_notify:get_notification_settings_error_886-G008"), events)
        assertTrue(inbox.authorizations.isEmpty())
    }
}
