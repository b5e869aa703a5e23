/*
 * Draws images in Compose from several sources: Lottie raw resources, animated vector drawables,
 * GIF drawables hosted in a classic view, and Coil-loaded network URLs, bitmaps and drawable ids.
 * UniversalImage is the single entry point and picks a renderer from the runtime type of its image
 * argument. NetworkFetchedImage, LocalBitmapImage and LocalDrawableImage share one shape: each
 * checks its source is non-null unless loading is set, builds a Coil ImageRequest, and renders it
 * with SubcomposeAsyncImage inside a centred Box. That image goes through
 * AnimatedVisibilityImageWrapper, which fades it out while loading is true unless animation is
 * turned off. Caching options are copied into the request only when the caller supplies them.
 */
package sg.zentanix.core.ui.components

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.appcompat.content.res.AppCompatResources
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy as UP
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import pl.droidsonroids.gif.GifImageView

/**
 * Plays a Lottie animation from a raw resource. The composition is read as remembered state, so it
 * may still be null while loading and fills in on a later recomposition.
 */
@Composable
fun LottieAnimationDrawable(
    modifier: Modifier = Modifier,
    @RawRes id: Int,
    startAnimation: Boolean = false,
    isPlaybackLoop: Boolean = false,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(id))
    // Int.MAX_VALUE iterations keeps the animation repeating for practical purposes; otherwise it
    // plays a single pass.
    val iteration = if (isPlaybackLoop) Int.MAX_VALUE else 1

    // The caller's modifier is chained after wrapContentSize, so the animation keeps its own size
    // centred in whatever space the caller's modifier gives. restartOnPlay makes each switch of
    // startAnimation back to true begin from the first frame rather than resume.
    LottieAnimation(
        composition = composition,
        modifier =
            Modifier
                .wrapContentSize(Alignment.Center)
                .then(modifier),
        isPlaying = startAnimation,
        restartOnPlay = true,
        iterations = iteration,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}

/**
 * Shows an animated vector drawable in one of two ways: inside an embedded ImageView driven by
 * animateVectorDrawable when manualLoopAnim is true, or through the AnimatedVectorDrawable
 * composable otherwise.
 */
@Composable
fun AnimatedVectorDrawableRepeating(
    modifier: Modifier = Modifier,
    manualLoopAnim: Boolean = false,
    @DrawableRes id: Int,
) {
    if (manualLoopAnim) {
        // The ImageView is created once by the factory; update runs after creation and again on
        // later recompositions, each time passing the view to animateVectorDrawable.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    // Only the factory reads id, so the resource set here stays on this view
                    // instance for its lifetime.
                    setImageResource(id)
                }
            },
            modifier = modifier,
            update = remember(manualLoopAnim) { { imageView: ImageView -> animateVectorDrawable(imageView, true, manualLoopAnim) } },
        )
    } else {
        // atEnd starts false and is kept across recompositions.
        val atEnd = remember { mutableStateOf(false) }
        // SideEffect runs after the first composition commits and sets atEnd to true. That state
        // write triggers another composition, so AnimatedVectorDrawable first receives false and
        // then true.
        SideEffect { atEnd.value = true }
        AnimatedVectorDrawable(modifier, id, atEnd.value)
    }
}

/**
 * Hosts a GifImageView so a GIF drawable resource can be shown in Compose.
 */
@Composable
fun GifDrawableRepeating(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
) {
    AndroidView(
        factory = { context ->
            GifImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Set only when the view is created; later changes to id do not reach this view.
                setImageResource(id)
            }
        },
        modifier = modifier,
        update = { imageView -> imageView.GifDrawableRepeatingUpdate() },
    )
}

/**
 * Composable for showing:
 *  network fetched image
 *  local bitmap images
 *  local drawable images
 */
