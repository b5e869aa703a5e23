package app

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.sp.R

/** The screens' layouts bind through DataBindingUtil, as the lock and message screens set their content. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }
        .setup().get()

    @Test
    fun lockScreenContentBindsWithItsIncludedTopBar() {
        val activity = activity()
        // LockActivity's content view, by the number it writes
        val binding = DataBindingUtil.setContentView<ActivityAppLockBinding>(activity, 2131558428)
        assertNotNull(binding.toolbarLayout.toolbar)
        assertEquals(R.id.deactivateButton, binding.deactivateButton.id)
    }

    @Test
    fun navigationHostContentBindsWithItsHostFragment() {
        val activity = activity()
        val binding = DataBindingUtil.setContentView<HostBinding>(activity, R.layout.host)
        assertNotNull(binding.root.findViewById<View>(R.id.activity_navigation_host_fragment))
    }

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
