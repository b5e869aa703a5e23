/*
 * Plays a video whose path arrives in the "VIDEO_FILE_URI_PATH" intent extra, in a data-bound
 * layout with a MediaController anchored to the layout's anchor view. onCreate wires the video
 * view, the controller and an insets listener, and the prepared callback passes the MediaPlayer to
 * the companion's play. onPause saves the playback position and hides the view, onResume shows it
 * again, and onDestroy stops playback and releases the stored player. Each event from the decor
 * view's eventFlow re-posts one shared runnable that calls TextInputHelper.applyFullscreen.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.sp.R

class VideoPlayerActivity : CallbackDispatcher() {

    /**
     * The window format is set inside the lazy block, so it runs just before setContentView on
     * first access, which happens in onCreate.
     */
    private val videoViewHolder by lazy {
        window.setFormat(PixelFormat.TRANSLUCENT)
        DataBindingUtil.setContentView<VideoPlayerBinding>(this, R.layout.activity_video_player)
    }
    private val mediaPlayerHolder by lazy { MediaController(this) }
    var wasPlaying = false
    var isReady = true
    /**
     * Milliseconds saved in onPause; play treats 0 as start-from-beginning, so a pause at 12000
     * leads to seekTo(12000) and a paused video after re-preparing.
     */
    var position = 0
    private var videoPath: String? = null
    private val decorView by lazy { window.decorView }

    /**
     * Built once, so removeCallbacks can match the same instance that post queued.
     */
    private val controllerHolder by lazy { Runnable { TextInputHelper.applyFullscreen(decorView) } }
    private val handlerHolder by lazy { Handler(Looper.getMainLooper()) }


    companion object {
        // Starts from the beginning, or restores the saved position and stays paused.
        private fun play(
            activity: VideoPlayerActivity,
            mediaPlayer: MediaPlayer?,
        ) {
            activity.mediaPlayer = mediaPlayer
            activity.wasPlaying = true
            val videoView = activity.videoViewHolder.videoView
            videoView.visibility = View.VISIBLE
            videoView.seekTo(activity.position)
            if (activity.position == 0) {
                videoView.start()
            } else {
                videoView.pause()
            }
        }
    }

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        videoPath = intent.getStringExtra("VIDEO_FILE_URI_PATH")
        TextInputHelper.applyFullscreen(decorView)
        videoViewHolder.videoView.setMediaController(mediaPlayerHolder)
        // The controller stays hidden until the insets listener has padded it.
        mediaPlayerHolder.visibility = View.INVISIBLE
        mediaPlayerHolder.setAnchorView(videoViewHolder.anchorView)
        videoViewHolder.videoView.apply {
            requestFocus()
            setVideoURI(Uri.parse(videoPath))
            setKeepScreenOn(true)
        }
        // Pads the controller's content by the bottom inset before passing the insets on.
        ViewCompat.setOnApplyWindowInsetsListener(videoViewHolder.root) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            if (videoViewHolder.anchorView.layoutParams is ConstraintLayout.LayoutParams) {
                val controller = mediaPlayerHolder
                val child = controller.getChildAt(0)
                // With a 48-pixel bottom system-bar inset, the first child gets bottom padding 48,
                // while the other sides copy the controller's own padding.
                child.setPadding(controller.paddingLeft, controller.paddingTop, controller.paddingRight, bottom)
                mediaPlayerHolder.visibility = View.VISIBLE
            }
            ViewCompat.onApplyWindowInsets(view, insets)
            insets
        }

        window.statusBarColor = Color.BLACK
        decorView.eventFlow()
            .conflate()
            .onEach {
                // Removing before posting leaves at most one pending fullscreen call, however many
                // events arrive.
                handlerHolder.removeCallbacks(controllerHolder)
                handlerHolder.post(controllerHolder)
            }
            .launchIn(lifecycle.coroutineScope)
        // This runs whenever the video view finishes preparing, so play can restore the saved
        // position.
        videoViewHolder.videoView.setOnPreparedListener {
            play(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        videoViewHolder.videoView.visibility =
            View.VISIBLE
    }

    override fun onPause() {
        // The position is read before the view is hidden and paused, so the value play later seeks
        // to is the one on screen.
        position = videoViewHolder.videoView.currentPosition
        videoViewHolder.videoView.visibility =
            View.GONE

        videoViewHolder.videoView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        videoViewHolder.videoView.stopPlayback()
        // Releases the player that play stored, after the video view has stopped it.
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * This override and the three that follow only delegate to the superclass.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    fun onSetup() {
    }

}
