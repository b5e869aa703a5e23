/*
 * Hosts the sgID request flow in a navigation graph whose start screen depends on the launching
 * intent: the reset screen when "InitialFragment" is "SGID_RESET_FRAGMENT", otherwise the
 * authorisation screen with arguments built by buildRequestBundle. Later intents delivered to the
 * running activity reopen the authorisation screen with a fresh bundle. Dialog callbacks close the
 * activity, or go home first, based on the dialog tag.
 */
package sg.zentanix.sgid.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import common.ActionDialog
import app.BaseActivity
import common.ResultDialog
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.ActivitySgidRequestBinding
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

class SgidRequestActivity : BaseActivity(), ActionDialog.OnActionListener,
    ResultDialog.OnResultListener {

    lateinit var binding: ActivitySgidRequestBinding
    private val model: SgidRequestFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the members it supplies are set before
        // base-class setup.
        SgidComponent.obtain(this).injectRequestActivity(this)
        super.onCreate(savedInstanceState)
        // This is null when there are no extras, and any value other than the exact reset string
        // takes the Singpass branch.
        val initFragment = intent.extras?.getString("InitialFragment")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sgid_request)

        val navHost =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val navGraph: NavGraph = navHost.navInflater.inflate(R.navigation.sgid_navigation)

        if (initFragment == "SGID_RESET_FRAGMENT") {
            binding.incToolbar.toolbar.setTitle("Reset sgID")
            navGraph.setStartDestination(R.id.sgidResetFragment)
            // No argument bundle is built here, so a reset launch needs no request URI.
            navHost.graph = navGraph
        } else {
            binding.incToolbar.toolbar.setTitle("Singpass")
            navGraph.setStartDestination(R.id.SgidRequestAuthorisationFragment)
            val intentBundle = buildRequestBundle(intent)
            // The bundle becomes the start destination's arguments; a missing URI throws before
            // the graph is set.
            navHost.setGraph(navGraph, intentBundle)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent navigates again, passing that intent's own request bundle.
        intent?.let {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                .navigate(R.id.SgidRequestAuthorisationFragment, buildRequestBundle(it))
        }
    }

    /**
     * Throws when "requestUri" is missing (qrscan: a scanned request comes as the intent's link instead). openInMobile is true only for a Boolean true extra, so
     * a missing or non-Boolean value counts as scanned.
     */
    private fun buildRequestBundle(intent: Intent): Bundle {
        val requestUri =
            intent.extras?.get("requestUri") ?: intent.data ?: throw Exception("sgid: request uri is invalid in ${this.javaClass.name}")
        val openInMobile = intent.extras?.get("openInMobile") == true
        if (openInMobile) {
            analytics.logEvent("sgid_qr_tapped", null)
        } else {
            analytics.logEvent("sgid_qr_scanned", null)
        }
        return Bundle().apply {
            // Both sources are stored as a string, so either a string extra or the intent's Uri
            // fits.
            putString("requestUri", requestUri.toString())
            putBoolean("openInMobile", openInMobile)
        }
    }

    override fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean {
        dialog?.dismiss()
        // A null or unknown tag matches neither case, so the dialog is only dismissed and the
        // activity stays open.
        val isErroredOut = tag == REQUEST_ERROR_FRAG_TAG
        val isReqSuccess = tag == REQUEST_RESET_SUCCESS_FRAG_TAG
        if (isErroredOut) {
            finish()
        } else if (isReqSuccess) {
            SgidNavigationUtil.navigateToHome(this)
            finish()
        }
        return true
    }

    fun setupView() {

    }

    override fun onResult(actionCode: Boolean) {

    }

    /**
     * Dialogs must carry these tags for onAction to finish the activity.
     */
    companion object {
        const val REQUEST_ERROR_FRAG_TAG = "REQUEST_ERROR_FRAG_TAG"
        const val REQUEST_RESET_SUCCESS_FRAG_TAG = "REQUEST_RESET_SUCCESS_FRAG_TAG"
    }
}
