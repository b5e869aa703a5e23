/*
 * Loads certificate and digital-identity details for display and answers a few device and
 * readiness checks. Every load goes through a repository singleton read from a static INSTANCE
 * field of a class that ReflectionCache resolves. The repository's suspend functions are called
 * reflectively, with the current continuation passed in. Raw (label, value, flag) triples come
 * back and are mapped into NdiCertDetailSection and NdiCertDetailItem objects. Results are
 * published to Compose state as Pair(success, list), and the getters read that state;
 * SharedPreferences are reached through a reflected method cached in ReflectionCache.methodCache.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import o.DispatcherProvider
import o.KeyAliasSource
import o.KeyValueStore
import o.LocaleUtils
import o.NricMasker
import o.ReflectionCache
import o.PreferenceStore
import common.getConfiguredContext
import sg.zentanix.model.NdiCertDetailItem
import sg.zentanix.model.NdiCertDetailSection
import timber.log.Timber
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication

/**
 * The injected NdiApplication is cast to Application for AndroidViewModel, so construction fails
 * with ClassCastException unless it is an Application subclass.
 */
class NDICertDetailsFragmentViewModel @Inject constructor(
    private val context: NdiApplication,
    private val repository: KeyValueStore<*, *>,
    private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(context as Application) {

    /**
     * Encoded name of the repository method looked up in [loadCertDetails].
     */
    private object CertDetailsLoader {
        private const val salt = 206
        /**
         * Table that decodeString reads. Each entry, plus 2, is subtracted from the running byte
         * value to produce the next output byte.
         */
        val data: ByteArray? = byteArrayOf()
    }

    /**
     * Decodes a reflectively looked-up method name into `results[0]`.
     */
    private fun decodeString(first: Byte, second: Byte, length: Short, results: Array<Any?>) {
        // The seed byte is 97 minus twice second, so second = 0 seeds 97. The read index starts at
        // 4 minus four times first.
        var current = 97 - second * 2
        // The output holds length * 4 + 4 bytes. For example, length 2 gives size 8 and a 12-byte
        // array, and the loop returns after writing index 11.
        val size = length * 4
        var index = 4 - first * 4
        val source = CertDetailsLoader.data
        val decoded = ByteArray(size + 4)
        val last = size + 3
        var position = 0
        if (source == null) {
            val next = index + 1
            current = current - index - 2
            index = next
        }
        // The current value is written before the end check, so the seed becomes byte 0 and
        // position last is filled before returning. Each later byte is the previous one minus the
        // table entry minus 2.
        while (true) {
            decoded[position] = current.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string's length equals the
                // array's length.
                results[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            position++
            val step = source!![index]
            index++
            current = current - step - 2
        }
    }

    /**
     * Resolved lazily on first use: it reads a static field of a reflected class, casts it to
     * PreferenceStore.Provider and asks it for an instance bound to the application. Kotlin's
     * default lazy is synchronized, so the lookup runs once per ViewModel.
     */
    private val preferenceSource by lazy {
        ((ReflectionCache.resolveClass(0.toChar(), 5, 535) as Class<*>).getField("").get(null)
                as PreferenceStore.Provider).getInstance(getApplication<Application>())
    }

    /**
     * Read once per ViewModel: later changes to "user_name" are not seen by this instance. A
     * missing or null value becomes an empty string.
     */
    private val userName by lazy {
        val source = preferenceSource
        // The Method is looked up in methodCache under 791017621; on a miss it is resolved and
        // stored, so the reflection cost is paid once. Invoking it on the provider yields the
        // SharedPreferences.
        val preferences = try {
            ((ReflectionCache.methodCache[791017621] ?: (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                535
            ) as Class<*>).getMethod("")
                .also {
                    ReflectionCache.methodCache[791017621] = it
                }
                    ) as Method).invoke(
                source
            ) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps callee failures in InvocationTargetException, so the cause is
            // rethrown to surface the real exception. The same unwrapping is repeated at every
            // reflective call below.
            throw e.cause ?: e
        }
        preferences.getString("user_name", "") ?: ""
    }

    /**
     * Null means not loaded yet. Otherwise first is the success flag and second is the data.
     * Compose state lets readers recompose when a load finishes.
     */
    private val certDetailItems = mutableStateOf<Pair<Boolean, List<NdiCertDetailItem>?>?>(null)
    private val authSections = mutableStateOf<Pair<Boolean, List<NdiCertDetailSection>?>?>(null)
    private val digitalIdSections = mutableStateOf<Pair<Boolean, List<NdiCertDetailSection>?>?>(null)

    /**
     * Reads "myinfo" on each call, defaulting to false, so unlike userName it reflects the current
     * preference.
     */
    fun isMyInfoEnabled(): Boolean {
        val source = preferenceSource
        val preferences = try {
            ((ReflectionCache.methodCache[791017621] ?: (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                535
            ) as Class<*>).getMethod("")
                .also {
                    ReflectionCache.methodCache[791017621] = it
                }
                    ) as Method).invoke(
                source
            ) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return preferences.getBoolean("myinfo", false)
    }

    /**
     * Starts a background sync on ntpClock only when it is non-null. The method returns true
     * whenever the preference lookup does not throw.
     */
    fun checkAndRefresh(): Boolean {
        context.ntpClock?.syncInBackground()
        val source = preferenceSource
        val preferences = try {
            ((ReflectionCache.methodCache[791017621] ?: (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                535
            ) as Class<*>).getMethod("")
                .also {
                    ReflectionCache.methodCache[791017621] = it
                }
                    ) as Method).invoke(
                source
            ) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        preferences.getString("", null)
        return true
    }

    /**
     * These return the current snapshot, which stays null until the matching load or error handler
     * sets it.
     */
    fun getCertDetailItems() = certDetailItems.value
    fun getAuthSections() = authSections.value
    fun getDigitalIdSections() = digitalIdSections.value

    fun loadCertDetails(isAuthCert: Boolean) {
        // isAuthCert picks both the key alias and the state that receives the result: authSections
        // for true, digitalIdSections for false.
        val exceptionHandler = NDICertDetailsFragmentViewModelCertificateErrorHandler(CoroutineExceptionHandler, this, isAuthCert)
        (this as ViewModel).viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val alias = if (isAuthCert) KeyAliasSource.AliasHolder.Auth else KeyAliasSource.AliasHolder.Signing
            // The repository object comes from the class's static INSTANCE field, so every call in
            // this class uses the same shared instance.
            val ndiCertRepo = (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                530
            ) as Class<*>).getField("INSTANCE").get(null)
            val application = getApplication<Application>()
            val localizedContext = getConfiguredContext(context as Context)
            val source = preferenceSource
            val preferences = try {
                ((ReflectionCache.methodCache[791017621] ?: (ReflectionCache.resolveClass(
                    0.toChar(),
                    5,
                    535
                ) as Class<*>).getMethod("")
                    .also {
                        ReflectionCache.methodCache[791017621] = it
                    }
                        ) as Method).invoke(
                    source
                ) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // myInfo is forwarded to the repository call, so the "myinfo" preference can change
            // what it returns.
            val myInfo = preferences.getBoolean("myinfo", false)
            // Suspend call on the repository; the method name is decoded on first lookup
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                try {
                    ((ReflectionCache.methodCache[25144216] ?: run {
                        // On a miss for key 25144216, the name is decoded and the method is
                        // resolved by exact parameter types. The Boolean parameter must be the
                        // primitive type, or getMethod throws NoSuchMethodException.
                        val repositoryClass = ReflectionCache.resolveClass(0.toChar(), 5, 530) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, methodName)
                        repositoryClass.getMethod(
                            methodName[0] as String,
                            Application::class.java,
                            Context::class.java,
                            KeyAliasSource.AliasHolder::class.java,
                            Boolean::class.javaPrimitiveType,
                            Continuation::class.java
                        ).also {
                            ReflectionCache.methodCache[25144216] = it
                        }
                    }) as Method).invoke(ndiCertRepo, application, localizedContext, alias, myInfo, continuation)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result must be a Pair whose first element is a list of (section title, list of
            // Triple(label, value, flag)). A null first element publishes (false, null) and ends
            // the coroutine; a wrong type throws ClassCastException into the coroutine's exception
            // handler.
            val certList = (result as Pair<*, *>).first
                    as List<Pair<String, List<Triple<String, String, Boolean>>>>? ?: run {
                setSections(null, isAuthCert)
                return@launch
            }
            val sections = certList.map { section ->
                NdiCertDetailSection(
                    section.first, section.second.map { item ->
                        val appContext = context as Context
                        // The localized string is rebuilt for every item. When an item's label
                        // equals it, the displayed value is replaced by userName from preferences.
                        val value = if (item.first == LocaleUtils.getLocalizedString(
                                appContext,
                                2132017973,
                                arrayOf(),
                                LocaleUtils.getLocale(appContext.resources.configuration)
                            )
                        ) userName else item.second
                        // The masked field is derived from the original item.second, not from the
                        // possibly substituted value, and it is null when the flag is false.
                        NdiCertDetailItem(
                            item.first,
                            value,
                            item.third,
                            if (item.third) NricMasker.mask(item.second) else null,
                            true
                        )
                    })
            }
            setSections(sections, isAuthCert)
        }
    }

    /**
     * Success is value != null, so an empty list publishes (true, []) here.
     * loadDigitalIdentityDetails instead publishes (false, null) for an empty list.
     */
    internal fun setSections(value: List<NdiCertDetailSection>?, isAuthCert: Boolean) {
        val pair = (value != null) to value
        when (isAuthCert) {
            true -> authSections.value = pair
            else -> digitalIdSections.value = pair
        }
    }

    /**
     * This always uses the Auth alias and publishes into certDetailItems, independent of
     * loadCertDetails' state.
     */
    fun loadDigitalIdentityDetails() {
        val exceptionHandler = NDICertDetailsFragmentViewModelIdentityErrorHandler(CoroutineExceptionHandler, this)
        (this as ViewModel).viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val ndiCertRepo = (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                530
            ) as Class<*>).getField("INSTANCE").get(null)
            val application = getApplication<Application>()
            val localizedContext = getConfiguredContext(context as Context)
            val alias = KeyAliasSource.AliasHolder.Auth
            val source = preferenceSource
            val preferences = try {
                ((ReflectionCache.methodCache[791017621] ?: (ReflectionCache.resolveClass(
                    0.toChar(),
                    5,
                    535
                ) as Class<*>).getMethod("")
                    .also {
                        ReflectionCache.methodCache[791017621] = it
                    }
                        ) as Method).invoke(
                    source
                ) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val myInfo = preferences.getBoolean("myinfo", false)
            // Repository call with a default argument, routed through the reflective dispatcher
            val digitalIdentity = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val args = arrayOf<Any?>(
                    ndiCertRepo, application, localizedContext, alias, false, myInfo, continuation, 8, null
                )
                try {
                    ((ReflectionCache.methodCache[-727353020] ?: (ReflectionCache.resolveClass(
                        0.toChar(),
                        5,
                        530
                    ) as Class<*>).getMethod(
                        "",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).also {
                        ReflectionCache.methodCache[-727353020] = it
                    }) as Method).invoke(null, args, 1104434637, -1104434612, 8)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val identityItems = (digitalIdentity as Pair<*, *>).first as List<Triple<String, String, Boolean>>?
            val res: Pair<Boolean, List<NdiCertDetailItem>?> = identityItems?.takeIf { it.isNotEmpty() }?.let {
                val items = it.map { item ->
                    val appContext = context as Context
                    val value = if (item.first == LocaleUtils.getLocalizedString(
                            appContext,
                            2132017973,
                            arrayOf(),
                            LocaleUtils.getLocale(appContext.resources.configuration)
                        )
                    ) userName else item.second
                    NdiCertDetailItem(
                        item.first,
                        value,
                        item.third,
                        if (item.third) NricMasker.mask(item.second) else null,
                        true
                    )
                }
                items.isNotEmpty() to items
            } ?: (false to null)
            setCertDetailItems(res)
        }
    }

    /**
     * This is the single writer for certDetailItems, used both for successful loads and by the
     * error handler with (false, null).
     */
    internal fun setCertDetailItems(pair: Pair<Boolean, List<NdiCertDetailItem>?>?) {
        certDetailItems.value = pair
    }

    fun isReady(): Boolean {
        // runBlocking blocks the calling thread until the repository call completes. A null or
        // non-Boolean result throws ClassCastException at the cast below.
        return runBlocking(dispatcherProvider.io()) {
            val ndiCertRepo = (ReflectionCache.resolveClass(
                0.toChar(),
                5,
                530
            ) as Class<*>).getField("INSTANCE").get(null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val args = arrayOf<Any?>(
                    ndiCertRepo, getApplication<Application>(), KeyAliasSource.AliasHolder.Signing, continuation
                )
                // The repository's identity hash is passed as the last int argument of the
                // dispatcher call.
                val instanceHash = System.identityHashCode(ndiCertRepo)
                try {
                    ((ReflectionCache.methodCache[-727353020] ?: (ReflectionCache.resolveClass(
                        0.toChar(),
                        5,
                        530
                    ) as Class<*>).getMethod(
                        "",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).also {
                        ReflectionCache.methodCache[-727353020] = it
                    }) as Method).invoke(null, args, -543967538, 543967542, instanceHash)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        } as Boolean
    }

    fun checkHardware(): Boolean {
        // Any Exception, including one unwrapped from the reflective call, is logged and turned
        // into false. A null result also becomes false, while an Error still propagates.
        return try {
            runBlocking(Dispatchers.IO) {
                val ndiCertRepo = (ReflectionCache.resolveClass(
                    0.toChar(),
                    5,
                    530
                ) as Class<*>).getField("INSTANCE").get(null)
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val args = arrayOf<Any?>(ndiCertRepo, getApplication<Application>(), continuation)
                    val instanceHash = System.identityHashCode(ndiCertRepo)
                    try {
                        ((ReflectionCache.methodCache[-727353020] ?: (ReflectionCache.resolveClass(
                            0.toChar(),
                            5,
                            530
                        ) as Class<*>).getMethod(
                            "",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ).also {
                            ReflectionCache.methodCache[-727353020] = it
                        }) as Method).invoke(null, args, 1469936924, -1469936918, instanceHash)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                (result as Boolean?) ?: false
            }
        } catch (ex: Exception) {
            // The step name and the exception message go through Timber's format string at warning
            // level.
            Timber.w(
                "Debug -- %s failed, message -- %s", "CheckHardware",
                "Check Hardware endpoint return error: ${ex.message}"
            )
            false
        }
    }

    /**
     * On any failure it publishes (false, null) to the sections state that isAuthCert selects, the
     * same as an empty repository result.
     */
    private class CertDetailsExceptionHandler(
        private val viewModel: NDICertDetailsFragmentViewModel,
        private val isAuthCert: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.setSections(null, isAuthCert)
        }
    }

    private class DigitalIdentityExceptionHandler(
        private val viewModel: NDICertDetailsFragmentViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Publishes (false, null), so readers see a failed load rather than a null, not-yet-loaded
         * state.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.setCertDetailItems(false to null)
        }
    }
}
