/*
 * Handles the back icon by popping the current destination off the fragment's navigation back
 * stack.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment


internal class NavigateBackLambda(
    private val fragment: ContactUsFragment,
) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
