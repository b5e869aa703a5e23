/*
 * Draws the body of a loading screen: one animated drawable, a fixed-height spacer, then either
 * built-in text lines or caller-supplied content. All inputs arrive through the constructor, and
 * invoke emits them as sibling composables with no layout of its own, so how they line up depends
 * on the parent that calls it. Only the built-in text path reads the text, colour, style and
 * isPrimaryBtnVisible fields; the other path reads only descContent.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import resources.ResourceIds
import o.navBarPadding
import o.withTestTag
import sg.zentanix.core.ui.components.AnimatedVectorDrawableRepeating
import sg.zentanix.core.ui.components.GifDrawableRepeating
import sg.zentanix.core.ui.components.LottieAnimationDrawable

/**
 * Holds one frame of loading-screen settings; invoke must be called from a composable context
 * because it emits UI directly.
 */
private class LoadingContent(
    private val drawableSize: Dp,
    private val gifDrawableResId: Int?,
    private val lottieDrawableResId: Int?,
    private val manualLoopAnim: Boolean,
    private val drawableResId: Int?,
    private val autoContentLayout: Boolean,
    private val loadingText: String?,
    private val loadingTextColor: Color,
    private val loadingSubTextTitle: String?,
    private val loadingSubText: String?,
    private val spaceBetweenLoadingTextSubText: Dp,
    private val loadingSubTextTitleColor: Color,
    private val loadingSubTextColor: Color,
    private val loadingSubTextStyle: TextStyle,
    private val isPrimaryBtnVisible: State<Boolean>,
    private val descContent: @Composable (BoxScope.() -> Unit)?,
) {

    @Composable
    fun invoke() {
        // Picks the animation by precedence: a GIF wins over Lottie, and Lottie over the vector
        // drawable. If both GIF and Lottie ids are set, the Lottie id is ignored.
        when {
            gifDrawableResId != null -> {
                GifDrawableRepeating(
                    modifier = Modifier.size(drawableSize).withTestTag("drawableRef"),
                    gifRes = gifDrawableResId
                )
            }

            lottieDrawableResId != null -> {
                LottieAnimationDrawable(
                    Modifier.size(drawableSize).withTestTag("drawableRef"),
                    lottieDrawableResId,
                    true,
                    true
                )
            }

            else -> {
                // Vector fallback. It is also the only branch that uses manualLoopAnim, and it
                // falls back to default_loading_animation when drawableResId is null.
                AnimatedVectorDrawableRepeating(
                    Modifier.size(drawableSize).withTestTag("drawableRef"),
                    manualLoopAnim,
                    drawableResId ?: ResourceIds.drawable.default_loading_animation
                )
            }
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(id = ResourceIds.dimen.loading_drawable_spacing)).withTestTag("spacerRef")
        )

        // When this is false, none of the text fields are drawn, even if they are set.
        if (autoContentLayout) {
            // Main text
            if (!loadingText.isNullOrBlank()) {
                // The text is upper-cased with Kotlin's locale-invariant uppercase, so "Please
                // wait" shows as "PLEASE WAIT". clearAndSetSemantics drops this node's own text
                // semantics and keeps only the test tag.
                Text(
                    text = loadingText.uppercase(),
                    modifier = Modifier.clearAndSetSemantics(LoadingTextSemantics).withTestTag("textRef"),
                    color = loadingTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.overline
                )
            }

            // Both branches add the same spacer, so a gap appears whenever the title or the
            // subtext is non-blank. Title null and subtext "Hold on" takes the first branch; title
            // "Note" takes the second; both blank adds no gap.
            if (loadingSubTextTitle.isNullOrBlank() && !loadingSubText.isNullOrBlank()) {
                Spacer(
                    modifier = Modifier.height(spaceBetweenLoadingTextSubText).withTestTag("subTextSpacerRef")
                )
            } else if (!loadingSubTextTitle.isNullOrBlank()) {
                Spacer(
                    modifier = Modifier.height(spaceBetweenLoadingTextSubText).withTestTag("subTextSpacerRef")
                )
            }

            // Helper text title
            if (!loadingSubTextTitle.isNullOrBlank()) {
                Text(
                    text = loadingSubTextTitle,
                    modifier = Modifier.clearAndSetSemantics(LoadingSubTextTitleSemantics).withTestTag("subTextTitleRef"),
                    color = loadingSubTextTitleColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }

            // Helper text
            if (!loadingSubText.isNullOrBlank()) {
                Text(
                    text = loadingSubText,
                    modifier = Modifier.clearAndSetSemantics(LoadingSubTextSemantics).withTestTag("subTextRef"),
                    color = loadingSubTextColor,
                    textAlign = TextAlign.Center,
                    style = loadingSubTextStyle
                )
            }

            // Reading .value during composition makes this recompose when button visibility
            // changes. The nav-bar spacer is added only while no primary button is shown.
            if (!isPrimaryBtnVisible.value) {
                Spacer(
                    modifier = Modifier.navBarPadding().withTestTag("navBarPadSpacerRef")
                )
            }
        } else {
            // With a null descContent this path draws nothing after the drawable and its spacer.
            if (descContent != null) {
                Box(
                    modifier = Modifier.withTestTag("textRef")
                ) {
                    descContent.invoke(this)
                }
            }
        }
    }
}
