/*
 * Shows a guide screen with three items, each filled with an icon resource, a flag and texts,
 * under a toolbar whose back action goes back in the parent activity. onCreateView inflates and
 * stores the binding; refreshState reads it through safeBinding, so it must run after
 * onCreateView. refreshState turns clicks on each item's content, and on the first two items'
 * video links, into flows collected in a scope built from the view lifecycle. Content clicks
 * navigate through the NavController; video clicks open a video by id and log an analytics event.
 */
package o

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import sg.zentanix.model.AppUsesGuideItem

class SecondFactorFragment : BaseScreenFragment() {

    private var binding: FragmentSecondFactorBinding? = null

    /**
     * Throws NullPointerException whenever binding is null, such as before onCreateView has stored
     * it.
     */
    private val safeBinding: FragmentSecondFactorBinding
        get() = binding ?: throw NullPointerException()

    override fun viewId(): Int? = 2131362079

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = JobIntentService.cancel(inflater,
            2131558475,
            container,
            false)
        // The cast fails with ClassCastException if the inflated object is not a
        // FragmentSecondFactorBinding.
        val fragmentDummyBinding = inflate as FragmentSecondFactorBinding
        // Kept in the field so refreshState and later callbacks can reach the views through
        // safeBinding.
        binding = fragmentDummyBinding

        val toolbar = fragmentDummyBinding.toolbarLayout.toolbar

        val title = ToolbarUtils.resolveTitle(NavHostFragment.findNavController(this), this.getString(2131952157))
        // Only the title and the back-click lambda are passed here; the back click calls
        // parentActivity.onBackPressed().
        ToolbarUtils.setup(toolbar, title, null, null, null, null, 0, null,
            { parentActivity.onBackPressed() }, null, 382)
        safeBinding.firstGuideItem.setItem(AppUsesGuideItem(2131231260, true, this.getString(2131952651), this.getString(2131951775)))
        safeBinding.secondGuideItem.setItem(AppUsesGuideItem(2131231200, true, this.getString(2131952494), this.getString(2131951776)))
        // Unlike the first two items, the third passes false and no second text.
        safeBinding.thirdGuideItem.setItem(AppUsesGuideItem(2131231261, false, this.getString(2131952322), null))

        safeBinding.asBinder()
        return safeBinding.root
    }


    override fun onResume() {
        super.onResume()
        // The safe call skips the update when hostController() returns null.
        hostController()?.update(false)
    }


    override fun refreshState() {
        super.refreshState()

        // Every click source is conflated and debounced by 300 ms before it is handled.
        callbackFlow(`RsaSsaPssParams$INotificationSideChannel`(safeBinding.firstGuideItem.content.root, null) as suspend ProducerScope<Unit>.() -> Unit)
            .conflate()
            .debounce(300L)
            .onEach {
                val directions = SecondFactorFragmentDirections.ActionFirstItem(false)
                // Navigates with the two values taken from the generated directions object.
                NavHostFragment.findNavController(this).notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(this.getViewLifecycleOwner().getLifecycle()))

        // The video link is cast to View so it can be used as a click source like the content
        // roots.
        callbackFlow(`RsaSsaPssParams$INotificationSideChannel`(safeBinding.firstGuideItem.videoLink as View, null) as suspend ProducerScope<Unit>.() -> Unit)
            .conflate()
            .debounce(300L)
            .onEach {
                openVideo(this, "f4di4HPgaRY")
                // The !! throws NullPointerException if analytics is null when a click arrives.
                AnalyticsEvents.log(analytics!!, "view_video", "login_video", 1)
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(this.getViewLifecycleOwner().getLifecycle()))

        // Handled by a separate handler object that receives this fragment, not by an inline
        // lambda.
        callbackFlow(`RsaSsaPssParams$INotificationSideChannel`(safeBinding.secondGuideItem.content.root, null) as suspend ProducerScope<Unit>.() -> Unit)
            .conflate()
            .debounce(300L)
            .onEach(`SecondFactorFragment$SecondItemClick`(this, null) as suspend (Unit) -> Unit)
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(this.getViewLifecycleOwner().getLifecycle()))

        callbackFlow(`RsaSsaPssParams$INotificationSideChannel`(safeBinding.secondGuideItem.videoLink as View, null) as suspend ProducerScope<Unit>.() -> Unit)
            .conflate()
            .debounce(300L)
            .onEach {
                openVideo(this, "1nxTo_siaCg")
                AnalyticsEvents.log(analytics!!, "view_video", "qr_id_video", 1)
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(this.getViewLifecycleOwner().getLifecycle()))

        callbackFlow(`RsaSsaPssParams$INotificationSideChannel`(safeBinding.thirdGuideItem.content.root, null) as suspend ProducerScope<Unit>.() -> Unit)
            .conflate()
            .debounce(300L)
            .onEach {
                // Same navigation as the first item, but with the third item's action and its two
                // false arguments.
                val directions = SecondFactorFragmentDirections.ActionThirdItem(false, false)
                NavHostFragment.findNavController(this).notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
            }
            .launchIn(`MediaSessionCompat$QueueItem`.cancel(this.getViewLifecycleOwner().getLifecycle()))
    }


    companion object {

        // Opens the video in the YouTube app, or in a browser when no app handles the intent.
        @JvmStatic
        fun openVideo(fragment: SecondFactorFragment, videoId: String?) {
            try {
                // For a videoId of "abc", this URI is "vnd.youtube:abc".
                val intent = Intent("android.intent.action.VIEW",
                    Uri.parse("vnd.youtube:$videoId"))
                // Only this first intent gets the fullscreen extra; the fallback intent does not.
                intent.putExtra("force_fullscreen", true)
                fragment.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                val intent =
                    Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.youtube.com/watch?v=$videoId"))
                fragment.startActivity(intent)
            }

        }
    }
}
