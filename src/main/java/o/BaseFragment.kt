/*
 * Base fragment that gets shared preferences, a preferences editor and an analytics tracker
 * injected into it. It reports screen start when its view is created and screen end when its view
 * is destroyed. It also offers a helper that builds an intent from a target string and launches it
 * with a custom animation, calling back on failure. Both lifecycle hooks skip tracking while no
 * activity is attached.
 */
package o

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import javax.inject.Inject

abstract class BaseFragment : Hilt_BaseFragment() {

    /**
     * These are lateinit, so reading them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var editor: SharedPreferences.Editor

    @Inject
    lateinit var analytics: AnalyticsTracker

    // The provider class is looked up reflectively at runtime.
    private val securePref by lazy {

        ((ClassResolver.resolve(
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            MotionEvent.axisFromString("") + 87,
            21 - (KeyEvent.getMaxKeyCode() shr 16)
        ) as Class<*>)
            .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify)
            .create(requireActivity().application)

    }


    companion object {
        const val ASK_PERMISSIONS_AGAIN_DIALOG_FRAG_TAG = "ASK_PERMISSIONS_AGAIN_DIALOG_FRAG_TAG"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, no screen-start event is sent.
        if (activity == null) return

        // javaClass.simpleName is the name of the concrete subclass, so each screen is tracked
        // under its own name.
        analytics
            .trackScreenStart(javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (activity == null) return

        analytics
            .trackScreenEnd(javaClass.simpleName)
    }

    // Starts the built intent with a custom animation; falls back to onFailure when no intent is built or no activity handles it.
    fun launchIntent(target: String, onFailure: () -> Unit) {
        // The host activity must be a BaseActivity, or the cast throws ClassCastException;
        // requireActivity() throws if the fragment is detached. The elvis branch runs only when
        // createIntent returns null, because the let block always yields Unit.
        IntentFactory.instance.createIntent(target, (requireActivity() as BaseActivity) as ActivityDelegate, IntentConstants.VALUES)?.let {
            try {
                val animationBundle = ActivityOptionsCompat.makeCustomAnimation(
                    (requireActivity() as BaseActivity).applicationContext, 2130772012, 2130772015
                ).toBundle()
                ActivityCompat.startActivity(requireActivity() as BaseActivity, it, animationBundle)

            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught; any other exception from startActivity
                // propagates to the caller.
                onFailure.invoke()
            }
        } ?: onFailure.invoke()
    }

}
