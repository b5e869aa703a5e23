/*
 * Inflates this screen's layout through BindingInflater, keeps the result as a ScreenBinding and
 * sets up its TitleBar with a title built from the navigation controller and a string resource; on
 * each resume it asks the host callback to hide itself.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment

class BindingFragment : BaseFragment() {

	override fun destinationId(): Int? = 2131361808

	private var binding: ScreenBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val extension = BindingInflater.inflate(inflater, 2131558490, container, false)
		binding = extension as ScreenBinding?
		val toolbar = binding!!.appBar.toolbar as TitleBar
		val title = toolbarTitle(NavHostFragment.findNavController(this), getString(2131952157))
		toolbar.setupToolbar(
			title,
			onNavigationClick = { parentActivity.onBackPressed() },
		)
		return binding!!.root
	}

	override fun onResume() {
		super.onResume()
		// The host is told to hide its own state while this screen is shown
		findCallback()?.setVisible(false)
	}

}
