/*
 * Builds three Retrofit instances, one each for the transaction, registration and MyInfo APIs, and
 * turns each into its service interface through Dagger. Each builder starts from the injected base
 * OkHttp client and adds whatever interceptor InterceptorProvider yields, if any. It then attaches
 * two converter factories in a fixed order and resolves the host through hostOf. The MyInfo client
 * also carries the request assertion interceptor at the network layer. None of the providers is
 * scoped, so every injection of a service builds a fresh client, Retrofit and proxy.
 */
package sg.zentanix.sgid.di.module

import java.util.Objects
import dagger.Module
import dagger.Provides
import javax.inject.Named
import o.InterceptorProvider
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory as DefaultConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory as BasicConverterFactory
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgid.service.MyInfoRetrofitService
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService
import sg.zentanix.sgid.service.SgidTransactionRetrofitService
import sg.zentanix.sgid.utility.sgid.NullOnEmptyConverterFactory

@Module
object SgidNetworkModule {
    private const val SGID_TRANSACTION_APIURL = "https://api.id.gov.sg"
    private const val SGID_REGISTRATION_APIURL = "https://register.id.gov.sg"

    /**
     * All three providers return the same Retrofit type, so these qualifiers are what let Dagger
     * match each Retrofit provider to the service provider that consumes it.
     */
    private const val SGID_TRANSACTION_REST_ADAPTER = "SGID_TRANSACTION_REST_ADAPTER"
    private const val SGID_REGISTRATION_REST_ADAPTER = "SGID_REGISTRATION_REST_ADAPTER"
    private const val SGID_MYINFO_REST_ADAPTER = "SGID_MYINFO_REST_ADAPTER"

    /** The setting that points the module's three hosts at one stand-in on this machine. */
    const val SETTING_URL = "sgid.api.url"

    /**
     * The property is read on every provider call, so it must be set before the graph first builds
     * a Retrofit. When set, it replaces all three hosts alike, and a value that is not a valid
     * HTTP URL makes baseUrl throw.
     */
    private fun hostOf(host: String): String = System.getProperty(SETTING_URL) ?: host

    @Provides
    @Named(SGID_TRANSACTION_REST_ADAPTER)
    fun transactionRetrofit(@Named("BASE_OKHTTP_CLIENT") baseClient: OkHttpClient): Retrofit {
        var client = baseClient
        // Rebuilds the client with the optional interceptor when one is available
        val extraInterceptor = InterceptorProvider.provide()
        if (extraInterceptor != null) {
            // newBuilder copies the base client's settings and shares its connection pool and
            // dispatcher, so the injected base client stays unchanged for its other users.
            val clientBuilder = client.newBuilder()
            clientBuilder.interceptors().add(extraInterceptor as Interceptor)
            client = clientBuilder.build()
        }
        val retrofitBuilder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory(Objects.requireNonNull(client as Call.Factory, "factory == null"))
        // Retrofit consults converter factories in the order they were added, so
        // NullOnEmptyConverterFactory gets the first chance at every body type and Moshi handles
        // only what it declines.
        retrofitBuilder.addConverterFactory(
            Objects.requireNonNull(NullOnEmptyConverterFactory() as Converter.Factory, "factory == null")
        )
        retrofitBuilder.addConverterFactory(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return retrofitBuilder.baseUrl(hostOf(SGID_TRANSACTION_APIURL)).build()
    }

    /**
     * Retrofit.create returns a proxy that turns the interface's annotated methods into HTTP calls
     * against the transaction host.
     */
    @Provides
    fun transactionService(@Named(SGID_TRANSACTION_REST_ADAPTER) retrofit: Retrofit): SgidTransactionRetrofitService =
        retrofit.create(SgidTransactionRetrofitService::class.java)

    @Provides
    @Named(SGID_REGISTRATION_REST_ADAPTER)
    fun registrationRetrofit(@Named("BASE_OKHTTP_CLIENT") baseClient: OkHttpClient): Retrofit {
        var client = baseClient
        // Rebuilds the client with the optional interceptor when one is available
        val extraInterceptor = InterceptorProvider.provide()
        if (extraInterceptor != null) {
            val clientBuilder = client.newBuilder()
            clientBuilder.interceptors().add(extraInterceptor as Interceptor)
            client = clientBuilder.build()
        }

        val retrofitBuilder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory(Objects.requireNonNull(client as Call.Factory, "factory == null"))
        // Scalars is placed first so String and primitive bodies travel as plain text rather than
        // being serialized as JSON by Moshi.
        retrofitBuilder.addConverterFactory(
            Objects.requireNonNull(BasicConverterFactory.create() as Converter.Factory, "factory == null")
        )
        retrofitBuilder.addConverterFactory(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return retrofitBuilder.baseUrl(hostOf(SGID_REGISTRATION_APIURL)).build()
    }

    @Provides
    fun registrationService(@Named(SGID_REGISTRATION_REST_ADAPTER) retrofit: Retrofit): SgidRegistrationRetrofitService =
        retrofit.create(SgidRegistrationRetrofitService::class.java)

    @Provides
    @Named(SGID_MYINFO_REST_ADAPTER)
    fun myInfoRetrofit(
        @Named("BASE_OKHTTP_CLIENT") baseClient: OkHttpClient,
        ndiRequestAssertInterceptor: NdiRequestAssertionInterceptor
    ): Retrofit {
        // Unlike the other two providers, this one always derives a new client, because the
        // assertion interceptor is added unconditionally.
        val clientBuilder = baseClient.newBuilder()
        // A network interceptor runs after all application interceptors, including the optional
        // one below, and sees each request actually sent, such as every redirect hop.
        clientBuilder.networkInterceptors().add(ndiRequestAssertInterceptor as Interceptor)
        // The optional interceptor is only added when one is available
        val extraInterceptor = InterceptorProvider.provide()
        if (extraInterceptor != null) {
            clientBuilder.interceptors().add(extraInterceptor as Interceptor)
        }

        val retrofitBuilder = Retrofit.Builder()
        val client = clientBuilder.build()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory(Objects.requireNonNull(client as Call.Factory, "factory == null"))
        // Here the base URL is set before the converters; the builder's result does not depend on
        // that order.
        val urlBuilder = retrofitBuilder.baseUrl(hostOf("https://api.myinfo.gov.sg/"))
        urlBuilder.addConverterFactory(
            Objects.requireNonNull(BasicConverterFactory.create() as Converter.Factory, "factory == null")
        )
        urlBuilder.addConverterFactory(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return urlBuilder.build()
    }

    /**
     * This service is the only one whose requests pass through the assertion interceptor.
     */
    @Provides
    fun myInfoService(@Named(SGID_MYINFO_REST_ADAPTER) retrofit: Retrofit): MyInfoRetrofitService =
        retrofit.create(MyInfoRetrofitService::class.java)
}
