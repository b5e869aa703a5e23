package app

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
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

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }
        .setup().get()

    @Test
    fun messageScreenHidesItsActionButtonWhenThePrimaryActionIsOff() {
        val activity = activity()
        val binding = DataBindingUtil.setContentView<ActivityGenericMessageBinding>(activity, 2131558433)
        binding.setPrimaryActionVisible(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.btnAction.visibility)
        binding.setPrimaryActionVisible(false)
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.btnAction.visibility)
    }
}
