package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates back from the host fragment when invoked.
 */
internal class ActionLookupLambda(private val target: Fragment) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument is ignored; each call navigates back once and returns UnitValue.DEFAULT.
     */
    override fun invoke(p1: Any?): Any? {
        NavHostFragment.findNavController(target).navigateUp()
        return Unit
    }
}
