package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.AndroidViewModel
import o.AesSivKeyManager
import o.ClassResolver
import o.CurrentTimeProvider
import o.getAutoCancel
import o.getBadgeIconType
import o.nodeOrder
import sg.zentanix.db.SafeEntryDB
import java.util.regex.Pattern
import kotlin.math.sign
import javax.inject.Inject
import app.NdiApplication

class CheckInAddMembersFragmentViewModel @Inject constructor(
    val app: NdiApplication,
    private val db: SafeEntryDB,
    private val stateHandle: getBadgeIconType
) : AndroidViewModel(
    app as Application
) {
    val addMemberResult: getAutoCancel<nodeOrder<Int, String?>>
    lateinit var memberNric: String
    lateinit var memberName: String

    // The holder class is resolved reflectively from an encoded class reference.
    private val preferencesHolder: Any? by lazy {

        val factory = (ClassResolver.resolve(
            Color.blue(0).toChar(),
            86 - Color.green(0),
            Process.getGidForName("") + 22
        ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
        factory.create(getApplication<Application>())
    }

    private val userId: String by lazy {

        val holder = preferencesHolder
        val preferences = try {
            (ClassResolver.resolve(
                TextUtils.getOffsetBefore("", 0).toChar(),
                SystemClock.uptimeMillis().sign + 85,
                Color.argb(0, 0, 0, 0) + 21
            ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Reflective invoke wraps failures from the called method, so the underlying cause is
            // rethrown instead of the wrapper.
            throw e.cause ?: e
        }
        if (preferences.contains("user_id")) {
            val userHolder = preferencesHolder
            val userPreferences = try {
                (ClassResolver.resolve(
                    (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 85,
                    21 - View.MeasureSpec.getSize(0)
                ) as Class<*>).getMethod("cancel").invoke(userHolder) as SharedPreferences
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result is "NA" when the key is absent or holds null, so userId is never null.
            userPreferences.getString("user_id", null) ?: "NA"
        } else {
            "NA"
        }
    }

    init {
        // Rebuilds the last status and message from the keys that updateAddMemberStatus writes; a
        // missing status becomes 0.
        val obj = stateHandle.INotificationSideChannel.get("LIVE_DATA_ADD_MEMBER_STATUS") as Int?
        val i: Int
        i = obj ?: 0

        @Suppress("UNCHECKED_CAST")
        val order = nodeOrder(i, stateHandle.INotificationSideChannel["LIVE_DATA_ADD_MEMBER_MSG"]) as nodeOrder<Int, String?>

        this.addMemberResult = getAutoCancel<nodeOrder<Int, String?>>(order)
    }

    fun updateAddMemberStatus(status: Int, message: String?, post: Boolean) {
        // Both keys are written before emitting, so a pair restored in init matches the last
        // emitted pair.
        this.stateHandle.`INotificationSideChannel$Default`("LIVE_DATA_ADD_MEMBER_STATUS", status)
        this.stateHandle.`INotificationSideChannel$Default`("LIVE_DATA_ADD_MEMBER_MSG", message)
        // The post flag only selects which of two update calls on addMemberResult receives the
        // pair.
        if (post) {
            addMemberResult.cancelAll(nodeOrder<Int, String?>(status, message))
            return
        }
        addMemberResult.`INotificationSideChannel$Default`(nodeOrder<Int, String?>(status, message))
        return
    }

    companion object {
        private val pattern: Pattern by lazy {

            // The full form is one prefix letter, seven digits and one uppercase check letter,
            // nine characters in all.
            Pattern.compile("^([STFG])(\\d{7})([A-Z])$")
        }
        private val stCheckLetters =
            arrayOf("J", "Z", "I", "H", "G", "F", "E", "D", "C", "B", "A")
        private val fgCheckLetters =
            arrayOf("X", "W", "U", "T", "R", "Q", "P", "N", "M", "L", "K")
        /**
         * There is one weight per digit, so the index never exceeds the seven digits the pattern
         * allows.
         */
        private val checkWeights =
            intArrayOf(
                2,
                7,
                6,
                5,
                4,
                3,
                2
            )

        // Returns null for empty input, 0 for an acceptable partial entry, 1 for a valid
        // NRIC/FIN, -1 for a wrong format and -2 for a failed check letter.
        fun validateNric(str: String, app: NdiApplication): nodeOrder<Int, String?>? {
            var nodeorder: nodeOrder<Int, String?>? = null
            val length = str.length
            // Empty input gives null rather than an error pair, so an untouched field shows no
            // message.
            if (length == 0) {

                nodeorder = null

            } else if (length == 1) {

                nodeorder = if (Pattern.matches("^[STFG]$", str)) {
                    nodeOrder<Int, String?>(0, null)
                } else {
                    nodeOrder<Int, String?>(-1, "Not an NRIC/FIN number. NRIC/FIN begins with \"S\", \"F\", \"T\" or G\" and ends with a letter.")
                }

            } else if (length <= 8) {

                // Two to eight characters are treated as an entry still being typed: a prefix and
                // up to seven digits, with no check letter yet.
                nodeorder = if (Pattern.matches("^[STFG]\\d{1,7}$", str)) {
                    nodeOrder<Int, String?>(0, null)
                } else {
                    nodeOrder<Int, String?>(-1, "Not an NRIC/FIN number. NRIC/FIN begins with \"S\", \"F\", \"T\" or G\" and ends with a letter.")
                }

            } else {
                val matcher = pattern.matcher(str)
                if (!matcher.matches()) {
                    // Nine or more characters that miss the full pattern give -2, not -1.
                    return nodeOrder<Int, String?>(-2, "Invalid NRIC/FIN. Enter a valid NRIC/FIN.")
                }
                val prefix = matcher.group(1)
                val digits = matcher.group(2)
                val checkLetter = matcher.group(3)

                // Weighted sum of the digits; T and G prefixes add an offset of 4.
                var sum = 0
                if (digits != null) {
                    for (index in digits.indices) {
                        // For S1234567D the sum is 2+14+18+20+20+18+14 = 106.
                        sum += (digits[index] - '0') * checkWeights[index]
                    }
                }
                if (AesSivKeyManager.notify(prefix, "T", true) || AesSivKeyManager.notify(prefix, "G", true)) {
                    sum += 4
                }
                // The sum is never negative, so the index is 0 to 10, within both 11-letter
                // tables. With 106 it is 7, which gives "D" for S.
                val letterIndex = sum % 11

                // S and T share one table, while F, G and any other prefix use the other.
                val letters = if (!AesSivKeyManager.notify(prefix, "S", true) && !AesSivKeyManager.notify(prefix, "T", true)) {
                    fgCheckLetters
                } else {
                    stCheckLetters
                }
                nodeorder = if (AesSivKeyManager.notify(checkLetter, letters[letterIndex], true)) {
                    nodeOrder<Int, String?>(1, null)
                } else {
                    nodeOrder<Int, String?>(-2, "Invalid NRIC/FIN. Enter a valid NRIC/FIN.")
                }
            }
            return nodeorder
        }

        fun postAddMemberStatus(checkInAddMembersFragmentViewModel: CheckInAddMembersFragmentViewModel, i: Int, str: String?) {
            checkInAddMembersFragmentViewModel.updateAddMemberStatus(i, str, true)
        }

        fun setAddMemberStatus(checkInAddMembersFragmentViewModel: CheckInAddMembersFragmentViewModel, i: Int, str: String) {
            checkInAddMembersFragmentViewModel.updateAddMemberStatus(i, str, false)
        }

    }
}
