/*
 * Shows an incoming sign-in authorisation request and, once the user approves and proves identity,
 * moves on to the terms screen. onCreateView wires the scope list, LiveData observers and buttons
 * on a view model shared across the sgid_navigation graph, then either redirects to the
 * not-available screen or asks the model for the request object. Approval runs through biometrics
 * or a PIN activity; every success path sets _sgidPinCheckedState to true, and the observer on
 * that state performs the navigation. Errors posted by the model, and failures while starting
 * authentication, end in a generic dialog.
 */
package sg.zentanix.sgid.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import common.FingerprintDialogFragment
import common.FingerprintDialogFragment.MyInfoCallback
import common.FingerprintDialogLauncher
import androidx.recyclerview.widget.DividerItemDecoration as NavArgsBundle
import o.BiometricPromptLauncher
import o.Analytics as Tracker
import common.setOnSingleClickListener as onSafeClick
import common.registerNavResultListener as setFragmentResultListener
import javax.inject.Inject
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R
import sg.zentanix.sgid.adapter.SgidRequestScopesAdapter
import sg.zentanix.sgid.databinding.FragmentSgidRequestAuthorisationBinding
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil
import sg.zentanix.sgid.utility.sgid.StringUtil
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

class SgidRequestAuthorisationFragment : Fragment(R.layout.fragment_sgid_request_authorisation), MyInfoCallback {

