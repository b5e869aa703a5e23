/*
 * Callbacks that cancel an authentication view model held in a shared ValueHolder. The
 * zero-argument callbacks and the one-argument text callback all end in the companion helper,
 * which reads the request's holder and cancels the model if present. The text callback first
 * passes a "Biometrics: " message to ReturnObjectProvider.notify. RemoteActionCompatParcelizer
 * instead combines the fragment's activity with a NavBackStackEntry.
 */
package o

import kotlin.jvm.internal.Lambda
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

class UserProfileChangeRequest {
    /**
     * While this is null, every cancel path returns without acting.
     */
    private var cancel: ValueHolder? = null
    
    internal class INotificationSideChannel (private val notify: UserProfileChangeRequest) : Lambda<Any>(0), () -> Any {
        override fun invoke(): Any {
            return Unit.also { UserProfileChangeRequest.`INotificationSideChannel$Stub`(notify) }
        }

        internal class Default  (private val notify: Application, private val `INotificationSideChannel$Default`: UserProfileChangeRequest) : LambdaBase(1), Callback1 {
            override fun invoke(str: Any?): Any {
                // The nullable cast accepts null, which is rendered as "null" in the message.
                val text = str as CharSequence?

                val message = "Biometrics: $text"
                ReturnObjectProvider.notify(message, notify, 1, false, null, 24)
                UserProfileChangeRequest.`INotificationSideChannel$Stub`(`INotificationSideChannel$Default`)
                return Unit
            }
        }



    }

    internal class cancel(private val request: UserProfileChangeRequest) : LambdaBase(0), Callback0 {
        override fun invoke (): Any {
            UserProfileChangeRequest.`INotificationSideChannel$Stub`(request)
            return Unit
        }
    }

    class RemoteActionCompatParcelizer  (private val notify: Fragment, private val cancelAll: ValueHolder) : LambdaBase(0), Callback0 {
        override fun invoke  (): Any {
            // requireActivity throws if the fragment is detached, and the cast throws unless the
            // holder holds a NavBackStackEntry.
            return MediaSessionCompat.QueueItem.INotificationSideChannel(notify.requireActivity(), cancelAll.getValue() as NavBackStackEntry)
        }
    }

    companion object {
        private fun `INotificationSideChannel$Stub`(request: UserProfileChangeRequest) {
            val cancel = request.cancel ?: return
            val viewModel = cancel.getValue()
            // Any other value in the holder is ignored.
            if (viewModel is DSAuthenticationFragmentViewModel) {
                viewModel.cancel()
            }
        }
    }
}
