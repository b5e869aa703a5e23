package sg.zentanix.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments, failing when there are none.
class NavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    /**
     * A missing bundle fails at first access with the fragment named in the message, rather than
     * yielding an empty Bundle.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