  /** region TAG**/
  companion object {
    /**
     * Tag given to the fingerprint dialog; onDialogResult ignores callbacks carrying any other
     * tag.
     */
    const val SGID_FINGERPRINT_DIAG_FRAG_TAG = "SGID_FINGERPRINT_DIAG_FRAG_TAG"

    private val encodedBytes = byteArrayOf()

    // Decodes an obfuscated string from encodedBytes
    private fun decode(b: Byte, s: Short, b1: Byte): String {
      val source = encodedBytes
      var index = 3 - b * 3
      // The output has s * 2 + 20 characters; each character after the first is the previous value
      // plus the next source byte minus 6.
      val length = s * 2 + 20
      var value = b1 * 3 + 111
      val out = ByteArray(length)
      val last = length - 1
      var pos = 0
      while (true) {
        out[pos] = value.toByte()
        if (pos == last) {
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        pos++
        index++
        value = value + source[index] - 6
      }
    }
  }
  /** endregion TAG**/

  /** region attribute **/

  // Dependency injection
  @Inject
  lateinit var analytics: Tracker

  // Local attribute
  private val model by navGraphViewModels<SgidRequestFragmentViewModel>(R.id.sgid_navigation) {
    SgidComponent.obtain(requireContext()).viewModelFactory()
  }
  private val scopeAdapter by lazy { SgidRequestScopesAdapter() }

  private var binding: FragmentSgidRequestAuthorisationBinding? = null

  // Fragment for result
  private val getPinCheckResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        model._sgidPinCheckedState.value = true
      } else {
        model._sgidPinCheckedState.value = null
        SgidNavigationUtil.onPinCheckCancelled(requireActivity())
      }
    }

  /** endregion attribute**/

  /** region init**/

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Inject dependencies
    SgidComponent.obtain(context).injectRequestAuthorisationFragment(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_sgid_request_authorisation,
      container,
      false
    )
    // Keeps a non-null local so the setup below needs no repeated null checks on the field.
    val safeBinding = binding ?: throw NullPointerException("binding is null")

    // Setup scope adapter
    safeBinding.lvScopes.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = scopeAdapter
      itemAnimator = DefaultItemAnimator()
      isNestedScrollingEnabled = false
      // NavArgsBundle is an alias for DividerItemDecoration here, so this draws vertical-list
      // dividers between scope rows.
      addItemDecoration(NavArgsBundle(requireContext(), LinearLayoutManager.VERTICAL))
    }

    // Client name, purpose and loading state until the request object arrives
    safeBinding.apply {
      setClientName("")
      setPurpose("")
      // Shimmer stays visible until showRequestObject fills in real values.
      setShimmerVisible(true)
    }

    // VIEW MODEL
    model.apply {
      // Extract from arg
      requestUri = Uri.parse(arguments?.getString("requestUri") ?: "")
      openInMobile = arguments?.getBoolean("openInMobile") ?: false

      // Listen for the request object
      _sgidRequestObject.observe(viewLifecycleOwner) { requestObject ->
        showRequestObject(requestObject)
      }

      // Listen for errors
      _sgidErrorsState.observe(viewLifecycleOwner) { error ->
        if (error != null) {
          var title = getString(R.string.txt_sgid_error_approve_request_title)
          var message = getString(R.string.txt_sgid_error_approve_request_msg)
          // Any error code not listed keeps the approve-request title and message set above.
          when (error.first) {
            "SGID_LOGIN_FAILED" -> {
              title = getString(R.string.txt_sgid_error_approve_request_title)
              message = getString(R.string.txt_sgid_error_approve_request_msg)
            }
            "SGID_FETCH_QR_INFO_FAILED" -> {
              title = getString(R.string.txt_sgid_error_read_request_title)
              message = getString(R.string.txt_sgid_error_read_request_msg)
            }
          }
          showErrorDialog(Exception(error.second), title, message)
        }
      }

      // Listen for the pin state
      _sgidPinCheckedState.observe(viewLifecycleOwner) { checked ->
        if (checked == true) {
          val direction = SgidRequestAuthorisationFragmentDirections.actionSgidRequestAuthorisationFragmentToSgidTermsAndConditionsFragment()
          findNavController().navigate(direction.actionId, direction.arguments)
        }
      }
    }
    // UI CLICK
    safeBinding.incYesNoBtn.btnPositive.onSafeClick(null) {
      goToAuthenticationActivity()
    }
    // Declining closes the whole host activity rather than navigating back.
    safeBinding.incYesNoBtn.btnNegative.onSafeClick(null) {
      requireActivity().finish()
    }

    /** region dialog fragment result**/
    findNavController().let { navController ->
      // Setup fragment result
      navController.setFragmentResultListener(
        R.id.SgidRequestAuthorisationFragment,
        viewLifecycleOwner,
        listOf("DIALOG_ACTION"),
      ) { key, result -> DialogResultListener(this@SgidRequestAuthorisationFragment)(key, result) }
    }
    /** endregion dialog fragment result**/

    val softOptions = model.securePref.cancel()
    // The flag defaults to true when absent, so in that case the user is sent to the not-available
    // screen and the request object is never fetched.
    val type = softOptions.getBoolean("myinfo", true)

    if (type) {
      val destination = SgidRequestAuthorisationFragmentDirections.actionSgidRequestAuthorisationFragmentToSgidNotAvailableFragment()
      findNavController().navigate(destination.actionId, destination.arguments)
    } else {
      // Get request object
      model.getRequestObject()
    }

    return safeBinding.root
  }
  /** endregion init**/

  /** region ui **/

  private fun showRequestObject(requestObject: RequestObject?) {
    // Ignores empty emissions, leaving the shimmer showing.
    if (requestObject == null) {
      return
    }
    // Only reached from an observer bound to viewLifecycleOwner, so the view and binding exist at
    // that point.
    val safeBinding = binding!!

    safeBinding.setClientName(requestObject.client_name)
    safeBinding.setPurpose(requestObject.purpose)

    // "openid" is not shown; dotted scopes show their second part
    scopeAdapter.submitList(
      requestObject.scopes.mapNotNull { scope ->
        if (scope == "openid") {
          null
        } else {
          val parts = scope.split('.')
          StringUtil.capitalizeWords(if (parts.size > 1) parts[1] else parts[0])
        }
      }
    )
    safeBinding.setShimmerVisible(false)

    // Joins the highlight, body and domain strings in that order and renders the result as HTML.
    safeBinding.tvPhishingWarning.setHtml(
      StringBuilder()
        .append("")
        .append(getString(R.string.txt_sgid_request_authorisation_phishing_warning_highlight))
        .append("")
        .append(getString(R.string.txt_sgid_request_authorisation_phishing_warning_body))
        .append("")
        .append(getString(R.string.txt_sgid_request_authorisation_phishing_warning_domain))
        .append("")
        .toString()
    )
  }

  private fun showErrorDialog(error: Exception, title: String, message: String) {
    error.message

    // Cancelable by back press but not by touching outside the dialog.
    val dialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
      dialogTitle = title,
      contentText = message,
      positiveText = getString(R.string.button_txt_sgid_okay),
      cancelable = true,
      cancelableOnOutsideTouch = false,
      ownFragmentTag = "REQUEST_ERROR_FRAG_TAG",
    )

    val direction = SgidRequestAuthorisationFragmentDirections
      .actionSgidRequestAuthorisationFragmentToNavcompDialogNavigation(dialogArgs)

    findNavController().navigate(direction.actionId, direction.arguments)
  }

  private fun launchPinCheck() {
    // The target activity class is resolved by name at runtime from the string built by decode.
    Intent(requireActivity(), Class.forName(decode(0, 0, 0)))
        .apply {
          putExtra("KEY_PURPOSE", "PURPOSE_CHECK_PIN")
          putExtra("KEY_SET_TEXT", getString(R.string.txt_sgid_request_authorisation_check_pin_text))
          putExtra("INCOMING_ANIM", R.anim.slide_in_right)
        }.let {
          val compat = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.slide_in_right,
            R.anim.slide_out_left
          )
          // The result comes back through getPinCheckResult, which decides whether to proceed.
          getPinCheckResult.launch(it, compat)
        }
  }

  private fun goToAuthenticationActivity() {
    try {
      val application = requireActivity().application
      // Both checks must pass; otherwise the method falls through to the PIN screen.
      if (BiometricPromptLauncher.canAuthenticate(application) && BiometricPromptLauncher.isBiometricEnabled(application)) {
        if (BiometricPromptLauncher.useFingerprintDialog(application)) {
          // The lambda passed here launches the PIN check; the dialog's outcome also arrives
          // through onDialogResult under this tag.
          FingerprintDialogLauncher.show(this, SGID_FINGERPRINT_DIAG_FRAG_TAG) {
            launchPinCheck()
          }
        } else {
          BiometricPromptLauncher.showBiometricPrompt(
            fragment = this,
            onSuccess = { model._sgidPinCheckedState.value = true },
            onError = { message ->
              Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
            },
            onUsePin = { launchPinCheck() },
          )
        }
        // Stops here so the PIN fallback below does not also launch.
        return
      }
      // No biometric authentication available, fall back to PIN
      launchPinCheck()
    } catch (e: Exception) {
      // Any exception while choosing or starting authentication is logged and shown with the
      // approve-request error text.
      analytics.logEvent("sgid_request_declined", null)
      showErrorDialog(
        e,
        getString(R.string.txt_sgid_error_approve_request_title),
        getString(R.string.txt_sgid_error_approve_request_msg)
      )
    }
  }
  /** endregion ui**/

  /** region fingerprint fragment callback **/

  override fun onDialogResult(report: Int, dialog: FingerprintDialogFragment?, fragTag: String?): Boolean {
    // Returns true whether or not the tag matches, so every callback is reported as handled.
    if (fragTag.isNullOrEmpty() || fragTag != SGID_FINGERPRINT_DIAG_FRAG_TAG) {
      // Not the fingerprint dialog
      return true
    }

    // Report codes other than 1, 2 and 3 are ignored. On 3 the dialog is not dismissed here; only
    // the pin state is set, triggering navigation.
    when (report) {
      // Switch to PIN
      1 -> {
        dialog?.dismissAllowingStateLoss()
        launchPinCheck()
      }
      // Dismissed
      2 -> {
        dialog?.dismissAllowingStateLoss()
      }
      // Verified
      3 -> {
        model._sgidPinCheckedState.value = true
      }
    }

    return true
  }

  /** endregion fingerprint fragment callback**/
}
