/*
 * Builds two Retrofit adapters on the shared base OkHttp client and creates three service
 * interfaces from them for Dagger. The inbox adapter always adds the request assertion
 * interceptor, while the silent push adapter adds only the debug logger. Each adapter takes its
 * base URL from a system property and, when that is unset, from a char array decoded by
 * decryptString with a fixed four-char key.
 */
package sg.zentanix.sgnotify.di.module

import android.os.Process
import android.view.ViewConfiguration
import common.MoshiProvider
import dagger.Module
import dagger.Provides
import java.util.Objects
import javax.inject.Named
import kotlin.math.sign
import o.`ImmutableMultiset$Builder`
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.BuildConfig
import sg.zentanix.sgnotify.service.NotificationSettingsRetrofitService
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.service.SilentPushReplyService

@Module
object InboxNetworkModule {
    /**
     * These four key chars are passed together, in this order, for every pair decoded in
     * decryptString.
     */
    private const val CIPHER_KEY_1: Char = '\ud8b7'
    private const val CIPHER_KEY_2: Char = '\u84ff'
    private const val CIPHER_KEY_3: Char = '\uc8ca'
    private const val CIPHER_KEY_4: Char = '\u190c'

    /** The base address of the inbox servers: the setting, when one is set (the stand-in's). */
    const val SETTING_URL = "sgnotify.inbox.url"

    @Provides
    @Named("INBOX_REST_ADAPTER")
    fun provideInboxRestAdapter(
        @Named("BASE_OKHTTP_CLIENT")
        httpClient: OkHttpClient,
        basicAuthRequestAssertionInterceptor: NdiRequestAssertionInterceptor,
    ): Retrofit {
        val logger = networkLogger()
        // newBuilder shares the base client's connection pool and dispatcher, so this client
        // differs only in its interceptor list.
        return httpClient.newBuilder().apply {
            // Application interceptors run in the order they are added, so the logger sees each
            // request after the assertion interceptor has handled it.
            interceptors().add(basicAuthRequestAssertionInterceptor)
            if (logger != null)
                interceptors().add(logger)
        }.let { builder -> builder.build() }.let { manager ->
            val encrypted = charArrayOf(
                '\u962f', '\u734f', '\ue335', '\ua28d', '\u4967', '\u46af', '\ua3d3', '\u2e84', '\ua621', '\u8766',
                '\ua588', '\u7d5f', '\uefdb', '\u6529', '\u20f0', '\u8577', '\u34d3', '\u8f5c', '\u6e43', '\u3471',
                '\u15e4', '\u1aa0', '\ucd34', '\uaa38', '\ufb12', '\ufab8', '\uc8f5', '\u5db0'
            )
            // A set system property wins over the decoded address. The decode length is 28 plus
            // the PID shifted right by 22, which is 0 for any PID below 2^22, so the whole array
            // is decoded.
            Retrofit.Builder().apply {
                Objects.requireNonNull(manager, "client == null")
                Objects.requireNonNull(manager, "factory == null")
                client(manager)
            }.baseUrl(System.getProperty(SETTING_URL) ?: decryptString(encrypted, 28 + (Process.myPid() shr 22)).intern()).apply {
                // Retrofit tries converter factories in the order they are added, so the scalars
                // factory claims String and primitive bodies before Moshi.
                addConverterFactory(Objects.requireNonNull(ScalarsConverterFactory.create(), "factory == null"))
                addConverterFactory(Objects.requireNonNull(MoshiConverterFactory.create(MoshiProvider.getMoshi()), "factory == null"))
            }.build()
        }
    }

    @Provides
    @Named("SILENT_PUSH_REST_ADAPTER")
    fun provideSilentPushRestAdapter(
        @Named("BASE_OKHTTP_CLIENT")
        httpClient: OkHttpClient
    ): Retrofit {
        val logger = networkLogger()
        // Without a logger, the base client is used as is, with no assertion interceptor.
        val manager = logger?.let {
            httpClient.newBuilder().apply {
                interceptors().add(it)
            }.build()
        } ?: httpClient
        val encrypted = charArrayOf(
            '\u962f', '\u734f', '\ue335', '\ua28d', '\u4967', '\u46af', '\ua3d3', '\u2e84', '\ua621', '\u8766',
            '\ua588', '\u7d5f', '\uefdb', '\u6529', '\u20f0', '\u8577', '\u34d3', '\u8f5c', '\u6e43', '\u3471',
            '\u15e4', '\u1aa0', '\ucd34', '\uaa38', '\ufb12', '\ufab8', '\uc8f5', '\u5db0'
        )
        // A positive zoom-controls timeout has sign 1, so the decode length is 29 − 1 = 28, the
        // whole array.
        return Retrofit.Builder().apply {
            Objects.requireNonNull(manager, "client == null")
            Objects.requireNonNull(manager, "factory == null")
            client(manager)
        }.baseUrl(System.getProperty(SETTING_URL) ?: decryptString(encrypted, 29 - ViewConfiguration.getZoomControlsTimeout().sign).intern()).apply {
            addConverterFactory(Objects.requireNonNull(ScalarsConverterFactory.create(), "factory == null"))
            addConverterFactory(Objects.requireNonNull(MoshiConverterFactory.create(MoshiProvider.getMoshi()), "factory == null"))
        }.build()
    }

    @Provides
    fun provideSilentPushService(
        @Named("SILENT_PUSH_REST_ADAPTER")
        poly: Retrofit
    ): SilentPushReplyService = poly.create(SilentPushReplyService::class.java)

    /**
     * The created proxy resolves each call's relative path against the inbox base URL.
     */
    @Provides
    fun provideInboxRetrofitService(
        @Named("INBOX_REST_ADAPTER")
        poly: Retrofit
    ): InboxRetrofitService = poly.create(InboxRetrofitService::class.java)

    /** The notification settings' calls go to the inbox servers, through the same adapter. */
    @Provides
    fun provideNotificationSettingsRetroFitApiService(
        @Named("INBOX_REST_ADAPTER")
        poly: Retrofit
    ): NotificationSettingsRetrofitService = poly.create(NotificationSettingsRetrofitService::class.java)

    /** The HTTP logger of debug builds; a release build logs nothing. */
    private fun networkLogger(): Interceptor? =
        if (BuildConfig.DEBUG) HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY) else null

    // Decrypts the chars two at a time with the fixed key and keeps the first `length` of them.
    private fun decryptString(encrypted: CharArray, length: Int): String {
        val decrypted = CharArray(encrypted.size)
        val block = CharArray(2)
        var index = 0
        // The loop steps two chars at a time, so an odd-sized array would read index + 1 past its
        // end.
        while (index < encrypted.size) {
            block[0] = encrypted[index]
            block[1] = encrypted[index + 1]
            // After this call, the pair is read back from block.
            `ImmutableMultiset$Builder`.cancelAll(block, CIPHER_KEY_1, CIPHER_KEY_2, CIPHER_KEY_3, CIPHER_KEY_4)
            decrypted[index] = block[0]
            decrypted[index + 1] = block[1]
            index += 2
        }
        // The length argument must not exceed the array size, or the String constructor throws.
        return String(decrypted, 0, length)
    }
}
