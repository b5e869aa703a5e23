/*
 * Holds the counter, PIN text and attempts for a change-PIN screen. At construction, the wrapped
 * Order builds a value from the application through a ThreadClock.Reflector loaded at runtime, and
 * the hash of that value from Ids.Notify becomes the first counter value. TokenContinuation is a
 * Task success step: it passes its stored string and the Token result on to a FirebaseMessaging
 * call.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.AndroidViewModel
import kotlin.jvm.internal.Lambda
import auth.Holder
import auth.Loader
import auth.Order
import auth.PinSink
import auth.CancelHandler
import auth.Ids
import auth.ThreadClock
import auth.Token
import auth.Wrapper
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import app.NdiApplication

class ChangePinFragmentViewModel @Inject constructor(
    private val code: NdiApplication,
    private val editor: SharedPreferences.Editor,
    private val pinSink: PinSink,
    private val cancelHandler: CancelHandler
) : AndroidViewModel(code as Application) {
    val counter = Holder<Int>()
    var pin: String = String()
    val attempts = Holder<Int>()

    private val order = Wrapper(object : Lambda<Any>(0), () -> Any {
        override fun invoke(): Any {
            // Loads the reflector class at runtime and builds the value from the application.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val reflector = (Loader.load(
                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                Color.rgb(0, 0, 0) + 16777302,
                View.resolveSizeAndState(0, 0, 0) + 21
            ) as Class<*>).getField("INotificationSideChannel").get(null) as ThreadClock.Reflector
            return reflector.create(getApplication<Application>())
        }
    }) as Order

    init {
        // Resolving the Order here runs its lambda during construction, so the runtime class load
        // and the reflective field read happen as soon as the view model is created.
        counter.setValue(Ids.Notify.hash(order.resolve()))
    }

    class TokenContinuation private constructor() : SuccessContinuation<Any?, Any?> {
        private var value: String? = null

        /**
         * The no-argument constructor is private, so outside code can only create an instance
         * through this one, which sets the value.
         */
        constructor(value: String) : this() {
            this.value = value
        }

        @Suppress("UNCHECKED_CAST")
        override fun then(result: Any?): Task<Any?> {
            // The success result must be a Token, because the cast throws for any other type.
            return FirebaseMessaging.`INotificationSideChannel$Default`(value, result as Token) as Task<Any?>
        }
    }
}
