/*
 * Reacts to hero image loading for an inbox message fragment, acting only on failure by showing an
 * error icon and error text.
 */
package sg.zentanix.sgnotify.fragment

import androidx.core.view.isVisible
import o.ImageLoader
import o.LoadError
import o.LoadResult
import sg.zentanix.sgnotify.R

class HeroImageListener(private val fragment: InboxMessageFragment) :
    ImageLoader.Listener {
    override fun onLoadStarted() {}

    override fun onLoadSucceeded(result: LoadResult) {}

    /**
     * Expects the fragment's binding to be set when a failure arrives; a null binding throws here.
     */
    override fun onLoadFailed(error: LoadError) = with(fragment.binding!!) {
        ivHeroImageError.isVisible = true
        ivHeroImageError.setImageResource(R.drawable.ic_inbox_img_cannot_display)
        tvHeroImageError.isVisible = true
        tvHeroImageError.text = fragment.getString(R.string.inbox_hero_image_error)
    }

    override fun onLoadCleared() {}
}
