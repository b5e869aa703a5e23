/*
 * Shows a screen with a toolbar and a message built from infoItem. onCreateView inflates the
 * layout into binding, sets up the toolbar title and back action, and fills the message text. Each
 * onResume hides the screen host.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class InfoFragment : BaseFragment()  {

    private var binding: FragmentInfoBinding? = null

    /**
     * This should be set before the view is created; if it is null, the safe call passes null as
     * the format argument.
     */
    var infoItem: InfoItem? = null



    override fun getTitleResId(): Int? {

        return 2131362359

    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = BindingInflater.inflate(layoutInflater, 2131558496, viewGroup, false)
        // The !! operators here rely on binding having just been assigned by the inflate call.
        val toolbar = binding!!.toolbarLayout.toolbar as ToolbarView
        val fragment: Fragment = this
        val title = resolveTitle(
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment), getString(2131952157))
        // The navigation button goes back in the hosting activity
        toolbar.configure(title, onNavigationClick = { parentActivity.onBackPressed() })
        val messageText: TextView = binding!!.messageText
        messageText.text = getString(2131952329, infoItem?.getDisplayName())
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The host is hidden on every resume; if there is no host, the call is skipped.
        getScreenHost()?.setVisible(false)
    }

}
