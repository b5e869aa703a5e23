/*
 * Groups static helpers behind a single companion instance. They cover string and URL host checks
 * against values built by decodeString from a shared character table, a restart into
 * NavHostActivity, and passcode validation against user details. The character table is filled
 * once, when the companion initializes, and every decoded value is taken from it. validate and
 * loadUserInfo get SharedPreferences by resolving a class through ClassResolver and calling its
 * no-argument cancel method on the supplied owner object by reflection. When that call fails, they
 * rethrow the underlying cause. Failed passcode checks log an analytics event and return a message
 * paired with false.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import o.AesSivKeyManager
import o.XChaCha20Poly1305KeyManager

class InstallIdProvider private constructor() {
    companion object {
        /**
         * Shared source table for decodeString; every decoded value is a slice of it, so it must
         * be assigned before the first decode.
         */
        private lateinit var alphabet: CharArray

        /**
         * Runs before the instance field below is created, so the table is set for any later call
         * through the companion.
         */
        init {
            initAlphabet()
        }

        @JvmField
        val instance: InstallIdProvider = InstallIdProvider()

        /**
         * Null input returns false without any check; otherwise AesSivKeyManager.cancel is tried
         * against two decoded values in order, and the first match returns true.
         */
        @JvmStatic
        fun matchesPattern(str: String?): Boolean {
            if (str == null) {
                return false
            }
            val sequence: CharSequence = str
            if (AesSivKeyManager.cancel(sequence, decodeString(byteArrayOf(), intArrayOf(), true).intern(), false)) {
                return true
            }
            val other: CharSequence = decodeString(null, intArrayOf(), true).intern()
            return AesSivKeyManager.cancel(sequence, other, false)
        }

        /**
         * Applies two gates in order: the raw text must pass AesSivKeyManager.cancel against a
         * value decoded with the flags below, and only then are hosts compared.
         */
        @JvmStatic
        fun isValid(str: String?): Boolean {
            if (str == null) {
                return false
            }
            val uri = Uri.parse(str)
            if (uri == null) {
                return false
            }
            // One flag per decoded character; its length must be at least the slice length taken
            // from the keys array, or decoding reads past its end.
            val bits = byteArrayOf(0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0)
            if (!AesSivKeyManager.cancel(str, decodeString(bits, intArrayOf(), true).intern(), false)) {
                return false
            }
            // The host is null for text without an authority, and it is passed to the comparison
            // as is.
            val host = uri.host
            val expected = decodeString(byteArrayOf(), intArrayOf(), false)
            // The URL is accepted only when its host matches the expected one.
            return AesSivKeyManager.notify(host, Uri.parse(expected.intern()).host, false)
        }

        /**
         * Starts NavHostActivity, then finishes the host and the activities below it in the task
         * that share its affinity. The host is cast to both Context and Activity, so it must be an
         * Activity.
         */
        @JvmStatic
        fun restartPinFlow(host: HostScreen, preferences: SharedPreferences?) {
            // A null preferences object and a missing key both end as false, so the extra is added
            // only when true is stored.
            val pinMailer: Boolean? = preferences?.getBoolean("pin_mailer", false)
            val goToPinMailer = pinMailer == true
            val context = host as Context
            val intent = Intent(context, NavHostActivity::class.java)
            if (goToPinMailer) {
                intent.putExtra("EXTRA_GO_TO_PIN_MAILER", true)
            }
            // Only the enter animation differs between the two paths; both use the platform
            // fade_out for exit.
            val bundle: Bundle? = if (goToPinMailer) {
                ActivityOptionsCompat.makeCustomAnimation(context, 2130772010, android.R.anim.fade_out).toBundle()
            } else {
                ActivityOptionsCompat.makeCustomAnimation(context, 2130772012, android.R.anim.fade_out).toBundle()
            }
            ActivityCompat.startActivity(context, intent, bundle)
            ActivityCompat.finishAffinity(host as Activity)
        }

        /**
         * Checks run in a fixed order, and the first failure returns: reuse of the current
         * passcode, one repeated digit, a birth-date arrangement, PasscodeRules.isCommonPattern,
         * then the user id. A null message with true comes back only when all checks pass.
         */
        @JvmStatic
        fun validate(
            passcode: String?,
            preferencesOwner: Any?,
            userId: String?,
            birthDate: String?,
            currentPasscode: String?,
            callback: PasscodeCallback?
        ): ResultPair<String?, Boolean> {
            // Every failure result carries this value.
            val failed = false

            // Falls back to the stored value when no birth date was passed in.
            val dateOfBirth: String? = if (birthDate != null && !AesSivKeyManager.`INotificationSideChannel$Default`(birthDate)) {
                birthDate
            } else {
                val preferences: SharedPreferences = try {
                    (ClassResolver.resolve(
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        85 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getTapTimeout() shr 16) + 21
                    ) as Class<*>).getMethod("cancel").invoke(preferencesOwner) as SharedPreferences
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so that the callee's own exception reaches
                    // the caller.
                    throw e.cause ?: e
                }
                // A missing stored entry yields null, which later skips the birth-date check
                // entirely.
                preferences.getString("", null)
            }

            // The birth-date step reads indices 0 to 2, so the date needs three hyphen-separated
            // parts, and the third needs at least two characters.
            val dateParts: List<*>? = if (dateOfBirth != null && !AesSivKeyManager.`INotificationSideChannel$Default`(dateOfBirth)) {
                Alpha.split(dateOfBirth, '-'.toString(), false, 0)
            } else {
                null
            }

            // Falls back to the stored user id when none was passed in.
            val nric: String? = if (userId != null && !AesSivKeyManager.`INotificationSideChannel$Default`(userId)) {
                userId
            } else {
                val preferences: SharedPreferences = try {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    (ClassResolver.resolve(
                        View.getDefaultSize(0, 0).toChar(),
                        86 - (Process.myPid() shr 22),
                        21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod("cancel").invoke(preferencesOwner) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A missing stored id stays null and goes unchanged to the final check.
                preferences.getString("user_id", null)
            }

            // Analytics event names differ between changing an existing passcode and onboarding.
            val isChange = currentPasscode != null

            // Skipped for null or for values rejected by the same AesSivKeyManager check used on
            // the other inputs, while isChange is true for any non-null value.
            if (currentPasscode != null && !AesSivKeyManager.`INotificationSideChannel$Default`(currentPasscode)) {
                if (AesSivKeyManager.notify(currentPasscode, passcode, true)) {
                    return ResultPair("Oops, this looks like your current passcode. Set a new one.", failed)
                }
            }

            // Matches one digit followed only by copies of itself, so 111111 fails here while
            // 112233 passes on to the next check.
            val repeatedDigits = XChaCha20Poly1305KeyManager("^([0-9])\\1*$")
            if (repeatedDigits.`INotificationSideChannel$Default`.matcher(passcode).matches()) {
                val bundle = if (isChange) {
                    EventParams.create("change_passcode_blacklist_fail")
                } else {
                    EventParams.create("ob_ndi_blacklist_fail")
                }
                Analytics.logEvent("create_passcode_error", bundle)
                return ResultPair("Passcode cannot be a common pattern. Use something else.", failed)
            }

            if (dateParts != null) {
                val firstPart = dateParts[0] as String
                val secondPart = dateParts[1] as String
                val lastPart = dateParts[2] as String
                val length = (dateParts[2] as String).length
                // Keeps the third part from index 2 onward, so 1990 becomes 90.
                val shortLastPart = lastPart.substring(2, length)
                // For the parts 17, 05 and 1990, the alternatives are 170590, 051790 and 900517.
                // The parts are inserted unescaped into the pattern.
                val pattern = StringBuilder()
                    .append('(').append(firstPart).append(secondPart).append(shortLastPart)
                    .append(")|(").append(secondPart).append(firstPart).append(shortLastPart)
                    .append(")|(").append(shortLastPart).append(secondPart).append(firstPart)
                    .append(')').toString()
                val birthDatePattern = XChaCha20Poly1305KeyManager(pattern)
                if (birthDatePattern.`INotificationSideChannel$Default`.matcher(passcode).matches()) {
                    val bundle = if (isChange) {
                        EventParams.create("change_passcode_dob_fail")
                    } else {
                        EventParams.create("")
                    }
                    Analytics.logEvent("create_passcode_error", bundle)
                    return ResultPair("Passcode cannot be your birth date. Use something else.", failed)
                }
            }

            if (PasscodeRules.isCommonPattern(passcode)) {
                val bundle = if (isChange) {
                    EventParams.create("change_passcode_simple_fail")
                } else {
                    EventParams.create("ob_ndi_simple_fail")
                }
                Analytics.logEvent("create_passcode_error", bundle)
                return ResultPair("Passcode cannot be a common pattern. Use something else.", failed)
            }

            // Success is returned when this call is false; true falls through to the NRIC failure
            // below.
            if (!AesSivKeyManager.cancel(nric, passcode, false)) {
                return ResultPair(null, true)
            }

            val bundle = if (isChange) {
                EventParams.create("change_passcode_nric_fail")
            } else {
                EventParams.create("ob_ndi_nric_fail")
            }
            Analytics.logEvent("create_passcode_error", bundle)
            return ResultPair("Passcode cannot contain your NRIC. Use something else.", failed)
        }

        /**
         * Reads the same preference keys that validate falls back to, plus whether a myinfo entry
         * exists. It uses SharedPreferences obtained by the same reflective call, and the call's
         * cause is rethrown on failure.
         */
        @JvmStatic
        fun loadUserInfo(preferencesOwner: Any?): Boolean {
            val preferences: SharedPreferences = try {
                (ClassResolver.resolve(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 86,
                    ImageFormat.getBitsPerPixel(0) + 22
                ) as Class<*>).getMethod("cancel").invoke(preferencesOwner) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val userId = preferences.getString("user_id", null)
            val birthDate = preferences.getString("", null)
            val hasMyInfo = preferences.contains("myinfo")
            // The built text is not used.
            StringBuilder().append("uid = ").append(userId as Any?).append("").append(birthDate as Any?).toString()

            // True while any of the user details is still missing.
            if (userId != null && !AesSivKeyManager.`INotificationSideChannel$Default`(userId) &&
                birthDate != null && !AesSivKeyManager.`INotificationSideChannel$Default`(birthDate) &&
                hasMyInfo
            ) {
                return false
            }
            return true
        }

        // Builds a string from a slice of the alphabet: optional bit decoding, rotation, reversal and shift.
        private fun decodeString(bits: ByteArray?, keys: IntArray, reverse: Boolean): String {
            // keys holds start, length, shift and rotation in that order, so it needs at least
            // four entries. start plus length must lie within the alphabet.
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var chars = CharArray(length)
            System.arraycopy(alphabet, start, chars, 0, length)
            if (bits != null) {
                val decoded = CharArray(length)
                var previous = '\u0000'
                for (i in 0 until length) {
                    if (bits[i].toInt() == 1) {
                        // Each output is twice the input code, plus the flag, minus the previous
                        // output. For example, code 50 with flag 1 and a previous output of 40
                        // gives 61. The first character uses 0 as its previous value.
                        decoded[i] = ((chars[i].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[i] = ((chars[i].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[i]
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by the given number of places: with length 5 and rotation 2, abcde
                // becomes cdeab.
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = chars[length - i - 1]
                }
                chars = reversed
            }
            // Runs last, after decoding, rotation and reversal, and subtracts the same shift from
            // every character code.
            if (shift > 0) {
                for (i in 0 until length) {
                    chars[i] = (chars[i].code - keys[2]).toChar()
                }
            }
            return String(chars)
        }

        /**
         * Replaces the shared table; decodeString reads whatever array is assigned here, so a
         * later call changes every value decoded afterward.
         */
        internal fun initAlphabet() {
            alphabet = charArrayOf()
        }
    }
}
