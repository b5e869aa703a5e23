package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class FragmentEntryLookup(private val fragment: Fragment): Lambda<Any>(0), () -> Any {
    // Navigation destination whose back stack entry is looked up.
    private val destinationId: Int = 2131362892

    override fun invoke(): Any {
        // Throws IllegalStateException when the fragment sits outside any navigation host; runs on
        // every call.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
    }
}
