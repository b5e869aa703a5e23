/*
 * Wraps the fragment's onCategoryClicked as a plain function value, so each invoke passes the
 * category unchanged to the held receiver.
 */
package sg.zentanix.fragment

import sg.zentanix.core.model.MyInfoCategory

internal class MyInfoMainFragmentCategoryClickRef(val receiver: MyInfoMainFragment) : Function1<MyInfoCategory, Unit> {
    override fun invoke(p1: MyInfoCategory) {
        receiver.onCategoryClicked(p1)
    }
}
