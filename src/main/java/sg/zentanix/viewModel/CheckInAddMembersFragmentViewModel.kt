/*
 * Backs the screen for adding a family member: it checks typed NRIC/FIN text locally, rejects the
 * signed-in user's own number or one whose hash is already stored, and saves a new member record.
 * Results reach the UI as integer status codes through LiveData. addMemberResult carries (status,
 * message) pairs and is mirrored into stateHandle so init can restore it, while
 * addMemberStatusLiveData carries ResultOp values from the NRIC check. The nested checkSupport
 * coroutine resolves a name for an entered code, builds the member with the owner's user id from
 * SharedPreferences, inserts it and reports 4 on success or -2 on failure.
 */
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
import o.ReflectionCache as ClassResolver
import o.CurrentTimeProvider
import o.getBadgeIconType
import sg.zentanix.db.SafeEntryDB
import java.util.regex.Pattern
import kotlin.math.sign
import javax.inject.Inject
import app.NdiApplication
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import auth.HashUtil
import sg.zentanix.model.SafeEntryFamilyMember
import kotlinx.coroutines.CoroutineScope
import o.ElementOrder
import o.Var
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.hashLong
import o.isCompatible
import o.populateThreadsList

class CheckInAddMembersFragmentViewModel @Inject constructor(
    val app: NdiApplication,
    private val db: SafeEntryDB,
    private val stateHandle: getBadgeIconType
) : AndroidViewModel(
    app as Application
) {
    /**
     * Holds the latest (status, message) pair for the add flow, such as -2 on failure or 4 after a
     * successful insert. It is assigned once in init from the values kept in stateHandle.
     */
    val addMemberResult: MutableLiveData<Pair<Int, String?>>

    /**
     * Throws UninitializedPropertyAccessException if read before the fragment assigns it, as does
     * memberName below.
     */
    lateinit var memberNric: String

    lateinit var memberName: String

    // The holder class is resolved reflectively from an encoded class reference.
    private val preferencesHolder: Any? by lazy {

        // The resolved class exposes a static factory field, so get(null) reads it without an
        // instance. The factory then builds the holder from the application context on first
        // access only.
        val factory = (ClassResolver.resolve(
            Color.blue(0).toChar(),
            86 - Color.green(0),
            Process.getGidForName("") + 22
        ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
        factory.create(getApplication<Application>())
    }

    /**
     * Lazily resolved once per view model, so later changes to the stored user_id are not seen by
     * this instance.
     */
    private val userId: String by lazy {

        val holder = preferencesHolder
        val preferences = try {
            (ClassResolver.resolve(
                TextUtils.getOffsetBefore("", 0).toChar(),
                SystemClock.uptimeMillis().sign + 85,
                Color.argb(0, 0, 0, 0) + 21
            ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Reflective calls wrap the real exception in InvocationTargetException, so its cause
            // is rethrown to keep the original failure type.
            throw e.cause ?: e
        }
        // Yields the placeholder "NA" both when the key is absent and when its stored value is
        // null, so callers never receive null here.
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
            userPreferences.getString("user_id", null) ?: "NA"
        } else {
            "NA"
        }
    }

    init {
        // A missing status defaults to 0, which means no result yet. The message may stay null.
        val obj = stateHandle.INotificationSideChannel.get("LIVE_DATA_ADD_MEMBER_STATUS") as Int?
        val i: Int
        i = obj ?: 0

        @Suppress("UNCHECKED_CAST")
        val order = Pair(i, stateHandle.INotificationSideChannel["LIVE_DATA_ADD_MEMBER_MSG"]) as Pair<Int, String?>

        // Restores the last reported result, so a recreated view model shows the same status the
        // fragment saw before.
        this.addMemberResult = MutableLiveData<Pair<Int, String?>>(order)
    }

    /**
     * Writes both keys to stateHandle before publishing, so a restore after recreation matches
     * what observers last received. Use post = true from background threads: postValue queues the
     * update to the main thread, while setValue applies it immediately and must run on the main
     * thread.
     */
    fun updateAddMemberStatus(status: Int, message: String?, post: Boolean) {
        this.stateHandle.`INotificationSideChannel$Default`("LIVE_DATA_ADD_MEMBER_STATUS", status)
        this.stateHandle.`INotificationSideChannel$Default`("LIVE_DATA_ADD_MEMBER_MSG", message)
        if (post) {
            addMemberResult.postValue(Pair<Int, String?>(status, message))
            return
        }
        addMemberResult.setValue(Pair<Int, String?>(status, message))
        return
    }

   /**
    * This database comes from ServiceLocator and not from the injected db, and it serves both the
    * duplicate lookup and the member insert.
    */
   private val database = ServiceLocator.database()

   /**
    * Can be "NA" when no user is stored, so the self-check below then only matches the literal
    * text NA.
    */
   private val authenticatedUserNric : String get() = userId

   /**
    * Set only when the entered NRIC is not yet a member, and left unchanged on every rejection.
    */
   private var hashedNric : String? = null

   val nricInputLiveData = MutableLiveData<String>()

   val addMemberStatusLiveData = MutableLiveData<ResultOp<Int?>>()

   /**
    * nricText is what the user typed and is used only for the self-check; nric is the value that
    * gets hashed for the duplicate lookup. Results arrive asynchronously through
    * addMemberStatusLiveData: -1 with a message for a rejection, 2 with no message when the NRIC
    * is new.
    */
   fun verifyNewMemberNric (nricText : CharSequence, nric : String)

   {
      this.viewModelScope.launch {
         // The authenticated user cannot be added as one of their own members
         if (nricText.toString().trim().equals(authenticatedUserNric, ignoreCase = true))
         {
            clearNricInput()
            postAddMemberStatus(-1, "This NRIC/FIN has already been added.")
            return@launch
         }

         // Members are looked up by the hash of their Base64 encoded NRIC
         val encodedNric = Base64.encode(nric.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
         // The stored hashes must be produced the same way, UTF-8 bytes then Base64 with DEFAULT
         // flags then HashUtil.hash, or no duplicate is ever found.
         val nricHash = HashUtil.hash(encodedNric)

         val existingMember : SafeEntryFamilyMember? = database.safeEntryFamilyMemberDao().findByHashedNric(nricHash)
         if (existingMember != null)
         {
            clearNricInput()
            postAddMemberStatus(-1, "This NRIC/FIN has already been added.")
         }
         else
         {
            hashedNric = nricHash
            postAddMemberStatus(2, null)
         }
      }
   }

   private fun clearNricInput ()

   {
      // postValue is used because this runs inside a coroutine that may not be on the main thread.
      nricInputLiveData.postValue("")
   }

   private fun postAddMemberStatus (status : Int, message : String?)

   {
      // A null message marks success and wraps the status as data. Any message produces the error
      // form of ResultOp, and the status code is dropped.
      addMemberStatusLiveData.postValue(if (message == null) ResultOp(ResultStatus.SUCCESSUL, status) else ResultOp(message))
   }

    /**
     * A hand-written suspend state machine: label 0 starts the name lookup, label 1 resumes with
     * the looked-up name, and label 2 resumes with the insert result. Each run needs a fresh
     * instance from create, because label is mutable state.
     */
    class checkSupport(
        private val methodBuffer: CheckInAddMembersFragmentViewModel,
        private val premisesCode: String?,
        private val iconRes: String?,
        completion: approximateElementCount<checkSupport>
    ) : fromBytes(2, completion), hashLong {

        private var label = 0

        /**
         * Builds a new instance for this scope and completion, then starts it with a unit value,
         * so repeated calls never share a label.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val scope = p1 as CoroutineScope
            val count = p2 as approximateElementCount<*>
            return (create(scope, count) as checkSupport).invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
        }

        override fun invokeSuspend(flowPosition: Any?): Any? {
            val suspended = isCompatible.COROUTINE_SUSPENDED
            var outcome: Any? = flowPosition
            when (label) {
                // On a fresh start an error result passed in as the resume value is thrown instead
                // of being processed.
                0 -> if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                    throw flowPosition.cancel
                }
                1, 2 -> {
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            if (label == 2) {
                if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                    throw flowPosition.cancel
                }
            } else {
                // Any failure while resolving the name leaves it null
                val name: String? = try {
                    if (label == 1) {
                        if (flowPosition is edgeValueOrDefault_internal.cancelAll) {
                            throw flowPosition.cancel
                        }
                    } else {
                        // The lookup target is read from a static field of a reflectively resolved
                        // class. The lookup method is then invoked with this instance as its
                        // continuation.
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val lookupTarget = (populateThreadsList.INotificationSideChannel(
                            (43467 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            15 - TextUtils.lastIndexOf("", '0'),
                            19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>).getField("asBinder").get(null)
                        val application: Application? = methodBuffer.getApplication<Application>()
                        val trimmedCode = AesSivKeyManager.INotificationSideChannel(premisesCode as CharSequence).toString()
                        // Set before the call so that, if it suspends, the later resume enters the
                        // label 1 branch with the name as flowPosition.
                        label = 1
                        outcome = try {
                            (populateThreadsList.INotificationSideChannel(
                                (43466 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                16 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(
                                "INotificationSideChannel\$Default",
                                Application::class.java,
                                String::class.java,
                                approximateElementCount::class.java
                            ).invoke(lookupTarget, application, trimmedCode, this)
                        } catch (e: Throwable) {
                            // Surface the real failure of the reflectively invoked call
                            throw e.cause ?: e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // On resume at label 1 outcome is the resumed value. Any Exception here,
                    // including a failed resume, turns into a null name.
                    outcome as String?
                } catch (e: Exception) {
                    null
                }

                val ownerId: String? = methodBuffer.userId
                methodBuffer.onNameResolved(name)
                // A null name or owner id, or one that AesSivKeyManager's check flags, posts -2
                // and ends without inserting anything.
                if (name == null || AesSivKeyManager.`INotificationSideChannel$Default`(name as CharSequence) ||
                    ownerId == null || AesSivKeyManager.`INotificationSideChannel$Default`(ownerId as CharSequence)
                ) {
                    methodBuffer.updateAddMemberStatus(-2, null, true)
                    return ElementOrder.`INotificationSideChannel$Default`
                }

                val created = methodBuffer.timeProvider.cancel()
                // Only a masked form of the entered code is stored
                val maskedCode = AesSivKeyManager.`INotificationSideChannel$Default`(
                    premisesCode as CharSequence,
                    "\u2022\u2022\u2022\u2022" as CharSequence
                ).toString()
                val trimmedIcon = AesSivKeyManager.INotificationSideChannel(iconRes as CharSequence).toString()
                val member = SafeEntryFamilyMember(ownerId, name, trimmedIcon, created, maskedCode)
                // Var is the DAO type here, and cancelAll inserts the member with this instance as
                // the continuation.
                val memberDao: Var = methodBuffer.database.safeEntryFamilyMemberDao()
                // Set before the insert, so a suspended insert resumes at label 2 and goes
                // straight to the result check.
                label = 2
                outcome = memberDao.cancelAll(member, this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            // The insert result is read as a number: a value above 0, such as a new row id of 5,
            // gives status 4, while 0 or less gives -2.
            if ((outcome as Number).toLong() > 0L) {
                methodBuffer.updateAddMemberStatus(4, null, true)
            } else {
                methodBuffer.updateAddMemberStatus(-2, null, true)
            }
            return ElementOrder.`INotificationSideChannel$Default`
        }

        /**
         * Copies the captured view model, code and icon into a new instance bound to the new
         * continuation, with label starting at 0.
         */
        override fun create(p1: Any?, p2: approximateElementCount<*>): approximateElementCount<ElementOrder> {
            return checkSupport(methodBuffer, premisesCode, iconRes, p2 as approximateElementCount<checkSupport>) as approximateElementCount<ElementOrder>
        }
    }

    companion object {
        /**
         * Compiled on first use only. It requires an uppercase S, T, F or G, exactly seven digits
         * and one uppercase letter, nine characters in all.
         */
        private val pattern: Pattern by lazy {

            Pattern.compile("^([STFG])(\\d{7})([A-Z])$")
        }

        /**
         * Indexed by the weighted sum mod 11 for S and T prefixes, while fgCheckLetters serves F
         * and G.
         */
        private val stCheckLetters =
            arrayOf("J", "Z", "I", "H", "G", "F", "E", "D", "C", "B", "A")

        private val fgCheckLetters =
            arrayOf("X", "W", "U", "T", "R", "Q", "P", "N", "M", "L", "K")

        /**
         * One weight per digit position, in order. Example: the digits 1234567 give
         * 2+14+18+20+20+18+14 = 106.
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
        fun validateNric(str: String, app: NdiApplication): Pair<Int, String?>? {
            // Lengths 1 to 8 are judged as partial input, so the user can keep typing without an
            // error until a full candidate appears.
            var nodeorder: Pair<Int, String?>? = null
            val length = str.length
            if (length == 0) {

                nodeorder = null

            } else if (length == 1) {

                nodeorder = if (Pattern.matches("^[STFG]$", str)) {
                    Pair<Int, String?>(0, null)
                } else {
                    Pair<Int, String?>(-1, "Not an NRIC/FIN number. NRIC/FIN begins with \"S\", \"F\", \"T\" or G\" and ends with a letter.")
                }

            } else if (length <= 8) {

                // Accepts a prefix followed by up to seven digits, for example S12 gives (0,
                // null), while S12A gives (-1, message).
                nodeorder = if (Pattern.matches("^[STFG]\\d{1,7}$", str)) {
                    Pair<Int, String?>(0, null)
                } else {
                    Pair<Int, String?>(-1, "Not an NRIC/FIN number. NRIC/FIN begins with \"S\", \"F\", \"T\" or G\" and ends with a letter.")
                }

            } else {
                val matcher = pattern.matcher(str)
                if (!matcher.matches()) {
                    // Nine or more characters that do not fit the full pattern are reported as an
                    // invalid NRIC/FIN (-2), not as a wrong format (-1).
                    return Pair<Int, String?>(-2, "Invalid NRIC/FIN. Enter a valid NRIC/FIN.")
                }
                val prefix = matcher.group(1)
                val digits = matcher.group(2)
                val checkLetter = matcher.group(3)

                // Weighted sum of the digits; T and G prefixes add an offset of 4.
                var sum = 0
                if (digits != null) {
                    for (index in digits.indices) {
                        sum += (digits[index] - '0') * checkWeights[index]
                    }
                }
                // Example: T1234567 has the digit sum 106, plus 4 gives 110, and 110 mod 11 = 0
                // picks index 0.
                if (AesSivKeyManager.notify(prefix, "T", true) || AesSivKeyManager.notify(prefix, "G", true)) {
                    sum += 4
                }
                // The sum is never negative, so the index always falls in 0..10 and is valid for
                // both 11-entry letter tables.
                val letterIndex = sum % 11

                val letters = if (!AesSivKeyManager.notify(prefix, "S", true) && !AesSivKeyManager.notify(prefix, "T", true)) {
                    fgCheckLetters
                } else {
                    stCheckLetters
                }
                // Example: S1234567 has the sum 106, and 106 mod 11 = 7 selects D from
                // stCheckLetters, so S1234567D returns (1, null).
                nodeorder = if (AesSivKeyManager.notify(checkLetter, letters[letterIndex], true)) {
                    Pair<Int, String?>(1, null)
                } else {
                    Pair<Int, String?>(-2, "Invalid NRIC/FIN. Enter a valid NRIC/FIN.")
                }
            }
            return nodeorder
        }

        /**
         * Publishes through postValue, so it can be called from any thread.
         */
        fun postAddMemberStatus(checkInAddMembersFragmentViewModel: CheckInAddMembersFragmentViewModel, i: Int, str: String?) {
            checkInAddMembersFragmentViewModel.updateAddMemberStatus(i, str, true)
        }

        /**
         * Publishes through setValue, so it must be called on the main thread.
         */
        fun setAddMemberStatus(checkInAddMembersFragmentViewModel: CheckInAddMembersFragmentViewModel, i: Int, str: String) {
            checkInAddMembersFragmentViewModel.updateAddMemberStatus(i, str, false)
        }

    
    }
}
