/*
 * Builds a view-model factory on demand. invoke takes the hosting activity as the context and
 * forces the lazy back stack entry, then wraps both in a HiltViewModelFactory. requireActivity
 * throws if the fragment is not attached.
 */
package o

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ContextBinding(private val fragment: Fragment, private val order: Lazy<NavBackStackEntry>) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // Guard counters; a parity mismatch aborts the call.
    companion object {
        private var seed: Int = 1
        private var state: Int = 0

    }
    override fun invoke(): ViewModelProvider.Factory {
        // seed is never reassigned, so start is always 48 and end always 66; both are even, so
        // neither throw is reached.
        val start = seed + 47
        state = start % 128
        val context: Context = fragment.requireActivity()
        if (start % 2 != 0) {
            throw NullPointerException()
        }

        val factory = HiltViewModelFactory(context, order.value)

        val end = seed + 65
        state = end % 128
        if (end % 2 != 0) {
            throw NullPointerException()
        }
        return factory
    }
}