@Composable
fun UniversalImage(
    image: Any,
    modifier: Modifier,
    imageModifier: Modifier = Modifier.fillMaxSize(),
    imageContentScale: ContentScale = ContentScale.Fit,
    imageAlignment: Alignment = Alignment.Center,
    imagePadding: PaddingValues = PaddingValues(),
    imageLoadingModifier: Modifier? = null,
    placeHolderImage: Int? = null,
    errorImage: Int? = null,
    contentDescription: String?,
    loading: Boolean = false,
    noAnimatedVisibility: Boolean = false,
    noCrossFade: Boolean = false,
    noProgressIndicator: Boolean = false,
    colorFilter: ColorFilter? = null,
    diskMemoryNetworkCachePolicy: Triple<UP?, UP?, UP?>? = null,
    cacheKey: String? = null,
    respectHttpCacheHeader: Boolean = false,
) {
    // Dispatch goes by runtime type in this order: a String goes to the network renderer, a Bitmap
    // to the bitmap renderer and an Int, taken as a drawable id, to the drawable renderer. Any
    // other type draws nothing.
    if (image is String) {
        NetworkFetchedImage(
            modifier = modifier,
            imageModifier = imageModifier,
            imageContentScale = imageContentScale,
            imageAlignment = imageAlignment,
            imagePadding = imagePadding,
            imageLoadingModifier = imageLoadingModifier,
            placeHolderImage = placeHolderImage,
            errorImage = errorImage,
            imageUrl = image,
            contentDescription = contentDescription,
            loading = loading,
            noAnimatedVisibility = noAnimatedVisibility,
            noCrossFade = noCrossFade,
            noProgressIndicator = noProgressIndicator,
            colorFilter = colorFilter,
            diskMemoryNetworkCachePolicy = diskMemoryNetworkCachePolicy,
            cacheKey = cacheKey,
            respectHttpCacheHeader = respectHttpCacheHeader,
        )
    } else if (image is Bitmap) {
        LocalBitmapImage(
            modifier = modifier,
            imageModifier = imageModifier,
            imageContentScale = imageContentScale,
            imageAlignment = imageAlignment,
            imagePadding = imagePadding,
            imageBitmap = image,
            errorImage = errorImage,
            contentDescription = contentDescription,
            loading = loading,
            noAnimatedVisibility = noAnimatedVisibility,
            noCrossFade = noCrossFade,
            noProgressIndicator = noProgressIndicator,
            colorFilter = colorFilter,
            cacheKey = cacheKey,
        )
    } else if (image is Int) {
        // The drawable is looked up only to confirm the id resolves. The lookup repeats on each
        // recomposition, and the Drawable object itself is not passed on.
        val context = LocalContext.current
        val drawable = AppCompatResources.getDrawable(context, image)
        // When the lookup returns null, nothing is drawn at all, not even the caller's Box.
        if (drawable != null) {
            LocalDrawableImage(
                modifier = modifier,
                imageModifier = imageModifier,
                imageContentScale = imageContentScale,
                imageAlignment = imageAlignment,
                imagePadding = imagePadding,
                imageDrawableResId = image,
                errorImage = errorImage,
                contentDescription = contentDescription,
                loading = loading,
                noAnimatedVisibility = noAnimatedVisibility,
                noCrossFade = noCrossFade,
                noProgressIndicator = noProgressIndicator,
                colorFilter = colorFilter,
                cacheKey = cacheKey,
            )
        }
    }
}

/**
 * Shows the image directly when [disabled], otherwise fades it in and out depending on [loading].
 */
@Composable
private fun AnimatedVisibilityImageWrapper(
    disabled: Boolean,
    loading: Boolean = false,
    imageComposable: @Composable () -> Unit,
) {
    // When disabled, the image is composed straight away and loading has no effect here.
    if (disabled) {
        imageComposable()
    } else {
        // The image is shown while loading is false and fades out when it turns true. The two
        // local renderers call this only when loading is false, so for them visible is always
        // true.
        AnimatedVisibility(
            visible = !loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            imageComposable()
        }
    }
}

