/*
 * Click handler that opens the show/hide category screen from the MyInfo main screen through
 * navigateSafely. It passes the fragment's NavController, the generated direction, the main
 * fragment's destination id and empty nav options.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import sg.zentanix.sp.R
import androidx.navigation.navOptions
import common.navigateSafely

internal class MyInfoMainFragmentShowHideCategoryClick(
    private val fragment: MyInfoMainFragment,
) : () -> Unit {
    override fun invoke() {
        navigateSafely(
            fragment.findNavController(),
            MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoShowHideCategoryFragment(),
            R.id.myInfoMainFragment,
            navOptions {},
        )
    }
}
