package app

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class BackStackEntryStoreProducer(private val backStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The lazy entry is first resolved here, so the back stack entry is looked up only when a
        // ViewModelStore is actually requested, not when this producer is built.
        return backStackEntry.value.viewModelStore
    }
}

class HideOnAnimationEndListener internal constructor(private val screen: ImageScreen) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Nothing is done if the animation ends after the views
        // are gone. INVISIBLE hides the view but keeps its layout space.
        ImageScreen.bindingOf(screen)?.animatedView?.visibility = View.INVISIBLE
    }
}

internal class ImageDrawableCallback(private val screen: ImageScreen) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // Without views the drawable is kept on the screen instead of being shown.
        if (ImageScreen.bindingOf(screen) == null) {
            ImageScreen.storeImage(screen, drawable)
        } else {
            ImageScreen.bindingOf(screen)!!.content.imageView.setImageDrawable(drawable)
        }
    }
}

internal class BackgroundDrawableCallback(private val screen: ImageScreen) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // Without views the drawable is kept on the screen instead of being shown.
        if (ImageScreen.bindingOf(screen) == null) {
            ImageScreen.storeBackground(screen, drawable)
        } else {
            ImageScreen.bindingOf(screen)!!.content.backgroundView.background = drawable
        }
    }
}

class ScheduledTaskRunnable(private val screen: ImageScreen) : Runnable {
    override fun run() {
        ImageScreen.runScheduledTask(screen)
    }
}
