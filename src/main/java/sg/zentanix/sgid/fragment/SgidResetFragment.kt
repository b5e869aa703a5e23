/*
 * Presents a yes/no confirmation for resetting stored SGID data. Declining goes back, while
 * confirming clears every entry held by the storage util's store and then navigates to a generic
 * success dialog. Dialogs report back through a nav result listener registered on this
 * destination. A result code of 33 from the success-tagged dialog starts onboarding and finishes
 * the activity, while 33 from an error-tagged dialog only finishes it.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import common.registerNavResultListener
import common.setOnSingleClickListener
import javax.inject.Inject
import app.NdiApplication as App
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.FragmentSgidResetBinding
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

class SgidResetFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before inflation throws.
     */
    private lateinit var binding: FragmentSgidResetBinding

    @Inject
    lateinit var app: App

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so that the fragment manager, not the inflater, adds the returned
        // root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sgid_reset, container, false)
        binding.incYesNoBtn.btnNegative.setOnSingleClickListener(null) {
            requireActivity().onBackPressed()
        }
        binding.incYesNoBtn.btnPositive.setOnSingleClickListener(null) {
            // Wipe all stored SGID data before confirming the reset
            val storageUtil = SgidStorageUtil(requireActivity().applicationContext as App)
            val editor = storageUtil.storeManager.edit()
            // clear() drops all keys held by storeManager, and apply() commits in the background,
            // so the success dialog can appear before the write reaches disk.
            editor.clear().apply()
            showResetSuccessDialog(this@SgidResetFragment)
        }
        // Handle results of dialogs shown from this destination
        NavHostFragment.findNavController(this).registerNavResultListener(
            R.id.sgidResetFragment, viewLifecycleOwner, listOf("DIALOG_ACTION")
        ) { requestKey: String, bundle: NavCompCustomDialogFragmentResult ->
            if (requestKey == "DIALOG_ACTION") {
                // Tags matching neither branch, and any code other than 33, fall through with no
                // action.
                when (bundle.dialogTag) {
                    "REQUEST_ERROR_FRAG_TAG" -> {
                        if (bundle.code == 33) requireActivity().finish()
                    }
                    "REQUEST_RESET_SUCCESS_FRAG_TAG" -> {
                        if (bundle.code == 33) {
                            // Onboarding is launched before finish(), while this activity is still
                            // available to start it.
                            SgidNavigationUtil.startOnboarding(requireActivity())
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun showResetSuccessDialog(resetFragment: SgidResetFragment) {
            // The tag set here matches the REQUEST_RESET_SUCCESS_FRAG_TAG branch in the result
            // listener in onCreateView.
            val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = resetFragment.getString(R.string.txt_sgid_reset_success_title),
                dialogIconRes = R.drawable.success,
                contentText = resetFragment.getString(R.string.txt_sgid_reset_success_text),
                positiveText = resetFragment.getString(R.string.button_txt_sgid_okay),
                ownFragmentTag = "REQUEST_RESET_SUCCESS_FRAG_TAG",
            )
            val navComponentsNonAuth = SgidResetFragmentDirections.actionSgidResetFragmentToNavcompDialogNavigation(dialog)
            // The generated action's id and argument bundle are passed directly, with no nav
            // options or navigator extras.
            NavHostFragment.findNavController(resetFragment).navigate(
                navComponentsNonAuth.actionId,
                navComponentsNonAuth.arguments, null, null
            )
        }
    }

}
