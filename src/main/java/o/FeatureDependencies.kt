package o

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
 * application): the app, its base HTTP client and request-assertion interceptor, analytics and
 * whether the device is online.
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
}
