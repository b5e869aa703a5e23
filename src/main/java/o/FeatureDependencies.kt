package o

import app.BaseActivity
import app.NdiApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * What the consent-request module's component takes from the app's graph (read through the
 * application): the app, its base HTTP client and request-assertion interceptor, analytics,
 * whether the device is online, and the fields of its activity's base.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FeatureDependencies {
    fun app(): NdiApplication

    @Named("BASE_OKHTTP_CLIENT")
    fun baseOkHttpClient(): OkHttpClient

    fun requestAssertionInterceptor(): NdiRequestAssertionInterceptor

    fun analytics(): AnalyticsTracker

    fun networkState(): StateFlow<Boolean>

    /** Fills the fields of the app's activity base (app.BaseActivity) that the module's activity stands on. */
    fun injectBaseActivity(activity: BaseActivity)
}
