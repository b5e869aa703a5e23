/*
 * An Android screen that lays its content out edge to edge, handles its launch intent and any
 * later intents, and clears the app's posted notifications when it is created. On a fresh start it
 * refreshes the badge, and after recreation the restore callback does this instead. A store
 * listener is registered only while a shared-preference flag is still false. The options menu
 * opens the settings screen.
 */
package o

import sg.zentanix.sp.R
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.badge.BadgeDrawable
import javax.inject.Inject

class InboxActivity :
    BaseActivity(),
    ToolbarConfig {

    @Inject lateinit var sharedPrefs: SharedPreferences
    @Inject lateinit var rootProvider: RootProvider
    @Inject lateinit var inboxViewModel: InboxViewModel
    @Inject lateinit var viewModelFactory: ViewModelProviderFactory

    private var badge: BadgeDrawable? = null

    /**
     * A new intent for an already running instance goes through the same handleIntent path as the
     * launch intent; a null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider's result must be a RootHolder, or this cast throws.
        val root = (rootProvider.provideRoot() as RootHolder).root

        // Support Android 11+ edge to edge display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+ lets content draw behind the system bars; older versions set LAYOUT_STABLE
            // and LAYOUT_FULLSCREEN on the root view instead.
            window.setDecorFitsSystemWindows(false)
        } else {
            root.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        }

        // This runs only on a fresh creation, so the badge update is not repeated after
        // onRestoreInstanceState.
        if (savedInstanceState == null) {
            updateBadge()
        }

        // Register the store callback while the inbox welcome message has not been added yet
        if (!sharedPrefs.getBoolean("INBOX_WELCOME_MESSAGE_ADDED", false)) {
            IidStore.register(getApplication() as AppComponent, ReadCallback(this))
        }
        handleIntent(intent)
        // All of this app's notifications are cleared on each creation, but not when onNewIntent
        // runs.
        NotificationManagerCompat.from(this).cancelAll()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        updateBadge()
    }

    private fun updateBadge() {
    }

    // region Toolbar
    override fun getOptionsMenuResource(): Int? = R.menu.menu_activity_inbox

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The event is consumed by returning true, and other items fall through to the
            // superclass.
            R.id.menu_item_settings -> {
                startActivity(SettingsActivity.newIntent(this))
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    // endregion Toolbar

    class ReadCallback(private val activity: InboxActivity) :
        IidStore.IidStoreListenerAdapter() {

        override fun onStoreReady(iidStore: IidStore) {
        }
    }

    private fun handleIntent(intent: Intent) {
    }
}
