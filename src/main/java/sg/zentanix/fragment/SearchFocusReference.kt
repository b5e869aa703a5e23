/*
 * Function reference that forwards a Boolean search focus change to onSearchFocusChanged on its
 * receiver, which must be a CdiProfileCategoryFragment.
 */
package sg.zentanix.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches Function1, and the descriptor "(Z)V" means one boolean parameter and a void
 * return.
 */
class SearchFocusReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, CdiProfileCategoryFragment::class.java, "onSearchFocusChanged", "onSearchFocusChanged(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * A receiver of any other type fails this cast with a ClassCastException.
     */
    override fun invoke(isFocused: Boolean) {
        (receiver as CdiProfileCategoryFragment).onSearchFocusChanged(isFocused)
    }
}
