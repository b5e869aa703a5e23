package app

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.sp.R

/** The message screen's layout binds through DataBindingUtil, as the screen sets its content (the lock and host screens': LockAndMessageActivitiesTest, HostActivityTest). */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

    // A message with a link and action 5 turns the primary action off: its binding hides the action button.
    @Test
    fun messageScreenHidesItsActionButtonWhenThePrimaryActionIsOff() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GenericMessageActivity::class.java)
            .putExtra("BUTTON_TEXT", "Open").putExtra("LINK_TEXT", "Not now").putExtra("BUTTON_ACTION", 5)
        val activity = Robolectric.buildActivity(GenericMessageActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnAction)!!.visibility)
    }
}
