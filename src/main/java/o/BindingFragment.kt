/*
 * Builds the fragment's view from the binding returned by BindingUtils.inflate and sets up its
 * toolbar with a title from resolveTitle and a navigation click that calls the parent activity's
 * onBackPressed. The binding field is set here first, so the toolbar and the returned root view
 * both depend on this call having succeeded.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment

class BindingFragment : BaseFragment() {
    private var binding: FragmentBinding? = null
    private var flags = 0

    override val viewId: Int?
        get() = 2131361840

    override fun flags(): Int {
        return flags
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = BindingUtils.inflate(inflater, 2131558541, container, false) as FragmentBinding?

        val binding = this.binding
        // A null binding fails at once with a NullPointerException instead of returning a null
        // view.
        if (binding == null) {
            throw NullPointerException()
        }

        val wrapped = binding.toolbarLayout.toolbar as AppToolbar
        val action = NavHostFragment.findNavController(this)

        wrapped.setupToolbar(
            resolveTitle(action, getString(2131952157)),
            onNavigationClick = { parentActivity.onBackPressed() }
        )

        val root = this.binding
        if (root == null) {
            throw NullPointerException()
        }
        val view = root.root
        return view
    }

    override fun onResume() = super.onResume().also {
        // This runs after super.onResume(). If hostCallbacks() returns null, the setCancelable
        // call is skipped.
        hostCallbacks()?.setCancelable(false)
    }
}
