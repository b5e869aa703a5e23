/*
 * Hands back the same viewModelsFragment on every call, as a Function0.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(private val viewModelsFragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
