package app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import sg.zentanix.fragment.AppPermanentResetFragmentArgs
import sg.zentanix.sp.R

/**
 * The screen that [BaseActivity.resetApp] opens when the app has to be reset: it shows the app
 * reset screen (app_reset_navigation) with the reason and the error code it is started with. The
 * reset screen is injected: the activity hands it the app's activity graph (as a Hilt activity does).
 */
class AppResetActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        val container = FragmentContainerView(this).apply { id = R.id.app_reset_host }
        setContentView(container)
        if (savedInstanceState == null) {
            val args = AppPermanentResetFragmentArgs(
                REASONS[intent.getIntExtra("APP_RESET_REASON", 0)],
                intent.getStringExtra("APP_RESET_ERROR_CODE")
            )
            val host = NavHostFragment.create(R.navigation.app_reset_navigation, args.toBundle())
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }

    companion object {
        /**
         * The reset screen's reasons (its AppResetReason names) by the number that
         * APP_RESET_REASON carries.
         */
        private val REASONS = arrayOf(
            "REASON_WRONG_PASSCODE",
            "REASON_DELINKED",
            "REASON_TOKEN_EXPIRED",
            "REASON_AUTH_CERT_EXPIRED",
            "REASON_AUTH_CERT_REVOKED",
            "REASON_KEY_VALIDITY_SET",
        )
    }
}
