/*
 * Hosts a navigation graph in one activity: onCreate inflates the layout, lets content draw behind
 * the system bars, takes the NavController from the nav host fragment and, if the launching intent
 * asks, jumps to the action_global_obPinMailerWaitFragment destination. Dialog actions go to the
 * result of fragmentReceiver() when it is non-null, and to the base activity otherwise.
 */
package o

import androidx.navigation.NavDirections
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import common.ActionDialog
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R

class NavHostActivity : BaseActivity(), ActionDialog.OnActionListener {
    /**
     * Lazy, so the content view is set on first access rather than at construction.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_nav_host) as BaseViewDataBinding
    }

    private var navController: NavController? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers setContentView, so the fragment container exists before
        // findFragmentById below.
        val mRoot = binding.root
        // API 30 and up uses setDecorFitsSystemWindows; older versions set system UI visibility
        // flags on the root view instead.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false)
        } else {
            mRoot.systemUiVisibility = 768
        }
        // The cast throws if the container holds no NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
            ?: throw IllegalStateException("NavController is not available before onCreate()")
        // The extra defaults to false, so a normal launch stays on the graph's start destination.
        if (getIntent().getBooleanExtra("EXTRA_GO_TO_PIN_MAILER", false)) {
            val directions: NavDirections = ActionOnlyNavDirections(R.id.action_global_obPinMailerWaitFragment)
            navController!!.navigate(directions.actionId, directions.arguments, null, null)
        }
    }

    override fun onAction(seconds: Int,
                              result: ActionDialog?,
                              key: String?): Boolean {
        val handler = fragmentReceiver()
        // A null receiver leaves the action to the base activity.
        return if (handler == null) {
            super.onAction(seconds, result, key)
        } else handler.onAction(seconds, result, key)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item returns false here and never reaches the superclass.
        return if (item.getItemId() == android.R.id.home) {
            false
        } else super.onOptionsItemSelected(item)
    }

    fun initViews() {
    }

    public fun observeViewModel() {
    }

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    public fun showLoading(show: Boolean) {
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    fun initListeners() {
    }

}