/**
 * Composable for showing a network fetched image
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun NetworkFetchedImage(
    modifier: Modifier,
    imageModifier: Modifier = Modifier.fillMaxSize(),
    imageContentScale: ContentScale = ContentScale.Fit,
    imageAlignment: Alignment = Alignment.Center,
    imagePadding: PaddingValues = PaddingValues(),
    imageUrl: String? = null,
    imageLoadingModifier: Modifier? = null,
    placeHolderImage: Int? = null,
    errorImage: Int? = null,
    contentDescription: String?,
    loading: Boolean = false,
    noAnimatedVisibility: Boolean = false,
    noCrossFade: Boolean = false,
    noProgressIndicator: Boolean = false,
    colorFilter: ColorFilter? = null,
    diskMemoryNetworkCachePolicy: Triple<UP?, UP?, UP?>? = null,
    cacheKey: String? = null,
    respectHttpCacheHeader: Boolean = false,
) {
    // Throws IllegalStateException when loading is false and imageUrl is null. For example,
    // loading=false with imageUrl=null throws, while loading=true with imageUrl=null yields an
    // empty Box.
    check(loading || imageUrl != null) { "imageUrl cannot be null when loading == false" }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (imageUrl != null && (URLUtil.isHttpsUrl(imageUrl) || imageUrl.contains("android.resource://"))) {
            AnimatedVisibilityImageWrapper(disabled = noAnimatedVisibility, loading = loading, imageComposable = {
                val context = LocalContext.current
                // input parameters
                val request =
                    ImageRequest.Builder(context).apply {
                        data(imageUrl)
                        // crossfade is the inverse of the caller's noCrossFade flag.
                        crossfade(!noCrossFade)
                        // errorImage and placeHolderImage are applied only when given, so null
                        // leaves Coil's own defaults in place.
                        if (errorImage != null) {
                            error(errorImage)
                        }
                        if (placeHolderImage != null) {
                            placeholder(placeHolderImage)
                        }
                        // The Triple is read as disk, memory and network policy, in that order,
                        // and each part is applied on its own. For example, Triple(DISABLED, null,
                        // ENABLED) sets the disk and network policies and keeps Coil's default
                        // memory policy.
                        if (diskMemoryNetworkCachePolicy != null) {
                            if (diskMemoryNetworkCachePolicy.first != null) {
                                diskCachePolicy(diskMemoryNetworkCachePolicy.first!!)
                            }
                            if (diskMemoryNetworkCachePolicy.second != null) {
                                memoryCachePolicy(diskMemoryNetworkCachePolicy.second!!)
                            }
                            if (diskMemoryNetworkCachePolicy.third != null) {
                                networkCachePolicy(diskMemoryNetworkCachePolicy.third!!)
                            }
                        }
                        // The same key is used for both memory and disk caches, so requests that
                        // share a cacheKey share cached results even if their data differs.
                        if (cacheKey != null) {
                            memoryCacheKey(cacheKey)
                            diskCacheKey(cacheKey)
                        }
                    }.build()
                val context1 = LocalContext.current
                val imageLoader = ImageLoader.Builder(context1).apply { respectCacheHeaders(respectHttpCacheHeader) }.build()
                // composition
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = contentDescription,
                    imageLoader = imageLoader,
                    modifier = Modifier.then(imageModifier).padding(imagePadding),
                    loading = {
                        NetworkFetchedImageLoading(
                            noProgressIndicator,
                            imageLoadingModifier,
                            imageModifier,
                            imagePadding,
                        )
                    },
                    alignment = imageAlignment,
                    contentScale = imageContentScale,
                    colorFilter = colorFilter,
                )
            })
        }
    }
}

/**
 * Composable for showing a local drawable image
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun LocalDrawableImage(
    modifier: Modifier,
    imageModifier: Modifier = Modifier.fillMaxSize(),
    imageContentScale: ContentScale = ContentScale.Fit,
    imageAlignment: Alignment = Alignment.Center,
    imagePadding: PaddingValues = PaddingValues(),
    imageDrawableResId: Int? = null,
    errorImage: Int? = null,
    contentDescription: String?,
    loading: Boolean = false,
    noAnimatedVisibility: Boolean = false,
    noCrossFade: Boolean = false,
    noProgressIndicator: Boolean = false,
    colorFilter: ColorFilter? = null,
    cacheKey: String? = null,
) {
    // Same precondition as the network renderer: a null id is allowed only while loading.
    check(loading || imageDrawableResId != null) { "imageDrawableResId cannot be null when loading == false" }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // With loading=true the Box stays empty, so no progress content is shown from here. The
        // image appears only once loading turns false.
        if (!loading && imageDrawableResId != null) {
            AnimatedVisibilityImageWrapper(disabled = noAnimatedVisibility, loading = loading, imageComposable = {
                val context = LocalContext.current
                // inputs
                val request =
                    ImageRequest.Builder(context).apply {
                        // The drawable resource id is handed to Coil as the request data.
                        data(imageDrawableResId)
                        crossfade(!noCrossFade)
                        if (errorImage != null) {
                            error(errorImage)
                        }
                        // cacheKey overrides both the memory and disk cache keys, as in the
                        // network path.
                        if (cacheKey != null) {
                            memoryCacheKey(cacheKey)
                            diskCacheKey(cacheKey)
                        }
                    }.build()
                // composition
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = contentDescription,
                    modifier = Modifier.then(imageModifier).padding(imagePadding),
                    loading = { LocalDrawableImageContent(noProgressIndicator, imagePadding) },
                    alignment = imageAlignment,
                    contentScale = imageContentScale,
                    colorFilter = colorFilter,
                )
            })
        }
    }
}

/**
 * Draws an in-memory Bitmap through Coil, with the same structure as LocalDrawableImage and no
 * placeholder or cache-policy options.
 */
