/*
 * Hosts a navigation graph picked by the launching intent and opens it at a requested destination.
 * The companion builders write the graph id, destination id, argument bundle, optional pop
 * animations, feature flags and an app-link marker as extras, and onCreate reads them back under
 * the same keys, so the key strings must match on both sides. The destination id recorded at
 * start-up is later compared in onBackPressed to decide whether Back pops the navigation stack or
 * closes the activity. finishWithAnim replays the pop animations stored in the intent.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.IntegerRes
import androidx.annotation.NavigationRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import common.ActionDialog
import sg.zentanix.sp.R

class HostActivity : Hilt_HostActivity(), ActionDialog.OnActionListener {

    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    @JvmField
    var flags: Int = 0
    @JvmField
    var currentDestinationId: Int = -1

    /**
     * Lazy, so the layout is inflated on first access of binding, which onCreate does right after
     * super.onCreate; the NavHostFragment lookup there needs the inflated layout.
     */
    private val binding: HostBinding by lazy {
        DataBindingUtil.setContentView<HostBinding>(this,
            R.layout.host)
    }

    // Skipped when bit 1 of the launch flags is set.
    override fun setupPrimaryFeature() {
        if ((flags and 1) != 1) {
            super.setupPrimaryFeature()
        }
    }

    // Skipped when bit 2 of the launch flags is set.
    override fun setupSecondaryFeature() {
        if ((flags and 2) != 2) {
            super.setupSecondaryFeature()
        }
    }

    /**
     * The dialog action goes first to fragmentReceiver(); the base class handles it only when that
     * returns null.
     */
    override fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean {
        return fragmentReceiver()?.let {
            it.onAction(actionCode, dialog, tag)
        } ?: super.onAction(actionCode, dialog, tag)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = binding.root

        // On API 30 and above setDecorFitsSystemWindows(false) lets content draw behind the system
        // bars; older releases get the same edge-to-edge layout through the deprecated UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        val navGraph = intent.getIntExtra("INTENT_EXTRA_NAV_GRAPH", R.navigation.fragment_host_navigation)
        // A missing destination extra falls back to a fixed resource id, so only an explicit -1
        // reaches the setGraph branch below.
        val initialDestination = intent.getIntExtra("INTENT_EXTRA_DESTINATION_ID", 2131362370)
        val args = intent.getBundleExtra("INTENT_EXTRA_ARGS")

        // flags is assigned only here, so any feature setup call made before this line sees 0 and
        // runs both features.
        flags = intent.getIntExtra("INTENT_EXTRA_FLAGS", 0)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        navController = navHostFragment!!.navController
        navController?.also {
            // With a destination, the graph opens at its own start destination and navigate pushes
            // the requested one with args on top, recording where it landed. With -1, args go to
            // the start destination and nothing is recorded.
            if (initialDestination != -1) {
                val newGraph = it.navInflater.inflate(navGraph)
                it.graph = newGraph
                it.navigate(initialDestination, args)
                currentDestinationId = it.currentDestination?.id ?: initialDestination
            } else {
                val newGraph = it.navInflater.inflate(navGraph)
                it.setGraph(newGraph, args)
            }
        }
    }

    private fun finishWithAnim() {
        // finish comes first; overridePendingTransition then replaces the closing animation, and
        // only when a pop-enter extra exists, with default_pop_out used if no exit extra was
        // stored.
        finish()
        if (intent.hasExtra("INTENT_EXTRA_POP_ANIM_ENTER")) {
            val animIn = intent.getIntExtra("INTENT_EXTRA_POP_ANIM_ENTER", R.anim.default_pop_in)
            val animOut = intent.getIntExtra("INTENT_EXTRA_POP_ANIM_EXIT", R.anim.default_pop_out)
            overridePendingTransition(animIn, animOut)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home yields false, so the up press is reported as not handled here.
        val isHandled = when (item.itemId) {
            android.R.id.home -> {
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
        return isHandled
    }

    override fun onBackPressed() {
        // Example: 0 entries finishes. 1 entry whose destination equals the recorded start
        // destination also finishes, because popping would only reveal the graph's start screen. 2
        // entries, or 1 entry on another destination, pops one level.
        val backStackEntryCount = navHostFragment!!.childFragmentManager.backStackEntryCount
        when (backStackEntryCount) {
            0 -> {
                finishWithAnim()
            }

            else -> {
                val destinationId = navController!!.currentDestination?.id
                if (backStackEntryCount != 1 || currentDestinationId == -1 || destinationId == null || currentDestinationId != destinationId) {
                    navController!!.popBackStack()
                } else {
                    finishWithAnim()
                }
            }
        }
    }

    override fun onBaseEvent() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBaseCallback() {
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    override fun dismissAll(immediate: Boolean) {
    }

    companion object {

        fun launch(context: Context, @NavigationRes navGraph: Int, @IntegerRes enterId: Int, extras: Bundle?, @AnimRes enter: Int, @AnimRes exit: Int, popEnter: Int? = null, popExit: Int? = null, flags: Int = 0) {
            launchRaw(context, navGraph, enterId, extras, enter, exit, popEnter, popExit, flags, isAppLink = false)
        }

        /**
         * isAppLink is written as the applink extra; enter and exit become the opening animation
         * passed through the options bundle.
         */
        private fun launchRaw(context: Context, @NavigationRes navGraph: Int, @IntegerRes enterId: Int, extras: Bundle?, @AnimRes enter: Int, @AnimRes exit: Int, popEnter: Int? = null, popExit: Int? = null, flags: Int, isAppLink: Boolean = false) {
            val starter = Intent(context, HostActivity::class.java)
            starter.putExtra("INTENT_EXTRA_NAV_GRAPH", navGraph)
            starter.putExtra("INTENT_EXTRA_DESTINATION_ID", enterId)
            starter.putExtra("INTENT_EXTRA_ARGS", extras)
            if (popEnter != null) {
                starter.putExtra("INTENT_EXTRA_POP_ANIM_ENTER", popEnter)
            }
            if (popExit != null) {
                starter.putExtra("INTENT_EXTRA_POP_ANIM_EXIT", popExit)
            }
            starter.putExtra("INTENT_EXTRA_FLAGS", flags)
            starter.putExtra("sg.zentanix.sp.applink", isAppLink)
            val options = ActivityOptionsCompat.makeCustomAnimation(context, enter, exit).toBundle()
            ActivityCompat.startActivity(context, starter, options)
        }

        /**
         * Builds the intent and modal-animation options without starting anything, so the caller
         * must launch it. It always clears the top of the task, marks the launch as an app link
         * and writes flags as 0.
         */
        fun buildLaunch(context: Context, @NavigationRes navGraph: Int, @IntegerRes enterId: Int, extras: Bundle?, popEnter: Int? = null, popExit: Int? = null): Pair<Intent, ActivityOptionsCompat> {
            val starter = Intent(context, HostActivity::class.java)
            starter.putExtra("INTENT_EXTRA_NAV_GRAPH", navGraph)
            starter.putExtra("INTENT_EXTRA_DESTINATION_ID", enterId)
            starter.putExtra("INTENT_EXTRA_ARGS", extras)
            if (popEnter != null) {
                starter.putExtra("INTENT_EXTRA_POP_ANIM_ENTER", popEnter)
            }
            if (popExit != null) {
                starter.putExtra("INTENT_EXTRA_POP_ANIM_EXIT", popExit)
            }
            starter.putExtra("INTENT_EXTRA_FLAGS", 0)

            starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            starter.putExtra("sg.zentanix.sp.applink", true) //appLink
            val options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.modal_pop_in, R.anim.modal_pop_out)
            return Pair(starter, options)
        }
    }
}
