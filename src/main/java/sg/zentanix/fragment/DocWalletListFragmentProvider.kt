/*
 * Returns the fragment passed at construction on every call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class DocWalletListFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
