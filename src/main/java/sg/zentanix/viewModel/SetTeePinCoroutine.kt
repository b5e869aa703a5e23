/*
 * Validates a new PIN against a pattern, stores it through a reflected setter and moves the
 * onboarding view model to its next step. A PIN that fails the pattern, or a setter that returns
 * false, is reported, the PIN state is cleared and result -120 or -121 is set. On success the PIN
 * is stored on the view model, a success event is logged, and the step becomes 121 when biometric
 * authentication is available, otherwise 122. Exceptions from the reflected call propagate to the
 * caller.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.sign
import kotlin.text.Regex
import o.BiometricPromptLauncher
import common.ErrorReporter
import o.ReflectionCache
import timber.log.Timber

class SetTeePinCoroutine(
    private val pin: String,
    private val tag: String,
    private val viewModel: OnboardingProcessViewModel
) {
    fun run() {
        val tokenSerialPattern = Regex("")
        // A mismatch returns before any reflection, so nothing reaches the PIN store.
        if (!tokenSerialPattern.matches(pin)) {
            Timber.w(
                "Debug -- %s error occurred, exception message -- %s",
                tag, "tokenSerial did not fit the right format of 6 digits"
            )
            ErrorReporter.errorNdiObCreatePin(null, tag, "wrong format", true)
            viewModel.clearPinState()
            viewModel.setResult(-120, "")
            return
        }

        // the PIN store object and its setter are resolved by reflection
        val pinStore = (ReflectionCache.loadClass(
            (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
            5 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            530 - View.resolveSize(0, 0)
        ) as Class<*>).getField("INSTANCE").get(null)
        val application = viewModel.application
        val resultFromSDK = try {
            val pinStoreClass = ReflectionCache.loadClass(
                View.MeasureSpec.getMode(0).toChar(),
                KeyEvent.keyCodeFromString("") + 5,
                531 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            ) as Class<*>
            // NAME_SEED is 5, so nameKey is 0 and decodeName is called with keys 0, 0, 0.
            val nameKey = (NAME_SEED - 5).toByte().toInt()
            pinStoreClass.getMethod(
                decodeName(nameKey, nameKey, nameKey),
                Application::class.java, String::class.java, Boolean::class.javaObjectType
            ).invoke(pinStore, application, pin, false) as Boolean
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so a coroutine exception handler sees the setter's
            // own exception; setBusy below is then skipped.
            throw e.cause ?: e
        }

        viewModel.setBusy(null)
        if (!resultFromSDK) {
            ErrorReporter.errorNdiObSetTeePinFailed(
                "NdiSecurity setNewPin Failed", null, tag, true
            )
            viewModel.clearPinState()
            viewModel.setResult(-121, "")
            return
        }
        viewModel.storePin(pin)
        viewModel.logEvent("ob_create_pin_success")

        if (BiometricPromptLauncher.canAuthenticate(viewModel.application))
            viewModel.setStep(121)
        else
            viewModel.setStep(122)
    }

    private companion object {
        private val ENCODED_NAME = byteArrayOf()
        private const val NAME_SEED = 5

        // rebuilds the reflected method name from ENCODED_NAME
        private fun decodeName(valueKey: Int, lengthKey: Int, offsetKey: Int): String {
            val source: ByteArray? = ENCODED_NAME
            // For keys 0, 0, 0 the value starts at 97, reading starts at index 4 and the output
            // holds 4 bytes, with last index 3.
            var value = valueKey * 3 + 97
            val doubled = lengthKey * 2
            var index = offsetKey * 3 + 4
            val out = ByteArray(doubled + 4)
            val last = doubled + 3
            val count0 = 0
            var count = count0
            if (source == null) {
                val start = index
                index++
                value = last + start - 7
            }
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next source byte minus 7, so a
                // 4-byte output reads source indices 4 to 6.
                val next = source!![index]
                count++
                index++
                value = value + next - 7
            }
        }
    }
}
