/*
 * Supplies a fragment whose content is a bare, empty View created from the inflater's context,
 * with no layout inflated.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment() {
    // Guard counters updated on every call.
    companion object {
        private var seed: Int = 1
        private var state: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        var view = View(inflater.context)
        // seed stays 1, so state is always set to 96.
        state = (0 + seed + (96 + 0) - 1) % 128

        return view
    }
}
