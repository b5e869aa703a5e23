/*
 * Builds the settings screen: onCreateView inflates the layout into a binding, sets its toolbar
 * with a back action, and picks the heading text from the fragmentType navigation argument.
 * Navigation arguments are parsed lazily, on first read in onCreateView. Every later binding
 * access uses !!, so it requires onCreateView to have run first.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment

class SettingsFragment : MultiFactorInfo() {
    private var titleResId: Int = 0
    private var binding: FragmentSettingsBinding? = null
    private val navArgs: NavArgsLazy<DsUnavailableFragmentArgs> =
        NavArgsLazy(DsUnavailableFragmentArgs::class) {
            // Reading navArgs.value when the fragment has no arguments bundle throws
            // IllegalStateException instead of yielding defaults.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    class Strings {
        @JvmField
        var first: String? = null

        @JvmField
        var second: String? = null

        private constructor()

        constructor(first: String, second: String) {
            this.first = first
            this.second = second
        }
    }

    override fun toolbarId(): Int? {
        return R.id.fragmentToolbar
    }

    override fun titleRes(): Int {
        return titleResId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JobIntentService.cancel(inflater, R.layout.fragment_settings, container, false) as FragmentSettingsBinding

        setToolbar(
            binding!!.fragmentToolbar.toolbar,
            screenTitle(NavHostFragment.findNavController(this), getString(R.string.settingsFragmentTitle)),
            onPressLeftBtn = { parentActivity.onBackPressed() })

        // The fragment type passed in the navigation arguments selects the title text
        when (navArgs.value.fragmentType) {
            // For example, fragmentType 2, or any value other than 1 and 3, falls through to the
            // dsFragmentTitle text.
            1 -> {
                binding!!.titleText.text = getString(R.string.registerInfoTitle)
            }
            3 -> {
                binding!!.titleText.text = getString(R.string.dsUnavailableFragmentTitle)
            }
            else -> {
                binding!!.titleText.text = getString(R.string.dsFragmentTitle)
            }
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        setCancelable()?.cancelAll(false)
    }
}
