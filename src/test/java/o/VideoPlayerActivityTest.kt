package o

import android.content.Intent
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    @Test
    fun showsTheVideoOverItsControllerAnchorWhenResumed() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
            .putExtra("VIDEO_FILE_URI_PATH", "file:///android_asset/intro.mp4")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // injected by the app's graph through its base
        assertNotNull(activity.sharedPreferences)
        assertEquals("file:///android_asset/intro.mp4", shadowOf(activity.findViewById<VideoView>(R.id.videoView)!!).videoURIString)
        assertNotNull(activity.findViewById<View>(R.id.anchorView))
        // The window's insets, as they reach the screen's root (here AppCompat's frame, which fits the
        // system windows, keeps them from it), show the controller, padded above the bottom bar.
        val controller = ReflectionHelpers.getField<MediaController>(activity.findViewById(R.id.videoView), "mMediaController")
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById<View>(R.id.anchorView)!!.parent as View, insets)
        assertEquals(View.VISIBLE, controller.visibility)
        assertEquals(48, controller.getChildAt(0).paddingBottom)
    }
}
