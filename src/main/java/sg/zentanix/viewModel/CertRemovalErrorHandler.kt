/*
 * Handles a failed coroutine by logging the error, starting a best-effort background removal of
 * the user certificate, and then clearing the view model's PIN state and publishing result -400.
 * The removal runs in its own launch on viewModelScope, so the PIN clearing and the result never
 * wait for it or depend on its outcome. The removal object and its suspending method are found by
 * reflection, and the method is cached in ReflectionCache.methodCache under a fixed key.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import o.KeyAliasSource
import o.ReflectionCache
import timber.log.Timber
import androidx.lifecycle.viewModelScope

class CertRemovalErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val operationName: String,
    private val viewModel: OnboardingProcessViewModel,
    private val request: KeyAliasSource.CertRequest
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(
            "Debug -- %s error occurred, exception message -- %s",
            operationName, "Other Error: ${exception.message}"
        )

        // best EFFORT to clear user certificate, in case it exists, but in case fails, do not hold the whole reset process
        viewModel.viewModelScope.launch(viewModel.dispatchers().background()) {
            try {
                // the removal object and its suspending method are resolved by reflection
                val certStore = (ReflectionCache.loadClass(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    5 - TextUtils.indexOf("", ""),
                    AndroidCharacter.getMirror('0').code + 482
                ) as Class<*>).getField("INSTANCE").get(null)
                val application = viewModel.application
                val userCert = request.userCert()
                // Passes the current continuation as the reflected method's trailing Continuation
                // argument, so the call either returns a value at once or resumes this coroutine
                // later.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    try {
                        // Later calls reuse the cached Method and skip class loading and getMethod
                        // for as long as the entry stays cached.
                        var method = ReflectionCache.methodCache.get(-660544998)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val length = PointF.length(0.0f, 0.0f)
                            val certStoreClass = ReflectionCache.loadClass(
                                (1 - timeout.sign).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 530
                            ) as Class<*>
                            method = certStoreClass.getMethod(
                                decodeName(0, 0, 0),
                                Application::class.java, KeyAliasSource.UserCert::class.java,
                                Continuation::class.java
                            )
                            ReflectionCache.methodCache.put(-660544998, method)
                        }
                        (method as Method).invoke(certStore, application, userCert, continuation)
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exceptions in
                        // InvocationTargetException, so the cause is rethrown; the outer catch
                        // then logs any Exception and swallows it.
                        throw e.cause ?: e
                    }
                }
            } catch (e: Exception) {
                Timber.w(
                    "Debug -- %s error occurred, exception message -- %s",
                    operationName, "Error while removing user cert - ${exception.message}"
                )
            }
        }

        // Runs as soon as launch returns, without waiting for the certificate removal.
        viewModel.clearPinState()
        viewModel.setResult(-400, "")
    }

    private companion object {
        private val ENCODED_NAME = byteArrayOf()

        // rebuilds the reflected method name from ENCODED_NAME
        private fun decodeName(lengthKey: Int, offsetKey: Int, valueKey: Int): String {
            // With keys 0, 0, 0 the value starts at 97, reading starts at index 4 of ENCODED_NAME
            // and the output holds 4 bytes.
            var value = valueKey * 4 + 97
            var index = 4 - offsetKey * 2
            val length = 4 - lengthKey * 3
            val source: ByteArray? = ENCODED_NAME
            val out = ByteArray(length)
            var step: Int
            var count: Int
            if (source == null) {
                step = length
                count = 0
            } else {
                // The first output byte is the starting value; each later byte adds the next
                // source byte minus 8 to the previous value.
                count = 1
                out[0] = value.toByte()
                if (count == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = source[index].toInt()
            }
            while (true) {
                value = value + step - 8
                index++
                out[count++] = value.toByte()
                // Stopping at length bytes means length minus 1 source bytes are read, indices 4
                // to 6 for the keys above.
                if (count == length) {
                    break
                }
                step = source!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
