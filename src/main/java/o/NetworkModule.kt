package o

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.OkHttpClient
import sg.zentanix.service.NdiRequestAssertionInterceptor

/**
 * What the feature modules' network providers take from the app's graph (read through the
 * application): the base HTTP client their Retrofit adapters start from, and the request-assertion
 * interceptor their authenticated calls go through.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkModule {
    @Named("BASE_OKHTTP_CLIENT")
    fun baseOkHttpClient(): OkHttpClient

    fun requestAssertionInterceptor(): NdiRequestAssertionInterceptor
}
