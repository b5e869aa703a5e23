/*
 * Builds a full-screen notification drawer in Compose: an animated vector drawable sits in the
 * upper area, a card slides up from a guideline at 65% of the height, and optional buttons sit at
 * the bottom. The card, the gradient strip and the button bar all take the caller's
 * MutableTransitionState, so changing its target animates them together, and the drawable gets
 * that target as well. Whether buttonText is non-blank decides the card's bottom anchor, which
 * view carries the bottom inset padding, and whether the button view is placed at all. The card
 * shows either the caller's content or the private header and description column.
 */
package sg.zentanix.core.ui.components.screens

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import sg.zentanix.sp.R
import androidx.compose.foundation.layout.navigationBarsPadding as bottomInsetsPadding
import common.findActivity
import sg.zentanix.core.ui.components.AnimatedVectorDrawable
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar
import sg.zentanix.core.ui.components.SurfaceTopGradient
import sg.zentanix.core.ui.theme.Elevation
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing

/**
 *
 * @param handleStatusBar when true (and not in preview), applies an edge-to-edge status bar style each time the screen starts.
 * @param buttonText if not blank, a button is shown at the bottom and animates in with the drawer
 */
@Composable
fun NotificationDrawerScreen(
    inPreview: Boolean = false,
    handleStatusBar: Boolean = true,
    headerText: String? = null,
    descText: String? = null,
    dateTimeText: String? = null,
    descContent: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
    // set null to disable button
    buttonText: String?,
    secondaryButtonText: String? = null,
    mutableTransitionState: MutableTransitionState<Boolean>,
    backgroundColor: Color = Color.Transparent,
    animatedVectorDrawable: Int = R.drawable.ic_xm_animated,
    debouncer: DebouncedClickCallback? = null,
    buttonOnClick: ((Boolean) -> Unit)? = null,
) {
    // apply the status bar style whenever the screen starts
    if (!inPreview && handleStatusBar) {
        // The context is read only inside this branch, so previews never reach the findActivity
        // call or the ComponentActivity cast.
        val context = LocalContext.current
        val activity = context.findActivity() as ComponentActivity
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // transparent scrims, always treated as dark mode
                activity.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.auto(0, 0) { true },
                )
            }
        }
    }

    // The background comes before statusBarsPadding, so the colour fills the area behind the
    // status bar while every child is laid out below it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .statusBarsPadding(),
    ) {
        // buttonView is only constrained and composed when buttonText is non-blank, which is the
        // same condition the card and gradient use before linking to buttonView.top.
        val (contentView,
            animView,
            buttonContainerView,
            buttonView,
        ) = createRefs()
        // The guideline is a fraction of the padded layout height: with 800dp available it sits at
        // 520dp, the animation occupies the space above it and the card the space below.
        val drawerGuideLine = createGuidelineFromTop(0.65f)
        // The box is 15% of the available height, 120dp of 800dp for example, and it is centred
        // between the parent top and the guideline because both edges are linked.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.15f)
                .constrainAs(animView) {
                    top.linkTo(parent.top)
                    bottom.linkTo(drawerGuideLine)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The drawable gets targetState rather than currentState, so it reacts as soon as the
            // caller flips the target, while the card is still sliding.
            AnimatedVectorDrawable(
                Modifier
                    .fillMaxHeight(),
                animatedVectorDrawable,
                mutableTransitionState.targetState,
            )
        }
        // show the bottomsheet content
        AnimatedVisibility(
            visibleState = mutableTransitionState,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(contentView) {
                    // The enter slide starts one full card height below its resting place after a
                    // 50ms delay. The exit slide has no delay, so the card leaves at once.
                    top.linkTo(drawerGuideLine)
                    // The card stretches from the guideline down to the top of the button, or to
                    // the bottom of the screen when there is no button.
                    if (buttonText.isNullOrBlank().not()) {
                        bottom.linkTo(buttonView.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                    // fillToConstraints sets the height to the gap between the guideline and the
                    // bottom anchor: with 800dp and no button the card is 280dp tall.
                    height = Dimension.fillToConstraints
                },
            enter = slideInVertically(
                animationSpec = tween(300, delayMillis = 50, easing = LinearOutSlowInEasing),
                initialOffsetY = { it },
            ) + fadeIn(),
            exit = slideOutVertically(
                animationSpec = tween(300, easing = LinearOutSlowInEasing),
                targetOffsetY = { it },
            ) + fadeOut(),
        ) {
            // The card has an 8dp shadow in a light theme and no elevation in a dark one, and only
            // its top corners are rounded.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.radius.medium,
                    topEnd = MaterialTheme.radius.medium,
                ),
                elevation = if (MaterialTheme.colors.isLight) 8.dp else Elevation.none,
            ) {
                Box {
                    // Caller content is used only when header and description are both null or
                    // blank and descContent is null. Otherwise content is ignored, so headerText
                    // null with descText "x" shows the column with an empty header. dateTimeText
                    // alone does not pick the column.
                    if (headerText.isNullOrBlank() && descText.isNullOrBlank() && descContent == null) {
                        // show the content
                        content?.invoke(this)
                    } else {
                        NotificationBottomSheetContent(
                            headerText = headerText ?: "",
                            descText = descText,
                            dateTimeText = dateTimeText,
                            descContent = descContent,
                        )
                    }
                    // The gradient is drawn after the content in the same Box, so it stacks above
                    // it at the card's top.
                    SurfaceTopGradient()
                }
            }
        }
        // The bottom inset padding goes on this gradient only when no primary button text is set,
        // because otherwise the button bar carries that padding.
        AnimatedVisibility(
            visibleState = mutableTransitionState,
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (buttonText.isNullOrBlank())
                        Modifier.bottomInsetsPadding()
                    else Modifier
                )
                .constrainAs(buttonContainerView) {
                    // This view has only a bottom constraint, so it sits directly above the button
                    // or at the screen bottom and only fades, while the card also slides.
                    if (buttonText.isNullOrBlank().not()) {
                        bottom.linkTo(buttonView.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SurfaceTopGradient()
        }
        // Both null and whitespace-only button text leave out the whole button area, and the card
        // then reaches the parent bottom.
        if (buttonText.isNullOrBlank().not()) {
            AnimatedVisibility(
                visibleState = mutableTransitionState,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonView) {
                        bottom.linkTo(parent.bottom)
                    },
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // With non-blank secondary text the bar forwards its own Boolean to buttonOnClick.
                // The single button below always reports true. If buttonOnClick is null, clicks do
                // nothing.
                if (secondaryButtonText.isNullOrBlank().not()) {
                    Box(
                        Modifier
                            .background(MaterialTheme.colors.surface)
                            .bottomInsetsPadding()
                            .fillMaxWidth(),
                    ) {
                        // include the secondaryButton
                        SecondaryPrimaryButtonBar(
                            Modifier
                                .fillMaxWidth(),
                            primaryButtonText = buttonText,
                            secondaryButtonText = secondaryButtonText,
                            debouncer = debouncer,
                        ) { buttonOnClick?.invoke(it) }
                    }
                } else {
                    // The background is applied before the padding and the inset padding, so the
                    // surface colour also fills the spacing and the navigation bar area.
                    SecondaryButton(
                        Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(MaterialTheme.spacing.spacing07)
                            .bottomInsetsPadding()
                            .fillMaxWidth(),
                        buttonText = buttonText,
                        debouncer = debouncer,
                    ) { buttonOnClick?.invoke(true) }
                }
            }
        }
    }
}

