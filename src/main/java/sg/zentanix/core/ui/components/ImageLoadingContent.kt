package sg.zentanix.core.ui.components

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * What a network image shows while it loads: a progress spinner in the image's place (in
 * [imageLoadingModifier] when given), or nothing when [noProgressIndicator].
 */
@Composable
internal fun NetworkFetchedImageLoading(
    noProgressIndicator: Boolean,
    imageLoadingModifier: Modifier?,
    imageModifier: Modifier,
    imagePadding: PaddingValues,
) {
    if (!noProgressIndicator) {
        Box(modifier = (imageLoadingModifier ?: imageModifier).padding(imagePadding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    }
}

/** What a local drawable image shows while it loads: a progress spinner, unless [noProgressIndicator]. */
@Composable
internal fun LocalDrawableImageContent(noProgressIndicator: Boolean, imagePadding: PaddingValues) {
    ImageLoadingSpinner(noProgressIndicator, imagePadding)
}

/** What a local bitmap image shows while it loads: a progress spinner, unless [noProgressIndicator]. */
@Composable
internal fun LocalBitmapImageContent(noProgressIndicator: Boolean, imagePadding: PaddingValues) {
    ImageLoadingSpinner(noProgressIndicator, imagePadding)
}

@Composable
private fun ImageLoadingSpinner(noProgressIndicator: Boolean, imagePadding: PaddingValues) {
    if (!noProgressIndicator) {
        Box(modifier = Modifier.fillMaxSize().padding(imagePadding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colors.primary)
        }
    }
}

/** Plays the view's GIF over and over. */
internal fun GifImageView.GifDrawableRepeatingUpdate() {
    (drawable as? GifDrawable)?.let { gif ->
        gif.loopCount = 0
        if (!gif.isPlaying) gif.start()
    }
}

/**
 * Starts ([start]) or stops the animated vector drawable that [imageView] shows; with [loop] it
 * starts again each time it ends.
 */
internal fun animateVectorDrawable(imageView: ImageView, start: Boolean, loop: Boolean) {
    val drawable = imageView.drawable
    if (drawable !is Animatable) return
    AnimatedVectorDrawableCompat.clearAnimationCallbacks(drawable)
    if (loop && start) {
        AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(ended: Drawable?) {
                imageView.post { (imageView.drawable as? Animatable)?.start() }
            }
        })
    }
    if (start) drawable.start() else drawable.stop()
}