@Composable
fun LocalBitmapImage(
    modifier: Modifier,
    imageModifier: Modifier = Modifier.fillMaxSize(),
    imageContentScale: ContentScale = ContentScale.Fit,
    imageAlignment: Alignment = Alignment.Center,
    imagePadding: PaddingValues = PaddingValues(),
    imageBitmap: Bitmap? = null,
    errorImage: Int? = null,
    contentDescription: String?,
    loading: Boolean = false,
    noAnimatedVisibility: Boolean = false,
    noCrossFade: Boolean = false,
    noProgressIndicator: Boolean = false,
    colorFilter: ColorFilter? = null,
    cacheKey: String? = null,
) {
    // Throws IllegalStateException when loading is false and imageBitmap is null.
    check(loading || imageBitmap != null) { "imageBitmap cannot be null when loading == false" }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // With loading=true the Box stays empty until loading turns false.
        if (!loading && imageBitmap != null) {
            AnimatedVisibilityImageWrapper(disabled = noAnimatedVisibility, loading = loading, imageComposable = {
                val context = LocalContext.current
                // inputs
                val request =
                    ImageRequest.Builder(context).apply {
                        // The Bitmap object itself is passed as the request data.
                        data(imageBitmap)
                        crossfade(!noCrossFade)
                        if (errorImage != null) {
                            error(errorImage)
                        }
                        // A supplied cacheKey keys both the memory and disk caches for this bitmap
                        // request.
                        if (cacheKey != null) {
                            memoryCacheKey(cacheKey)
                            diskCacheKey(cacheKey)
                        }
                    }.build()
                // composition
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = contentDescription,
                    modifier = Modifier.then(imageModifier).padding(imagePadding),
                    loading = { LocalBitmapImageContent(noProgressIndicator, imagePadding) },
                    alignment = imageAlignment,
                    contentScale = imageContentScale,
                    colorFilter = colorFilter,
                )
            })
        }
    }
}
