/*
 * Yields a touch listener that returns true for every event, so each touch is consumed and
 * blocked.
 */
package sg.zentanix.fragment

import android.view.View

internal object ObRegistrationDisableTouchInitializer : Function0<View.OnTouchListener> {
    override fun invoke(): View.OnTouchListener = View.OnTouchListener { _, _ -> true }
}
