/*
 * Animation-end callbacks and a runnable: one restarts its drawable so it loops, one registers
 * itself again and posts work to a UserMetadata view, and one runs a view model's pending action.
 */
package app

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import sg.zentanix.viewModel.FingerPrintAuthDialogFragmentViewModel

class UserMetadataAnimatedDrawableHolder internal constructor(
    private var drawable: Drawable?
) : DrawableAnimation.Callback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        // Start again so the animation keeps looping
        (this.drawable as Animatable).start()
    }
}

class UserMetadataDrawableCallback internal constructor(
    private var drawable: Drawable?,
    private var metadata: UserMetadata?
) : DrawableAnimation.Callback() {

    companion object {
        @JvmStatic
        fun updateImage(metadata: UserMetadata) {
            // Picks the checked or unchecked image resource from the current checked state, then
            // shows it.
            val id: Int = if (metadata.isChecked) {
                UserMetadata.checkedImageResource(metadata)
            } else {
                UserMetadata.uncheckedImageResource(metadata)
            }
            metadata.setImageResource(id)
        }
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        // Registers itself on the stored drawable rather than on the one passed in.
        DrawableAnimationCompat.registerCallback(this.drawable, this)
        val callback = SessionReportingCoordinator(metadata)
        // Metadata must be non-null here, or the !! throws.
        metadata!!.post(callback)
    }
}

class UserMetadataViewModelRunnable(
    private val viewModel: FingerPrintAuthDialogFragmentViewModel?
) : Runnable {

    override fun run() {
        FingerPrintAuthDialogFragmentViewModel.runPendingAction(viewModel)
    }
}
