/*
 * Shows the lock screen while the app is locked. It reads a lock start time and a lock duration
 * once from preferences and shows a countdown of the remaining minutes. When the lock has run out,
 * or either value is missing, it shows a deactivate message instead. The single button opens
 * contact-us until that message has been shown, then deactivates the app; the isRead flag picks
 * between the two. While resumed, it watches the APP_LOCKED preference and moves to
 * InitializationActivity, closing the task, as soon as that value is no longer 1.
 */
package app

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import android.os.Process
import kotlin.math.sign
import o.PreferenceStore
import o.ReflectionCache
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.sp.R
import sg.zentanix.viewModel.AppLockActivityViewModel

class LockActivity : Hilt_LockActivity() {

    private val viewModel: AppLockActivityViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main-looper handler. The same instance must be passed to removeCallbacks so
     * that pending countdown updates can be cancelled.
     */
    private val updateRunnable = Runnable { updateCountdown() }
    /**
     * Set only by showDeactivateMessage, and read by the button handler to pick its action.
     */
    private var isRead = false
    private val binding: ActivityAppLockBinding by lazy {
        // The first access inflates the layout and sets it as the content view, so onCreate
        // reaches it before any other view work.
        DataBindingUtil.setContentView<ActivityAppLockBinding>(this, R.layout.activity_app_lock)
    }
    /**
     * hosts: the user's preference store, from the hidden storage provider that the lock screen's
     * fragment version (AppLockFragmentViewModel) reads the same lock values from.
     */
    private val storage = lazy {
        (ReflectionCache.classAt(
            (1 - Process.getElapsedCpuTime().sign).toChar(),
            5 - View.combineMeasuredStates(0, 0),
            535 - View.combineMeasuredStates(0, 0),
        ) as Class<*>).getField("d").get(null).let { (it as PreferenceStore.Factory).create(application) }
    }
    /**
     * Read once per activity instance, so later changes to the preference are not seen. It is in
     * milliseconds, since updateCountdown divides the difference by 1000, and -1 means no value is
     * stored.
     */
    private val lockTime by lazy {
        val holder = storage.value
        // The lock preferences are obtained through a reflectively resolved accessor.
        val lockPreferences = try {
            (HiddenClasses.load(
                TextUtils.lastIndexOf("", '0', 0) + 87,
                KeyEvent.keyCodeFromString("") + 21,
                Color.green(0).toChar()
            ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps the accessor's own exceptions in InvocationTargetException, so
            // the cause is rethrown to surface the original error.
            throw e.cause ?: e
        }
        lockPreferences.getLong("APP_LOCK_TIME", -1L)
    }
    /**
     * Held in seconds, since updateCountdown subtracts elapsed seconds from it; -1 means no value
     * is stored.
     */
    private val lockDuration by lazy {
        val holder = storage.value
        // The lock preferences are obtained through a reflectively resolved accessor.
        val lockPreferences = try {
            (HiddenClasses.load(
                86 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                21 - View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        lockPreferences.getLong("APP_LOCK_DURATION", -1L)
    }
    /**
     * Lazy, so the same listener instance is registered in onResume and unregistered in onPause.
     */
    private val listener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, _ ->
            if (sharedPreferences.getInt("APP_LOCKED", 0) != 1) navigateToInitialization()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding.root) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        setUpToolbar(binding.toolbarLayout.toolbar)
        setToolbarTitle(binding.toolbarLayout, "Singpass")

        // Runs in the view model's scope on the IO dispatcher, so pausing this activity does not
        // cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshLockState() }

        val button = binding.deactivateButton
        // Taps are turned into a flow, and conflate with debounce(300) collapses a burst of taps
        // into one action fired 300 ms after the last tap. The lifecycle scope cancels collection
        // on destroy, which runs awaitClose and removes the click listener.
        callbackFlow {
            button.setOnClickListener { trySend(Unit) }
            awaitClose {
                button.setOnClickListener(null)
            }
        }.conflate().debounce(300).onEach {
            if (isRead) deactivateApp() else openContactUs()
        }.launchIn(lifecycle.coroutineScope)
    }

    override fun onResume() {
        super.onResume()

        // Missing values skip the countdown and go straight to the deactivate message.
        if (lockTime == -1L || lockDuration == -1L) {
            binding.messageText.visibility = View.VISIBLE
            showDeactivateMessage()
        } else updateCountdown()

        // This check comes after the message is set up. Returning early skips registering the
        // listener, because the activity is being left.
        if (sharedPreferences.getInt("APP_LOCKED", 0) != 1) {
            navigateToInitialization()
            return
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(updateRunnable)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private fun updateCountdown() {
        // Whole seconds since the lock started, measured with the application's network time
        // rather than the device clock.
        val elapsed = ((application as NdiApplication).networkTimeMillis() - lockTime) / 1000
        val remaining = lockDuration - elapsed

        // Whole minutes left, rounded up.
        val min = ((remaining - 1) / 60).toInt() + 1

        // Example: remaining 125 s gives min 3, and the delay is (125 % 60 + 1) * 1000 = 6000 ms.
        // After that delay remaining is 119, so min drops to 2.
        if (remaining > 0) {
            binding.messageText.text = getString(
                R.string.sg_id_mobile_blocked_text,
                resources.getQuantityString(R.plurals.app_lock_minutes, min, min)
            )

            // Clearing first keeps at most one pending update, since both onResume and the
            // runnable itself call this method.
            handler.removeCallbacks(updateRunnable)
            handler.postDelayed(updateRunnable, (remaining % 60 + 1) * 1000)
        } else {
            // Zero or negative remaining time ends the countdown, and no further update is posted.
            showDeactivateMessage()
        }
        binding.messageText.visibility = View.VISIBLE
    }

    private fun showDeactivateMessage() {
        val message = "Deactivate your app and register again. If the problem persists, contact Helpdesk."
        val spannable = SpanHelper()
        val pattern = Pattern.compile("contact Helpdesk")
        val color =
            ContextCompat.getColor(this, sg.zentanix.sp.R.color.colorPrimary)
        val onClick = object : SpanHelper.OnClickListener {
            override fun onClick(text: String) {
                openContactUs()
            }
        }
        // Only the "contact Helpdesk" text is coloured and clickable. Clicking it opens the same
        // contact-us screen as the button.
        spannable.rules.add(SpanHelper.Rule(pattern, SpanHelper.ColorStyle(color), onClick))

        spannable.setText(
            binding.messageText,
            message
        )
        binding.deactivateButton.text = "Deactivate app"
        // From now on the button deactivates the app instead of opening contact-us.
        isRead = true
    }

    private fun navigateToInitialization() {
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            this@LockActivity,
            android.R.anim.fade_in,
            R.anim.slide_down
        )
        ActivityCompat.startActivity(
            this@LockActivity,
            Intent(this@LockActivity, InitializationActivity::class.java),
            options.toBundle()
        )
        // Closes this activity and the activities below it in the task that share its affinity, so
        // pressing back cannot return to the lock screen.
        ActivityCompat.finishAffinity(this@LockActivity)
    }

    private fun openContactUs() {
        // Opens the contact-us navigation graph inside HostActivity. It is used both by the button
        // before isRead is set and by the span inside the deactivate message.
        HostActivity.launch(
            this,
            R.navigation.contact_us_navigation,
            -1,
            null,
            2130772012,
            2130772015,
            2130772011,
            R.anim.slide_down,
            2
        )
    }

    private fun deactivateApp() {
        // Reached only from the debounced button handler, and only after showDeactivateMessage has
        // set isRead.
        AppDeactivator.deactivate(this)
    }
}
