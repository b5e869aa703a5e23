/*
 * Builds two named REST adapters for dependency injection. Each one extends an injected HTTP
 * client with request interceptors and wraps the result in a rest adapter that has a base URL and
 * two converter factories. Both provider methods take the same path: extend the client builder,
 * optionally add a network inspection interceptor, set the built client as call factory, then
 * register the custom converter ahead of the default one. The second adapter's base URL comes from
 * a private character-transforming helper whose shift value lives in the companion object.
 */
package app

import android.view.KeyEvent
import android.view.ViewConfiguration
import sg.zentanix.service.NdiRequestAssertionInterceptor

class RestAdapterModule private constructor() {
    /**
     * Extends the redirect-following mutual-TLS client with three interceptors. The order of the
     * adds sets their order in the list: state, then enabled, then interceptor.
     */
    @ProviderMethod
    @BindingName("MYINFO_REST_ADAPTER")
    fun provideMyInfoRestAdapter(
        @BindingName("MTLS_OKHTTP_CLIENT_FOLLOW_REDIRECTS") manager: HttpClient,
        enabled: RequestInterceptor,
        interceptor: NdiRequestAssertionInterceptor,
        state: MyInfoInterceptor
    ): RestAdapter {
        val all = HttpClient.Builder(manager)
        all.interceptors.add(state as HttpInterceptor)
        all.interceptors.add(enabled as HttpInterceptor)
        all.interceptors.add(interceptor as HttpInterceptor)

        // Only present in builds that ship a network inspection interceptor
        val format = DebugTools.networkInterceptor()
        // When the debug hook returns null, nothing is added, and the client carries only the
        // application interceptors above.
        if (format != null) {
            all.networkInterceptors.add(format as HttpInterceptor)
        }

        val create = RestAdapter.Builder()
        val client = HttpClient(all)
        // A null client or factory throws NullPointerException here with the given message,
        // instead of failing later when a call is made.
        java.util.Objects.requireNonNull(client, "client == null")
        val callFactory = client as HttpCall.Factory
        java.util.Objects.requireNonNull(callFactory, "factory == null")
        create.callFactory = callFactory

        val withBaseUrl = create.baseUrl("https://api.myinfo.gov.sg/")
        // The custom factory goes into converterFactories before the default one, so it sits first
        // in that list.
        val customFactory = CustomConverterFactory() as ResponseConverter.Factory
        val converterFactories = withBaseUrl.converterFactories
        java.util.Objects.requireNonNull(customFactory, "factory == null")
        converterFactories.add(customFactory)

        val defaultFactory = DefaultConverterFactory.create() as ResponseConverter.Factory
        val moreConverterFactories = withBaseUrl.converterFactories
        java.util.Objects.requireNonNull(defaultFactory, "factory == null")
        moreConverterFactories.add(defaultFactory)
        return withBaseUrl.build()
    }

    /**
     * Same steps as the first adapter, but on the base client. It has two interceptors, with the
     * assertion interceptor ahead of the request interceptor, and no state interceptor.
     */
    @ProviderMethod
    @BindingName("SAFEENTRY_REST_ADAPTER")
    fun provideSafeEntryRestAdapter(
        @BindingName("BASE_OKHTTP_CLIENT") manager: HttpClient,
        enabled: RequestInterceptor,
        interceptor: NdiRequestAssertionInterceptor
    ): RestAdapter {
        val all = HttpClient.Builder(manager)
        all.interceptors.add(interceptor as HttpInterceptor)
        all.interceptors.add(enabled as HttpInterceptor)

        // Only present in builds that ship a network inspection interceptor
        val format = DebugTools.networkInterceptor()
        if (format != null) {
            all.networkInterceptors.add(format as HttpInterceptor)
        }

        val create = RestAdapter.Builder()
        val client = HttpClient(all)
        java.util.Objects.requireNonNull(client, "client == null")
        val callFactory = client as HttpCall.Factory
        java.util.Objects.requireNonNull(callFactory, "factory == null")
        create.callFactory = callFactory

        // The URL string is the interned result of decode. Its arguments mix constants with values
        // from the platform's KeyEvent and ViewConfiguration calls.
        val withBaseUrl = create.baseUrl(
            decode(
                true,
                267 + KeyEvent.normalizeMetaState(0),
                42 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                43 - (ViewConfiguration.getLongPressTimeout() shr 16),
                charArrayOf()
            ).intern()
        )
        val customFactory = CustomConverterFactory() as ResponseConverter.Factory
        val converterFactories = withBaseUrl.converterFactories
        java.util.Objects.requireNonNull(customFactory, "factory == null")
        converterFactories.add(customFactory)

        val defaultFactory = DefaultConverterFactory.create() as ResponseConverter.Factory
        val moreConverterFactories = withBaseUrl.converterFactories
        java.util.Objects.requireNonNull(defaultFactory, "factory == null")
        moreConverterFactories.add(defaultFactory)
        return withBaseUrl.build()
    }

    // Shifts each char, rotates the result left by `rotation` and optionally reverses it
    private fun decode(
        reverse: Boolean,
        offset: Int,
        rotation: Int,
        length: Int,
        encoded: CharArray
    ): String {
        // Each output char is the input char plus offset minus decodeShift. For example, with
        // offset 10 and decodeShift 4, 'a' (97) becomes 103 ('g').
        var chars = CharArray(length)
        for (index in 0 until length) {
            chars[index] = (encoded[index].code + offset).toChar()
            chars[index] = (chars[index].code - decodeShift).toChar()
        }
        // With length 5 and rotation 2, "abcde" becomes "cdeab". Rotation must not exceed length,
        // or split goes negative and arraycopy throws.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }

        // Reversal runs after rotation, so "cdeab" would come out as "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            var index = 0
            while (index < length) {
                reversed[index] = chars[length - index - 1]
                index++
            }
            chars = reversed
        }

        return String(chars)
    }

    companion object {
        /**
         * The init block comes before instance in the companion, so decodeShift is already set
         * when the instance calls decode.
         */
        private var decodeShift = 0

        init {
            initDecodeShift()
        }

        /**
         * The constructor is private, so this is the only instance the shown code creates.
         */
        @JvmField
        val instance: RestAdapterModule = RestAdapterModule()

        private fun initDecodeShift() {
            decodeShift = 174
        }
    }
}
