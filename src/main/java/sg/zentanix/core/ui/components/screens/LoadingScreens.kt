/*
 * Builds full-screen and dialog loading UIs in Compose. IndeterminateLoadingScreen stacks an
 * optional animated or static image with up to three texts in a scrollable ConstraintLayout. The
 * ConstraintSet from indeterminateLoadingScreenConstraint places each child through the string ids
 * that both sides share. A button below fades in and out with isPrimaryBtnVisible, and that same
 * state decides where the navigation-bar inset is applied and whether the text block is a polite
 * live region. IndeterminateLoadingDialog and LocalAuthenticationLoadingScreen are simpler
 * spinners, one over a translucent scrim and one on a plain surface.
 */
package sg.zentanix.core.ui.components.screens

import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import sg.zentanix.sp.R
import common.findActivity
import androidx.compose.foundation.layout.navigationBarsPadding as navBarPadding
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.theme.Color as AppColor

/**
 * Full-screen loading state. At least one of the three drawable ids must be given. When
 * descContent is non-null it replaces the sub text, and the top and bottom gradients are left out.
 * Texts passed as null are not composed at all.
 */
@Composable
fun IndeterminateLoadingScreen(
    modifier: Modifier = Modifier,
    inPreview: Boolean = false,
    handleStatusBar: Boolean = true,
    isScamWarning: Boolean = false,
    drawableResId: Int? = null,
    gifDrawableResId: Int? = null,
    lottieDrawableResId: Int? = null,
    manualLoopAnim: Boolean = false,
    drawableSize: Dp = Dp.Unspecified,
    loadingText: String? = null,
    loadingTextColor: Color = MaterialTheme.colors.primary,
    loadingTextContentDesc: String? = null,
    spaceBetweenLoadingTextSubText: Dp =
        dimensionResource(R.dimen.loading_text_sub_text_spacing),
    loadingSubTextTitle: String? = null,
    loadingSubTextTitleColor: Color = MaterialTheme.colors.onBackground,
    loadingSubTextTitleContentDesc: String? = null,
    loadingSubText: String? = null,
    loadingSubTextColor: Color = MaterialTheme.colors.onBackground,
    loadingSubTextStyle: TextStyle = MaterialTheme.typography.overline,
    loadingSubTextContentDesc: String? = null,
    primaryBtnText: String? = null,
    primaryBtnOnClick: () -> Unit = {},
    isPrimaryBtnVisible: State<Boolean> = mutableStateOf(false),
    debouncer: DebouncedClickCallback? = null,
    descContent: @Composable (BoxScope.() -> Unit)? = null,
) {
    // check throws IllegalStateException during composition if all three drawable ids are null, so
    // callers must always pass one.
    check(drawableResId != null ||
        gifDrawableResId != null ||
        lottieDrawableResId != null) {
        "Both drawableResId and animatedVectorDrawableResId cannot be null!"
    }

    // The cast assumes the composable is hosted in a ComponentActivity. enableEdgeToEdge below
    // needs that type.
    val activity = LocalContext.current.findActivity() as ComponentActivity

    // Let the screen draw behind a transparent status bar
    if (!inPreview && handleStatusBar) {
        // Only ON_START is handled, so the edge-to-edge call runs again each time the activity
        // comes back to the started state. It is skipped in previews and when the caller manages
        // the status bar.
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Passing 0 for both the light and dark scrim colours gives a fully
                    // transparent status bar in either theme.
                    activity.enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(0, 0))
                }

                else -> Unit
            }
        }
    }

    // The background and fill are applied before the caller's modifier, so the caller's modifier
    // can only add to this base and not take its place.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .then(modifier),
    ) {
        // Auto layout means the screen draws its own sub text and gradients. A caller-supplied
        // descContent switches both off.
        val isAutoContentLayout = descContent == null

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = dimensionResource(R.dimen.content_padding),
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this box all column height left after the button and its inset
            // spacer, so the button stays pinned at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .semantics(mergeDescendants = true) {
                        // Read the texts in the order they are laid out
                        val descriptions = if (isScamWarning) {
                            // The scam-warning order matches its vertical chain, with title and
                            // sub text above the main text, so screen readers read top to bottom.
                            listOf(
                                loadingSubTextTitleContentDesc ?: loadingSubTextTitle,
                                loadingSubTextContentDesc ?: loadingSubText,
                                loadingTextContentDesc ?: loadingText,
                            )
                        } else {
                            listOf(
                                loadingTextContentDesc ?: loadingText,
                                loadingSubTextTitleContentDesc ?: loadingSubTextTitle,
                                loadingSubTextContentDesc ?: loadingSubText,
                            )
                        }
                        // Each entry prefers its content description over the visible text, and
                        // null entries are dropped. For example, loadingText "Loading", no title
                        // and loadingSubText "Please wait" give "Loading Please wait".
                        contentDescription = descriptions.filterNotNull().joinToString(separator = " ")
                        // While the button is hidden, changes to the merged description are
                        // announced politely. Once the button shows, the block is no longer a live
                        // region.
                        if (!isPrimaryBtnVisible.value) {
                            liveRegion = LiveRegionMode.Polite
                        }
                    }
            ) {

                if (isAutoContentLayout) {
                    SurfaceTopGradient(
                        Modifier.align(Alignment.TopCenter)
                    )
                }

                // Rebuilt on each recomposition from three flags. The string ids created in it
                // must match the layoutId values used below exactly.
                val constraintSet = indeterminateLoadingScreenConstraint(
                    isScamWarning = isScamWarning,
                    isDrawableDpUnspecified = drawableSize == Dp.Unspecified,
                    isAutoContentLayout = isAutoContentLayout
                )

                ConstraintLayout(
                    constraintSet,
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // With no explicit size, no size modifier is added, and the constraint set
                    // makes the image fill the available width instead.
                    val drawableModifier = Modifier
                        .layoutId("drawableRef")
                        .then(if (drawableSize == Dp.Unspecified) Modifier else Modifier.size(drawableSize))
                    // The first non-null id wins: gif, then lottie, then the static drawable. Gif
                    // and lottie ids both go through the same ImageView-based loader.
                    when {
                        gifDrawableResId != null ->
                            AnimatedDrawableImage(gifDrawableResId, manualLoopAnim, drawableModifier)

                        lottieDrawableResId != null ->
                            AnimatedDrawableImage(lottieDrawableResId, manualLoopAnim, drawableModifier)

                        drawableResId != null ->
                            Image(
                                painter = painterResource(drawableResId),
                                contentDescription = null,
                                modifier = drawableModifier,
                            )
                    }

                    // Both spacers are always composed, even when the texts around them are null,
                    // and they use the same height.
                    Spacer(Modifier.layoutId("spacerRef").height(spaceBetweenLoadingTextSubText))

                    if (loadingText != null) {
                        Text(
                            text = loadingText,
                            modifier = Modifier.layoutId("textRef"),
                            color = loadingTextColor,
                            textAlign = TextAlign.Center,
                        )
                    }

                    Spacer(Modifier.layoutId("subTextSpacerRef").height(spaceBetweenLoadingTextSubText))

                    if (loadingSubTextTitle != null) {
                        Text(
                            text = loadingSubTextTitle,
                            modifier = Modifier.layoutId("subTextTitleRef"),
                            color = loadingSubTextTitleColor,
                            textAlign = TextAlign.Center,
                            style = loadingSubTextStyle,
                        )
                    }

                    // In custom mode the Box takes the subTextRef id, so descContent sits in the
                    // same chain slot as the auto sub text would.
                    if (isAutoContentLayout) {
                        if (loadingSubText != null) {
                            Text(
                                text = loadingSubText,
                                modifier = Modifier.layoutId("subTextRef"),
                                color = loadingSubTextColor,
                                textAlign = TextAlign.Center,
                                style = loadingSubTextStyle,
                            )
                        }
                    } else {
                        Box(Modifier.layoutId("subTextRef")) {
                            descContent?.invoke(this)
                        }
                    }

                    // Without the button, the scrolling content keeps clear of the navigation bar
                    if (!isPrimaryBtnVisible.value) {
                        // Exactly one navigation-bar inset is applied in each state: this spacer
                        // inside the scroll content when the button is hidden, or the spacer after
                        // the button when it is shown.
                        Spacer(Modifier.layoutId("navBarPadSpacerRef").navBarPadding())
                    }
                }

                if (isAutoContentLayout) {
                    SurfaceBottomGradient(
                        Modifier.align(Alignment.BottomCenter)
                    )
                }
            }

            AnimatedVisibility(
                visible = isPrimaryBtnVisible.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) { // Show the Primary Button
                // If the button becomes visible with no text, nothing fades in, but the inset
                // spacer below is still added.
                if (primaryBtnText != null) {
                    primaryButton(
                        btnText = primaryBtnText,
                        debouncer = debouncer,
                        onClick = primaryBtnOnClick
                    )
                }
            }

            if (isPrimaryBtnVisible.value) {
                Spacer(
                    modifier = Modifier.navBarPadding()
                )
            }
        }
    }
}

