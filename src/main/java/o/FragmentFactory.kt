package o

import androidx.navigation.NavOptions

/** What the onboarding screens hand on when they move to the next one. */
object FragmentFactory {
    /** The onboarding step's action; NA: none, the next screen opens as it is. */
    enum class ObAction {
        NA;

        /** The navigation options the action asks for; none for NA. */
        fun getArgs(): NavOptions? = null
    }
}
