package o

import android.content.Intent
import android.view.View
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    }
}