/**
 * Hosts an ImageView so that animated drawables loaded from resources can play. The factory runs
 * only when the view is created, so the resource and the looping choice are set once for that
 * view.
 */
@Composable
private fun AnimatedDrawableImage(
    resId: Int,
    manualLoopAnim: Boolean,
    modifier: Modifier,
) {
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                setImageResource(resId)
                // drawable here is the ImageView's drawable as loaded by setImageResource. It is
                // shown still if it is not Animatable.
                val animatedDrawable = drawable
                // Restart the animation by hand each time it ends
                if (manualLoopAnim && animatedDrawable is Animatable2) {
                    // The callback needs Animatable2. Other animatable drawables only get the
                    // single start call below.
                    animatedDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // post defers the restart to the view's message queue, so start is not
                            // called from inside the end callback itself.
                            post { animatedDrawable.start() }
                        }
                    })
                }
                (animatedDrawable as? Animatable)?.start()
            }
        },
        modifier = modifier,
    )
}

/**
 * Builds one vertical spread chain of seven ids. Only the order changes with isScamWarning, and
 * every item is centred horizontally.
 */
private fun indeterminateLoadingScreenConstraint(
    isScamWarning: Boolean,
    isDrawableDpUnspecified: Boolean,
    isAutoContentLayout: Boolean,
): ConstraintSet = ConstraintSet {
    val drawableRef = createRefFor("drawableRef")
    val spacerRef = createRefFor("spacerRef")
    val textRef = createRefFor("textRef")
    val subTextSpacerRef = createRefFor("subTextSpacerRef")
    val subTextTitleRef = createRefFor("subTextTitleRef")
    val subTextRef = createRefFor("subTextRef")
    val navBarPadSpacerRef = createRefFor("navBarPadSpacerRef")

    // Scam warnings put the sub text title and sub text before the main text, with the sub text
    // spacer between them and the text.
    if (isScamWarning) {
        createVerticalChain(
            drawableRef,
            spacerRef,
            subTextTitleRef,
            subTextRef,
            subTextSpacerRef,
            textRef,
            navBarPadSpacerRef,
            chainStyle = ChainStyle.Spread
        )
    } else {
        // Default order is image, spacer, main text, sub text spacer, title, sub text, then the
        // inset spacer.
        createVerticalChain(
            drawableRef,
            spacerRef,
            textRef,
            subTextSpacerRef,
            subTextTitleRef,
            subTextRef,
            navBarPadSpacerRef,
            chainStyle = ChainStyle.Spread
        )
    }

    // Assign the constraints to each of the composable widgets (UI Component)
    constrain(drawableRef) {
        centerHorizontallyTo(parent)
        // Without an explicit size the drawable takes the available width
        if (isDrawableDpUnspecified) {
            width = Dimension.fillToConstraints
        }
    }
    constrain(textRef) {
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
        // In auto layout the text is also tied directly below the first spacer, on top of its
        // chain link. With custom descContent it relies on the chain alone.
        if (isAutoContentLayout) {
            top.linkTo(spacerRef.bottom)
        }
    }
    constrain(spacerRef) {
        centerHorizontallyTo(parent)
    }
    constrain(subTextTitleRef) {
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
    }
    constrain(subTextRef) {
        centerHorizontallyTo(parent)
        width = Dimension.fillToConstraints
    }
    constrain(subTextSpacerRef) {
        centerHorizontallyTo(parent)
    }
    constrain(navBarPadSpacerRef) {
        centerHorizontallyTo(parent)
    }
}

/**
 * Modal-style progress card. A 50% translucent grey scrim fills the screen and a centred card
 * shows a spinner with optional text beside it.
 */
@Composable
fun IndeterminateLoadingDialog(
    loadingText: String? = null
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(
                AppColor.Grey60.copy(alpha = 0.5f)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The card is centred explicitly, so the Box's TopStart alignment does not apply to it.
        Card(
            modifier = Modifier.align(Alignment.Center)
        ) {
            Row(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.content_padding)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Add the Indeterminate progress
                CircularProgressIndicator()

                // Check if we have loadingText or not
                if (loadingText != null) {
                    // Add a 'breathing' space between the text and the progressbar
                    Spacer(
                        Modifier.width(dimensionResource(R.dimen.progress_text_spacing))
                    )

                    // The text is uppercased before display and centred vertically against the
                    // spinner.
                    Text(
                        text = loadingText.uppercase(),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

/**
 * Plain centred spinner on the theme background with no text or image, filling the whole screen.
 */
@Composable
fun LocalAuthenticationLoadingScreen(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .then(modifier),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
