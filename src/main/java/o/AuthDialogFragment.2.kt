/*
 * Supplies an auth fragment's layout id and state code to its base class, picks its exit route
 * from a parent activity flag, and nests a Runnable that hands one stored FirebaseInstallations to
 * cancelAll.
 */
package o

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.firebase.installations.FirebaseInstallations
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

class AuthDialogFragment : BaseAuthFragment() {
    /**
     * Set to 0 and never reassigned here, so stateCode() always returns 0.
     */
    private var stateCode: Int = 0

    private val viewModel: TSAuthenticationFragmentViewModel by viewModels()
    private val args: AuthDialogFragmentArgs by navArgs()
    override fun layoutResId(): Int {
        return 2131361844
    }
    override fun stateCode(): Int {
        return stateCode
    }
    // Leaves through the activity when the parent activity asks for it, else goes back in the nav graph
    private fun showOrNavigate() {
        if (parentActivity.exitViaActivity) {
            ActivityRouter.navigate(requireActivity())
        } else {
            NavHostFragment.findNavController(this).setDefaultImpl()
        }
    }
    class InstallationsCanceller : Runnable {
        private var installations: FirebaseInstallations? = null

        /**
         * Private, so code outside this class must use the one-argument constructor, which sets
         * installations.
         */
        private constructor()

        constructor(firebaseInstallations: FirebaseInstallations) {
            installations = firebaseInstallations
        }

        override fun run() {
            FirebaseInstallations.cancelAll(installations)
        }
    }
}
