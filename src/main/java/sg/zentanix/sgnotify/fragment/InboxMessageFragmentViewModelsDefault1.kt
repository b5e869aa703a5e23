package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import o.asBytes
import o.sha384

// Supplies the fragment itself as the owner for the view models
class InboxMessageFragmentViewModelsDefault1(private val fragment: Fragment) : sha384<Any?>(0), asBytes<Any?> {
    /**
     * Every call returns this same fragment instance.
     */
    override fun invoke(): Any {
        return fragment
    }
}
