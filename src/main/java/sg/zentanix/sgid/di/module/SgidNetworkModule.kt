package sg.zentanix.sgid.di.module

import java.util.Objects
import o.BasicConverterFactory
import o.Call
import o.Converter
import o.DefaultConverterFactory
import o.Interceptor
import o.InterceptorProvider
import o.Named
import o.OkHttpClient
import o.Provides
import o.Retrofit
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgid.service.MyInfoRetrofitService
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService
import sg.zentanix.sgid.service.SgidTransactionRetrofitService
import sg.zentanix.sgid.utility.sgid.NullOnEmptyConverterFactory

/**
 * Builds one Retrofit instance per backend. Each one starts from the shared base client and is
 * told apart from the others by a name qualifier.
 */
object SgidNetworkModule {
    private const val SGID_TRANSACTION_APIURL = "https://api.id.gov.sg"
    private const val SGID_REGISTRATION_APIURL = "https://register.id.gov.sg"

    /**
     * A service provider must ask for the same qualifier as the Retrofit instance it needs.
     * Otherwise it gets an instance with the wrong base URL or the wrong converters.
     */
    private const val SGID_TRANSACTION_REST_ADAPTER = "SGID_TRANSACTION_REST_ADAPTER"
    private const val SGID_REGISTRATION_REST_ADAPTER = "SGID_REGISTRATION_REST_ADAPTER"
    private const val SGID_MYINFO_REST_ADAPTER = "SGID_MYINFO_REST_ADAPTER"

    @Provides
    @Named(SGID_TRANSACTION_REST_ADAPTER)
    fun transactionRetrofit(@Named("BASE_OKHTTP_CLIENT") baseClient: OkHttpClient): Retrofit {
        var client = baseClient
        // Rebuilds the client with the optional interceptor when one is available
        val extraInterceptor = InterceptorProvider.provide()
        if (extraInterceptor != null) {
            val clientBuilder = OkHttpClient.Builder(client)
            clientBuilder.interceptors.add(extraInterceptor as Interceptor)
            client = OkHttpClient(clientBuilder)
        }
        val retrofitBuilder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory = Objects.requireNonNull(client as Call.Factory, "factory == null")
        // Converter factories are tried in the order they are added. This one must stay ahead of
        // the default factory, or the default factory would handle every body.
        retrofitBuilder.converterFactories.add(
            Objects.requireNonNull(NullOnEmptyConverterFactory() as Converter.Factory, "factory == null")
        )
        retrofitBuilder.converterFactories.add(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return retrofitBuilder.baseUrl(SGID_TRANSACTION_APIURL).build()
    }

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
            val clientBuilder = OkHttpClient.Builder(client)
            clientBuilder.interceptors.add(extraInterceptor as Interceptor)
            client = OkHttpClient(clientBuilder)
        }

        val retrofitBuilder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory = Objects.requireNonNull(client as Call.Factory, "factory == null")
        // Registration and MyInfo put BasicConverterFactory first instead of
        // NullOnEmptyConverterFactory. That is the only converter difference from the transaction
        // setup.
        retrofitBuilder.converterFactories.add(
            Objects.requireNonNull(BasicConverterFactory() as Converter.Factory, "factory == null")
        )
        retrofitBuilder.converterFactories.add(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return retrofitBuilder.baseUrl(SGID_REGISTRATION_APIURL).build()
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
        val clientBuilder = OkHttpClient.Builder(baseClient)
        // The assertion interceptor is added as a network interceptor, so it runs after every
        // application interceptor. That includes the optional one added below.
        clientBuilder.networkInterceptors.add(ndiRequestAssertInterceptor as Interceptor)
        // The optional interceptor is only added when one is available
        val extraInterceptor = InterceptorProvider.provide()
        if (extraInterceptor != null) {
            // This is an application interceptor, so it runs before the assertion interceptor sees
            // the request.
            clientBuilder.interceptors.add(extraInterceptor as Interceptor)
        }

        val retrofitBuilder = Retrofit.Builder()
        val client = OkHttpClient(clientBuilder)
        Objects.requireNonNull(client, "client == null")
        retrofitBuilder.callFactory = Objects.requireNonNull(client as Call.Factory, "factory == null")
        // Unlike the other two base URLs, this one ends with a slash.
        val urlBuilder = retrofitBuilder.baseUrl("https://api.myinfo.gov.sg/")
        urlBuilder.converterFactories.add(
            Objects.requireNonNull(BasicConverterFactory() as Converter.Factory, "factory == null")
        )
        urlBuilder.converterFactories.add(
            Objects.requireNonNull(DefaultConverterFactory.create() as Converter.Factory, "factory == null")
        )
        return urlBuilder.build()
    }

    @Provides
    fun myInfoService(@Named(SGID_MYINFO_REST_ADAPTER) retrofit: Retrofit): MyInfoRetrofitService =
        retrofit.create(MyInfoRetrofitService::class.java)
}
