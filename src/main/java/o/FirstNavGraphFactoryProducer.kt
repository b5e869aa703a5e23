package o

import androidx.hilt.navigation.HiltViewModelFactory

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/** Builds the view model factory for the hosting activity and the navigation graph entry. */
class FirstNavGraphFactoryProducer(private val fragment: Fragment, private val order: Lazy<*>) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Throws IllegalStateException if the fragment has no attached activity.
        val context = fragment.requireActivity() as Context
        // The resolved value must be a NavBackStackEntry, or the cast throws.
        return HiltViewModelFactory(context, order.value as NavBackStackEntry)
    }
}
