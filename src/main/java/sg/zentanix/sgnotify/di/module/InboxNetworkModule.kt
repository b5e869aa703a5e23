package sg.zentanix.sgnotify.di.module

import android.os.Process
import android.view.ViewConfiguration
import java.util.Objects
import kotlin.math.sign
import o.AbstractValueGraph
import o.AesCmacKeyManager
import o.`ImmutableMultiset$Builder`
import o.Xchacha20Poly1305
import o.allowsParallelEdges
import o.ensureIsMutable
import o.getOptions
import o.internalMergeFrom
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.service.SilentPushReplyService

object InboxNetworkModule {
    private const val CIPHER_KEY_1: Char = '\ud8b7'
    private const val CIPHER_KEY_2: Char = '\u84ff'
    private const val CIPHER_KEY_3: Char = '\uc8ca'
    private const val CIPHER_KEY_4: Char = '\u190c'

    @AbstractValueGraph
    @allowsParallelEdges(`INotificationSideChannel$Default` = "INBOX_REST_ADAPTER")
    fun provideInboxRetrofit(
        @allowsParallelEdges(`INotificationSideChannel$Default` = "BASE_OKHTTP_CLIENT")
        httpClient: AesCmacKeyManager,
        basicAuthRequestAssertionInterceptor: NdiRequestAssertionInterceptor,
    ): Xchacha20Poly1305 {
        val logger = getOptions.cancelAll()
        return AesCmacKeyManager.cancelAll(httpClient).apply {
            IconCompatParcelizer.add(basicAuthRequestAssertionInterceptor)
            // The logger is optional and is added after the assertion interceptor only when
            // present.
            if (logger != null)
                IconCompatParcelizer.add(logger)
        }.let { builder -> AesCmacKeyManager(builder) }.let { manager ->
            val encrypted = charArrayOf(
                '\u962f', '\u734f', '\ue335', '\ua28d', '\u4967', '\u46af', '\ua3d3', '\u2e84', '\ua621', '\u8766',
                '\ua588', '\u7d5f', '\uefdb', '\u6529', '\u20f0', '\u8577', '\u34d3', '\u8f5c', '\u6e43', '\u3471',
                '\u15e4', '\u1aa0', '\ucd34', '\uaa38', '\ufb12', '\ufab8', '\uc8f5', '\u5db0'
            )
            // The decoded length is 28, the whole array. Linux process IDs stay below 2^22, so the
            // shift always adds 0.
            Xchacha20Poly1305.notify().apply {
                Objects.requireNonNull(manager, "client == null")
                Objects.requireNonNull(manager, "factory == null")
                cancel = manager
            }.notify(decryptString(encrypted, 28 + (Process.myPid() shr 22)).intern()).apply {
                cancelAll.add(Objects.requireNonNull(ensureIsMutable(), "factory == null"))
                cancelAll.add(Objects.requireNonNull(internalMergeFrom.cancelAll(), "factory == null"))
            }.cancelAll()
        }
    }

    @AbstractValueGraph
    @allowsParallelEdges(`INotificationSideChannel$Default` = "SILENT_PUSH_REST_ADAPTER")
    fun provideSilentPushRetrofit(
        @allowsParallelEdges(`INotificationSideChannel$Default` = "BASE_OKHTTP_CLIENT")
        httpClient: AesCmacKeyManager
    ): Xchacha20Poly1305 {
        val logger = getOptions.cancelAll()
        // With no logger, the base client is used as it is. Otherwise a new manager is built from
        // it with the logger added.
        val manager = logger?.let {
            AesCmacKeyManager(AesCmacKeyManager.cancelAll(httpClient).apply {
                IconCompatParcelizer.add(it)
            })
        } ?: httpClient
        // These are the same chars and length as in provideInboxRetrofit, so both adapters decode
        // the same string.
        val encrypted = charArrayOf(
            '\u962f', '\u734f', '\ue335', '\ua28d', '\u4967', '\u46af', '\ua3d3', '\u2e84', '\ua621', '\u8766',
            '\ua588', '\u7d5f', '\uefdb', '\u6529', '\u20f0', '\u8577', '\u34d3', '\u8f5c', '\u6e43', '\u3471',
            '\u15e4', '\u1aa0', '\ucd34', '\uaa38', '\ufb12', '\ufab8', '\uc8f5', '\u5db0'
        )
        // getZoomControlsTimeout() is a positive constant, so its sign is 1 and the length again
        // comes to 28.
        return Xchacha20Poly1305.notify().apply {
            Objects.requireNonNull(manager, "client == null")
            Objects.requireNonNull(manager, "factory == null")
            cancel = manager
        }.notify(decryptString(encrypted, 29 - ViewConfiguration.getZoomControlsTimeout().sign).intern()).apply {
            cancelAll.add(Objects.requireNonNull(ensureIsMutable(), "factory == null"))
            cancelAll.add(Objects.requireNonNull(internalMergeFrom.cancelAll(), "factory == null"))
        }.cancelAll()
    }

    /**
     * The qualifier ties this service to the silent-push adapter, which may carry the logger but
     * never the assertion interceptor.
     */
    @AbstractValueGraph
    fun provideSilentPushReplyService(
        @allowsParallelEdges(`INotificationSideChannel$Default` = "SILENT_PUSH_REST_ADAPTER")
        poly: Xchacha20Poly1305
    ): SilentPushReplyService = poly.cancelAll(SilentPushReplyService::class.java)

    @AbstractValueGraph
    fun provideInboxRetrofitService(
        @allowsParallelEdges(`INotificationSideChannel$Default` = "INBOX_REST_ADAPTER")
        poly: Xchacha20Poly1305
    ): InboxRetrofitService = poly.cancelAll(InboxRetrofitService::class.java)

    // Decrypts the chars two at a time with the fixed key and keeps the first `length` of them.
    private fun decryptString(encrypted: CharArray, length: Int): String {
        val decrypted = CharArray(encrypted.size)
        val block = CharArray(2)
        var index = 0
        // The array size must be even, or reading index + 1 runs past the end. These arrays have
        // 28 chars.
        while (index < encrypted.size) {
            block[0] = encrypted[index]
            block[1] = encrypted[index + 1]
            `ImmutableMultiset$Builder`.cancelAll(block, CIPHER_KEY_1, CIPHER_KEY_2, CIPHER_KEY_3, CIPHER_KEY_4)
            decrypted[index] = block[0]
            decrypted[index + 1] = block[1]
            index += 2
        }
        // The length must not exceed encrypted.size, or the String constructor throws.
        return String(decrypted, 0, length)
    }
}
