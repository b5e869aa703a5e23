/*
 * Defines the states and tags behind a view model for an authentication challenge and a digital
 * signature. ChallengeState lists the stages and failures of the challenge, DigitalSignState does
 * the same for signing, and DocumentType turns a reference string into a tag prefixed 822 or 823.
 * Observable holders keep the current values: Compose MutableState fields, which recompose their
 * readers on each write, and a coroutine MutableStateFlow. Companion fields hold byte arrays and
 * integers that every instance shares. The file-level suppression silences Kotlin's visibility
 * errors, so the file can name members it could not otherwise reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.Pair
import kotlin.Triple
import o.LocalAuthManager
import sg.zentanix.model.BaseDSTSTokenPayload
import androidx.compose.runtime.mutableStateOf
import vm.Interpreter
import sg.zentanix.model.DSAuthTokenPayload
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import core.AuthConstants
import core.KeyStoreManager
import o.ReflectionCache
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.lang.reflect.Array as ReflectArray
import app.NdiApplication
import kotlin.Lazy
import kotlinx.coroutines.Job
import o.KeyValueStore
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.model.NdiJwkSetCache
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import o.Analytics
import o.ApiFactory
import common.DateFormatter
import o.DispatcherProvider
import o.ReflectionCache
import o.TokenRepository
import javax.inject.Named
import o.ErrorReporter
import core.StateMachineRunner
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import o.Logger
import o.ScopedViewModel
import o.UnitObject
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.State
import shared.Repository
import kotlin.coroutines.AbstractCoroutineContextElement
import support.Logger
import support.ScopeFactory
import support.ScopeOwner
import core.KeyValueStore
import core.TokenRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap

// Other versions of members of DSAuthenticationFragmentViewModel: its halves declared these members more than once,
// and DSAuthenticationFragmentViewModel.kt keeps the fullest of each. This file stays out of the build.
class DSAuthenticationFragmentViewModel {
    /**
     * Constants take ordinals in declaration order, from NOT_STARTED at 0 to USER_CANCELED at 14;
     * valueOf and persisted names depend on these exact spellings.
     */
    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        /**
         * The JWT verification stages (ordinals 8 and 9) come between CHALLENGE_STARTED and
         * CHALLENGE_SUCCESS (10). An ordinal test such as ordinal >= CHALLENGE_SUCCESS.ordinal is
         * also true for CHALLENGE_EXPIRED (11) and USER_CANCELED (14).
         */
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Same constants in the same order, so ordinals and names match the challenge states above.
     */
    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Eleven constants, ordinals 0 to 10. Lookups by name must use
     * DIGITAL_SIGN_FAILUED_FATAL_RESET exactly as spelled.
     */
    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    /**
     * Starts at NOT_STARTED and is typed MutableState<ChallengeState>. A Compose reader of its
     * value recomposes on every write that changes it.
     */
    private val _challengeState = mutableStateOf(ChallengeState.NOT_STARTED)

    enum class ChallengeState {
        // The first constant, ordinal 0, which is the value the challenge holder starts with.
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * A val with no initializer, so it must be assigned exactly once during construction and
     * cannot be reassigned afterwards.
     */
    private val repository: NdiApplication

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Document gives the prefix 822 and every other constant gives 823. For example,
     * Document.buildTag("A1") returns "822-A1" and Transaction.buildTag("A1") returns "823-A1".
     */
    enum class DocumentType {
        Document,
        Transaction;

        fun buildTag(suffix: String): String {
            val prefix = if (this == Document) "822" else "823"
            return StringBuilder().append(prefix).append("-").append(suffix).toString()
        }
    }

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The string template gives the same text as the StringBuilder form:
         * Transaction.withCode("7") returns "823-7".
         */
        fun withCode(value: String): String {
            val code = if (this == Document) "822" else "823"
            return "$code-$value"
        }
    }

    enum class DigitalSignState {

        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,

        DIGITAL_SIGNING_NCA_CERT_REVOKED,

        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The suffix is nullable, and a template writes null as the text null, so
         * Document.errorCode(null) returns "822-null" and not "822-".
         */
        fun errorCode(suffix: String?): String {
            val prefix = if (this == Document) "822" else "823"
            return "$prefix-$suffix"
        }
    }

    /** 根據文件類型取得完整交易標籤，格式為 `822-<tag>` 或 `823-<tag>`。 */
    enum class DocumentType {
        /** 一般文件。 */
        Document,
        /** 交易。 */
        Transaction;

        /**
         * This when has no else branch, so adding a constant to the enum stops this from compiling
         * until that constant gets a prefix. The if/else forms would quietly give such a constant
         * 823.
         */
        fun buildTag(tag: String): String {
            val prefix = when (this) {
                Document    -> "822"
                Transaction -> "823"
            }
            return "$prefix-$tag"
        }
    }

    /**
     * Same fifteen challenge constants, USER_CANCELED last at ordinal 14.
     */
    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /***
     * Digital Signing
     */

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * Here 822 and 823 are Int literals inside the template, but the resulting text matches
         * the string forms: Document.buildTag("x") returns "822-x".
         */
        fun buildTag(transactionId: String) =
            "${if (this == Document) 822 else 823}-$transactionId"
    }

    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    /**
     * A Compose Boolean holder that starts false. Writing the value it already holds does not
     * invalidate its readers.
     */
    private val authState = mutableStateOf(false)

    enum class DocumentType {
        Document,
        Transaction;

        fun buildTag(ref: String): String {
            val prefix = if (this == Document) "822" else "823"
            return "$prefix-$ref"
        }
    }

    /**
     * Typed MutableState<Any?>, so any value or null can be stored, and readers must cast before
     * using the value as a particular type.
     */
    private val digitalSignState: MutableState<Any?>

    enum class DocumentType {
        Document, Transaction;

        // Expression-bodied form of the same 822/823 prefix rule.
        fun buildTag(docId: String): String = "${if (this == Document) "822" else "823"}-$docId"
    }

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * The third constant, DIGITAL_SIGN_NO_NETWORK, sits apart from the numbered failures and is
     * matched on its own.
     */
    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    enum class DocumentType {
        Document,
        Transaction;

        /**
         * The when is an expression covering both constants, so the String return type is inferred
         * and no fallback value is needed.
         */
        fun buildTag(tag: String) = when (this) {
            Document -> "822-$tag"
            Transaction -> "823-$tag"
        }
    }

    /**
     * Declaration order matches the other challenge lists, so code that stores ordinals reads the
     * same constant back.
     */
    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    /**
     * MutableStateFlow compares by equality and conflates, so assigning false while it already
     * holds false emits nothing. A new collector first receives the current value.
     */
    private val authenticationState = MutableStateFlow(false)

    enum class ChallengeState {
        NOT_STARTED,
        CHALLENGE_NO_NETWORK,
        CHALLENGE_STARTED,
        CHALLENGE_FAILED,
        CHALLENGE_FAILED_400,
        CHALLENGE_FAILED_401,
        CHALLENGE_FAILED_500,
        CHALLENGE_FAILED_FATAL_RESET,
        CHALLENGE_JWT_VERIFY_STARTED,
        CHALLENGE_JWT_VERIFY_SUCCESS,
        CHALLENGE_SUCCESS,
        CHALLENGE_EXPIRED,
        CHALLENGE_NCA_CERT_REVOKED,
        PROCESS_FATAL,
        USER_CANCELED
    }

    /**
     * Builds the same "822-" or "823-" text through an explicit StringBuilder.
     */
    enum class DocumentType {
        Document,
        Transaction;

        fun buildTag(value: String): String {
            val prefix = if (this == Document) "822" else "823"
            return StringBuilder().append(prefix).append("-").append(value).toString()
        }
    }

    /**
     * PROCESS_FATAL here is a different type from ChallengeState.PROCESS_FATAL, so the two never
     * compare equal even though they share a name.
     */
    enum class DigitalSignState {
        DIGITAL_SIGN_NOT_STARTED,
        DIGITAL_SIGN_STARTED,
        DIGITAL_SIGN_NO_NETWORK,
        DIGITAL_SIGN_FAILED,
        DIGITAL_SIGN_FAILED_400,
        DIGITAL_SIGN_FAILED_404,
        DIGITAL_SIGN_FAILED_500,
        DIGITAL_SIGN_FAILUED_FATAL_RESET,
        DIGITAL_SIGNING_NCA_CERT_REVOKED,
        DIGITAL_SIGN_SUCCESS,
        PROCESS_FATAL
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * assignment must come before any use.
     */
    private lateinit var tokenRepository: TokenRepository

    /**
     * A lateinit holder for a Boolean state. The holder itself must be assigned before its value
     * is read or written.
     */
    private lateinit var digitalSignState: MutableState<Boolean>

	/**
	 * Also lateinit: touching it before assignment throws, whatever AuthState holds.
	 */
	private lateinit var authState2: MutableState<AuthState>

    /**
     * A data class, so equals, hashCode, toString and copy all use both challenge and did. Two
     * instances with the same pair compare equal.
     */
    data class ChallengeState(val challenge: String,
                              val did: String)

    /**
     * One companion exists per class, so every field below is shared by all instances and lasts as
     * long as the class is loaded.
     */
    companion object {
        private val encodedStrings: ByteArray

        // A class-wide Int that starts at 0. A change made through one instance is seen by all the
        // others.
        private var savedStateA = 0

        // Starts at 0 and is shared class-wide in the same way as savedStateA.
        private var savedStateB = 0

        // Nullable, so readers must handle null before using the array.
        private val encodedStrings: ByteArray?

        // Encoded table used to decode class and method names at runtime.
        private lateinit var encodedData: ByteArray
    }
}
