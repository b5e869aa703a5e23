/*
 * Decodes strings from a small character table along flag-selected paths, and resolves an instance
 * id token inside a task continuation. initTables sets the shift, the table and both flags, and it
 * has to run before decodeString because charTable is lateinit and would throw if read unset.
 * TokenContinuation reads the cached token for its sender and scope. It returns that token as an
 * already-finished task, or asks for a refresh when the token is missing, expired or tied to
 * another app version.
 */
package auth

import com.google.firebase.iid.FirebaseInstanceId

// Holds the string-decoding helper and its tables, the table initialiser,
// and the continuation that resolves an instance id and its token.
class NativeSessionFilesDir : BaseComponent(),
    ComponentRegistry.Listener {
    companion object {
        private lateinit var charTable: CharArray

        /**
         * Reads the chosen input from its last element to its first. Each value, minus offset,
         * indexes charTable, and shift is subtracted from the char found. For example, with offset
         * 0 and shift 76, an input value 1 reads table[1] and yields that char's code minus 76.
         */
        private fun decodeString(
            offset: Int,
            chars: CharArray,
            indices: IntArray,
            bytes: ByteArray,
        ): String {
            val table = charTable
            val shift = shift
            val result =
                if (!searchFlag) {
                    if (customFlag) {
                        val locals = chars
                        kotlin.CharArray(locals.size) { i ->
                            val decoded = (table[locals[locals.size - 1 - i].code - offset].code - shift).toChar()
                            counterB = (counterA + 67) % 128
                            decoded
                        }
                    } else {
                        val locals = indices
                        kotlin.CharArray(locals.size) { i ->
                            counterA = (counterB + 125) % 128
                            when (if (counterA % 2 == 0) 27 else 2) {
                                2 -> (table[locals[locals.size - 1 - i] - offset].code - shift).toChar()
                                else -> (table[locals[locals.size % 0 shr i] - offset].code + shift).toChar()
                            }
                        }
                    }
                } else {
                    counterB = (counterA + 61) % 128
                    val locals = bytes
                    kotlin.CharArray(locals.size) { i ->
                        (table[locals[locals.size - 1 - i] + offset].code - shift).toChar()
                    }
                }
            return String(result)
        }
        internal fun initTables() {
            // With searchFlag set, decodeString always takes the byte path, so the customFlag
            // value set below has no effect on it.
            searchFlag = true
            shift = 76
            charTable = charArrayOf(
                '\u009f',
                '\u009c',
            )
            customFlag = true
        }

        private var customFlag = false
        private var searchFlag = false
        private var counterA = 0
        private var shift = 0
        private var counterB = 0
    }

    internal var byteString: ByteStringSource? = null

    /**
     * The private constructor leaves the lateinit fields unset. The public one fills all three
     * before then can read them.
     */
    class TokenContinuation private constructor() :
        com.google.android.gms.tasks.Continuation<Any?, Any?> {
        constructor(
            instanceId: FirebaseInstanceId,
            senderId: String,
            scope: String,
        ) : this() {
            this.instanceId = instanceId
            this.senderId = senderId
            this.scope = scope
        }

        override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
            val instanceId = instanceId
            val senderId = senderId
            val scope = scope
            val baseKey = instanceId.INotificationSideChannel()
            val cached =
                FirebaseInstanceId.`INotificationSideChannel$Default`.cancel(instanceId.cancel(), senderId, scope)
            // A fetch is needed when nothing is cached, when the current time passes timestamp
            // plus maxAgeMillis, or when the app version differs. For example, a timestamp of 1000
            // with a maximum age of 500 forces a fetch once the clock passes 1500.
            val shouldFetch: Boolean =
                if (cached != null) {
                    val appVersion = instanceId.cancel_3.getAppVersionCode()
                    (System.currentTimeMillis() > cached.timestamp + TokenCache.Entry.maxAgeMillis) ||
                        !appVersion.equals(cached.appVersion)
                } else {
                    true
                }
            if (shouldFetch) {
                return instanceId.asInterface.notify(
                    senderId,
                    scope,
                    TokenRefresh.Request(instanceId, baseKey, senderId, scope, cached),
                )
            }
            // This is reached only when cached is non-null, so the cached token is wrapped with
            // baseKey without any network call.
            return com.google.android.gms.tasks.Tasks.forResult(TokenResult(baseKey, cached.token))
        }

        private lateinit var instanceId: FirebaseInstanceId
        private lateinit var senderId: String
        private lateinit var scope: String
    }
}
