package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the [Bundle] of arguments passed in to this Fragment.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Reads arguments on every call, so arguments set after construction are still seen.
     */
    override operator fun invoke(): Bundle {
        val result = fragment.arguments
        // Missing arguments fail fast here rather than becoming an empty Bundle.
        return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