/**
 * @param headerText shown as the header with textStyle [MaterialTheme.typography.h2], at most 4 lines.
 * @param dateTimeText if not blank make the text for date time, by textStyle [ExtraTypography.labelLarge].
 * @param descText if not blank make the text for desc, by textStyle [MaterialTheme.typography.body1].
 * You can still pass the descContent as extra content to display below the desc.
 */
@Composable
private fun NotificationBottomSheetContent(
    headerText: String,
    descText: String?,
    dateTimeText: String? = null,
    descContent: (@Composable BoxScope.() -> Unit)?,
) {
    // The column scrolls on its own, so long text stays within the card height that
    // fillToConstraints sets, and the spacers scroll with the text.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            Modifier
                .height(MaterialTheme.spacing.spacing07),
        )
        // The header is cut to four lines; an empty string still takes up a header slot.
        Text(
            text = headerText,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 4,
            style = MaterialTheme.typography.h2,
        )
        // The non-null assertion below depends on this check, because isNullOrBlank is true for
        // null.
        if (descText.isNullOrBlank().not()) {
            Text(
                text = descText!!,
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.spacing03)
                    .fillMaxWidth(),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.typography.body1,
            )
        }
        // Extra content is placed after the description and before the date-time line, with the
        // same small top gap as the description.
        descContent?.let {
            Box(
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.spacing03)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                it.invoke(this)
            }
        }
        // The date-time line comes last and gets a larger top gap than the description, which
        // separates it from the body text.
        if (dateTimeText.isNullOrBlank().not()) {
            Text(
                text = dateTimeText!!,
                modifier = Modifier
                    .padding(top = MaterialTheme.spacing.spacing05)
                    .fillMaxWidth(),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                style = MaterialTheme.extraTypography.labelLarge,
            )
        }
        // The trailing spacer leaves room below the final item when the column is scrolled to its
        // end.
        Spacer(
            Modifier
                .height(MaterialTheme.spacing.spacing06),
        )
    }
}
