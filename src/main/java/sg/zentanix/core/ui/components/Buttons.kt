package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import sg.zentanix.sp.R
import core.toTextUnit
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.core.ui.theme.Color as ThemeColor

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonContentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    buttonShape: Shape = MaterialTheme.shapes.small,
    cornerRadiusDp: Dp? = null,
    buttonText: String? = null,
    gradient: Brush? = null,
    @DrawableRes iconResId: Int? = null,
    customIconSize: Dp? = null,
    drawableEnd: Boolean = true,
    enabled: Boolean = true,
    inProgress: Boolean = false,
    contentDesc: String? = null,
    debouncer: DebouncedClickCallback? = null,
    onLineCountSet: ((Int) -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // This throws IllegalStateException when both are null. A blank non-null buttonText still
    // passes, but no text is drawn for it.
    check(buttonText != null || iconResId != null) { "Both buttonText and resId cannot be null" }

    // This size is shared by the icon and the progress spinner. customIconSize overrides the size
    // derived from the font.
    val fontHeightDp = customIconSize ?: getButtonFontHeight()

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = ThemeColor.brandWhite,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = ThemeColor.grey20,
    )

    // Any long-click or double-click callback switches GradientButton to its combinedClickable
    // Surface.
    val isMultiClick = (onLongClick != null) || (onDoubleClick != null)

    val enableGradient = gradient ?: MaterialTheme.extraColors.gradient5060
    val disableGradient = MaterialTheme.extraColors.greyGradient5060
    val buttonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp)

    val shape = if (cornerRadiusDp == null) buttonShape else RoundedCornerShape(cornerRadiusDp)

    // While inProgress, taps are ignored even though the button stays enabled. With no debouncer
    // the click runs directly.
    val onClickAction: () -> Unit = {
        if (!inProgress) {
            debouncer?.onClick { onClick() } ?: onClick()
        }
    }

    // This stays null when no long-click callback is given, so combinedClickable registers no
    // long-click handling for it.
    val onLongClickAction: (() -> Unit)? = onLongClick?.let {
        { if (!inProgress) debouncer?.onClick { it() } ?: it() }
    }

    val onDoubleClickAction: (() -> Unit)? = onDoubleClick?.let {
        { if (!inProgress) debouncer?.onClick { it() } ?: it() }
    }

    GradientButton(
        modifier = modifier,
        onClick = onClickAction,
        onLongClick = onLongClickAction,
        onDoubleClick = onDoubleClickAction,
        isMultiClick = isMultiClick,
        contentDesc = contentDesc,
        enabled = enabled,
        colors = buttonColors,
        elevation = buttonElevation,
        shape = shape,
        gradient = enableGradient,
        disabledGradient = disableGradient,
        contentPadding = buttonContentPadding,
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            if (inProgress) {
                ButtonCircleProgressIndicator(
                    color = MaterialTheme.colors.onPrimary,
                    size = fontHeightDp,
                )
            }

            // alpha 0 hides the content but keeps it measured, so the spinner layered in the same
            // Box sits centred over a button of unchanged size.
            BoxWithConstraints {
                // Content stays laid out while loading so the button keeps its size
                ConstraintLayout(
                    constraintSet = decoupledButtonConstraints(iconResId, buttonText, drawableEnd),
                    modifier = Modifier.alpha(if (inProgress) 0f else 1f),
                ) {
                    if (!buttonText.isNullOrBlank()) {
                        // The layoutId strings must match the refs created in
                        // decoupledButtonConstraints.
                        Text(
                            text = buttonText,
                            style = MaterialTheme.typography.button,
                            modifier = Modifier.layoutId("buttonText"),
                            textAlign = TextAlign.Center,
                            onTextLayout = { textLayoutResult ->
                                onLineCountSet?.invoke(textLayoutResult.lineCount)
                            }
                        )
                    }
                    if (iconResId != null) {
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = null,
                            tint = buttonColors.contentColor(enabled).value,
                            modifier = Modifier
                                .layoutId("icon")
                                .size(fontHeightDp)
                        )
                        // The spacer exists only when both text and icon are shown, which matches
                        // the chained case in decoupledButtonConstraints.
                        if (!buttonText.isNullOrBlank()) {
                            Spacer(modifier = Modifier.layoutId("spacer").width(8.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    buttonContentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    buttonShape: Shape = MaterialTheme.shapes.small,
    buttonText: String? = null,
    @DrawableRes iconResId: Int? = null,
    drawableEnd: Boolean = true,
    enabled: Boolean = true,
    inProgress: Boolean = false,
    debouncer: DebouncedClickCallback? = null,
    onLineCountSet: ((Int) -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    check(buttonText != null || iconResId != null) { "Both buttonText and resId cannot be null" }

    // Background and content colours are chosen by theme lightness.
    val btnColors = if (MaterialTheme.colors.isLight) {
        ButtonDefaults.buttonColors(
            backgroundColor = ThemeColor.grey20,
            contentColor = ThemeColor.grey100,
            disabledBackgroundColor = ThemeColor.grey20,
            disabledContentColor = ThemeColor.grey60,
        )
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = ThemeColor.grey80,
            contentColor = ThemeColor.grey10,
            disabledBackgroundColor = ThemeColor.grey80,
            disabledContentColor = ThemeColor.grey50,
        )
    }

    val fontHeightDp = getButtonFontHeight()

    val btnElevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp)

    val onClickAction: () -> Unit = {
        if (!inProgress) {
            debouncer?.onClick { onClick() } ?: onClick()
        }
    }

    Button(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        elevation = btnElevation,
        shape = buttonShape,
        colors = btnColors,
        contentPadding = buttonContentPadding,
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            if (inProgress) {
                ButtonCircleProgressIndicator(
                    color = btnColors.contentColor(true).value,
                    size = fontHeightDp,
                )
            }

            BoxWithConstraints {
                // Content stays laid out while loading so the button keeps its size
                ConstraintLayout(
                    constraintSet = decoupledButtonConstraints(iconResId, buttonText, drawableEnd),
                    modifier = Modifier.alpha(if (inProgress) 0f else 1f),
                ) {
                    if (!buttonText.isNullOrBlank()) {
                        Text(
                            text = buttonText,
                            style = MaterialTheme.typography.button,
                            modifier = Modifier.layoutId("buttonText"),
                            textAlign = TextAlign.Center,
                            onTextLayout = { textLayoutResult ->
                                onLineCountSet?.invoke(textLayoutResult.lineCount)
                            }
                        )
                    }
                    if (iconResId != null) {
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = null,
                            tint = btnColors.contentColor(enabled).value,
                            modifier = Modifier
                                .layoutId("icon")
                                .size(fontHeightDp)
                        )
                        if (!buttonText.isNullOrBlank()) {
                            Spacer(modifier = Modifier.layoutId("spacer").width(8.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    buttonTextAlign: TextAlign = TextAlign.Center,
    buttonTextFixedSize: Boolean = false,
    @DrawableRes iconResId: Int? = null,
    customIconSize: Dp? = null,
    drawableEnd: Boolean = true,
    cdiMode: Boolean = false,
    textOnCdiBackground: Boolean = false,
    enabled: Boolean = true,
    inProgress: Boolean = false,
    contentDesc: String? = null,
    debouncer: DebouncedClickCallback? = null,
    onLineCountSet: ((Int) -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    check(buttonText != null || iconResId != null) { "Both buttonText and resId cannot be null" }

    // This source is passed to Button below, so isPressed follows that button's own press state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val isDarkMode = !MaterialTheme.colors.isLight
    // In cdiMode, textOnCdiBackground overrides the pressed colour for enabled buttons. Otherwise
    // enabled and not pressed uses primary, disabled uses onSurface, and pressed uses blue in
    // cdiMode or red outside it.
    val textColor: Color = if (cdiMode) {
        if (enabled && textOnCdiBackground) {
            if (isDarkMode) ThemeColor.grey100 else ThemeColor.grey10
        } else if (enabled && !isPressed) {
            MaterialTheme.colors.primary
        } else if (!enabled) {
            MaterialTheme.colors.onSurface
        } else {
            if (isDarkMode) ThemeColor.blue30 else ThemeColor.blue80
        }
    } else {
        if (enabled && !isPressed) {
            MaterialTheme.colors.primary
        } else if (!enabled) {
            MaterialTheme.colors.onSurface
        } else {
            if (isDarkMode) ThemeColor.red30 else ThemeColor.red80
        }
    }

    val fontHeightDp = customIconSize ?: getButtonFontHeight(buttonTextFixedSize)

    // The disabled content colour equals textColor because textColor already handles the disabled
    // case.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = textColor,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = textColor,
    )

    val btnShape = RectangleShape
    // Vertical padding only, so the content starts at the button's horizontal edges.
    val btnPadding = PaddingValues(vertical = 12.dp)
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp)

    val onClickAction: () -> Unit = {
        if (!inProgress) {
            debouncer?.onClick { onClick() } ?: onClick()
        }
    }

    Button(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = btnShape,
        colors = buttonColors,
        contentPadding = btnPadding,
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            if (inProgress) {
                ButtonCircleProgressIndicator(
                    color = textColor,
                    size = fontHeightDp,
                )
            }

            BoxWithConstraints {
                // The fixed-size style goes through the same toTextUnit conversion that
                // getButtonFontHeight uses. This keeps the text and the icon height in step.
                val buttonTextStyle: TextStyle = if (buttonTextFixedSize) {
                    MaterialTheme.typography.button.copy(
                        fontSize = MaterialTheme.typography.button.fontSize.value.toTextUnit()
                    )
                } else {
                    MaterialTheme.typography.button
                }

                // Content stays laid out while loading so the button keeps its size
                ConstraintLayout(
                    constraintSet = decoupledButtonConstraints(iconResId, buttonText, drawableEnd),
                    modifier = Modifier.alpha(if (inProgress) 0f else 1f),
                ) {
                    if (!buttonText.isNullOrBlank()) {
                        Text(
                            text = buttonText,
                            style = buttonTextStyle,
                            color = textColor,
                            modifier = Modifier
                                .semantics {
                                    // contentDesc is applied to the text only, so it has no effect
                                    // on an icon-only button.
                                    if (contentDesc != null) {
                                        contentDescription = contentDesc
                                    }
                                }
                                .layoutId("buttonText"),
                            textAlign = buttonTextAlign,
                            onTextLayout = { textLayoutResult ->
                                onLineCountSet?.invoke(textLayoutResult.lineCount)
                            }
                        )
                    }
                    if (iconResId != null) {
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = null,
                            tint = textColor,
                            modifier = Modifier
                                .layoutId("icon")
                                .size(fontHeightDp)
                        )
                        if (!buttonText.isNullOrBlank()) {
                            Spacer(modifier = Modifier.layoutId("spacer").width(8.dp))
                        }
                    }
                }
            }
        }
    }
}

private fun decoupledButtonConstraints(
    @DrawableRes iconResId: Int?,
    buttonText: String?,
    drawableEnd: Boolean = true,
    horizontalChainBias: Float = 0.5f,
): ConstraintSet {
    return ConstraintSet {
        // These branches must match what the button composables emit. Text is drawn only when
        // non-blank, the icon only when iconResId is non-null, and the "spacer" only when both are
        // present. A layoutId with no matching constraint, or a reference with no matching child,
        // breaks the layout.
        if (iconResId != null && !buttonText.isNullOrBlank()) {
            val buttonTextRef = createRefFor("buttonText")
            val icon = createRefFor("icon")
            val spacer = createRefFor("spacer")

            // drawableEnd true puts the icon after the text. The chain bias of 0.5 centres the
            // text, spacer and icon as one group.
            if (drawableEnd) {
                createHorizontalChain(buttonTextRef, spacer, icon, chainStyle = ChainStyle.Bias(bias = horizontalChainBias))
            } else {
                createHorizontalChain(icon, spacer, buttonTextRef, chainStyle = ChainStyle.Bias(bias = horizontalChainBias))
            }

            constrain(buttonTextRef) {
                centerVerticallyTo(parent)
            }
            constrain(icon) {
                centerVerticallyTo(parent)
            }
            constrain(spacer) {
                centerVerticallyTo(parent)
            }
        } else if (iconResId != null) {
            constrain(createRefFor("icon")) {
                centerTo(parent)
            }
        } else if (!buttonText.isNullOrBlank()) {
            constrain(createRefFor("buttonText")) {
                centerTo(parent)
            }
        }
    }
}

@Composable
fun ButtonCircleProgressIndicator(
    color: Color,
    size: Dp,
) {
    // The spinner has the same height as a line of button text and a 2dp stroke.
    CircularProgressIndicator(
        color = color,
        modifier = Modifier.size(size),
        strokeWidth = 2.dp,
    )
}

@Composable
private fun getButtonFontHeight(isButtonTextFixedSize: Boolean = false): Dp {
    val localDensity = LocalDensity.current
    val lineHeight = if (isButtonTextFixedSize) {
        MaterialTheme.typography.button.lineHeight.value.toTextUnit()
    } else {
        MaterialTheme.typography.button.lineHeight
    }
    return if (lineHeight.isSp) {
        with(localDensity) {
            lineHeight.toDp()
        }
    } else {
        20.dp
    }
}

/**
 * Button that supports long click, double click and a gradient background.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
private fun GradientButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    isMultiClick: Boolean = false,
    contentDesc: String? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
    gradient: Brush, // Gradient background color.
    disabledGradient: Brush,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    val contentColor by colors.contentColor(enabled)
    // LocalContentAlpha carries the content colour's alpha, while the Surface receives that colour
    // at alpha 1. Disabled content is therefore dimmed through the alpha local rather than through
    // the colour.
    val contentLayout = @Composable {
        CompositionLocalProvider(
            LocalContentAlpha provides contentColor.alpha,
            content = {
                Row(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = ButtonDefaults.MinHeight
                        )
                        .background(
                            brush = if (enabled) {
                                gradient
                            } else {
                                disabledGradient
                            }
                        )
                        .semantics(mergeDescendants = true) {
                            if (contentDesc != null) {
                                contentDescription = contentDesc
                            }
                        }
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content,
                )
            }
        )
    }
    val color = colors.backgroundColor(enabled).value
    val absoluteElevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp

    // Surface's onClick overload takes only a single click, so long and double clicks need
    // combinedClickable on a plain Surface.
    if (isMultiClick) {
        Surface(
            modifier = modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = rememberRipple(),
                enabled = enabled,
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick
            ),
            shape = shape,
            color = color,
            contentColor = contentColor.copy(alpha = 1f),
            elevation = absoluteElevation,
            content = contentLayout,
        )
    } else {
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = color,
            contentColor = contentColor.copy(alpha = 1f),
            border = border,
            elevation = absoluteElevation,
            interactionSource = interactionSource,
            content = contentLayout,
        )
    }
}

@Composable
fun SecondaryPrimaryButtonBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = PaddingValues(all = MaterialTheme.spacing.spacing07),
    primaryButtonText: String,
    primaryButtonEnabledState: Boolean = true,
    primaryButtonGradient: Brush? = null,
    primaryButtonContentDesc: String? = null,
    secondaryButtonText: String,
    secondaryButtonEnabledState: Boolean = true,
    debouncer: DebouncedClickCallback? = null,
    buttonOnClick: (isPrimaryBtnClicked: Boolean) -> Unit,
) {
    // -1 means the text has not been laid out yet. buttonPairConstraintSet keeps both buttons at
    // wrapContent until both counts are known.
    val primaryLineCount = remember { mutableIntStateOf(-1) }
    val secondaryLineCount = remember { mutableIntStateOf(-1) }

    BoxWithConstraints {
        val alignParentAlign = buttonPairConstraintSet(primaryLineCount.intValue, secondaryLineCount.intValue)

        ConstraintLayout(
            constraintSet = alignParentAlign,
            modifier = Modifier.padding(contentPadding ?: PaddingValues()).then(modifier),
        ) {
            SecondaryButton(
                modifier = Modifier.layoutId("secBtnRef"),
                buttonText = secondaryButtonText,
                enabled = secondaryButtonEnabledState,
                debouncer = debouncer,
                onLineCountSet = { lineCount ->
                    if (lineCount != secondaryLineCount.intValue) {
                        secondaryLineCount.intValue = lineCount
                    }
                },
                onClick = { buttonOnClick.invoke(false) },
            )

            Spacer(modifier = Modifier.layoutId("spacerRef").width(16.dp))

            // This button takes the right-hand slot and reports true. Its icon, if any, sits
            // before its text.
            PrimaryButton(
                modifier = Modifier
                    .layoutId("priBtnRef")
                    .semantics(mergeDescendants = false) {
                        if (primaryButtonContentDesc != null) {
                            contentDescription = primaryButtonContentDesc
                        }
                    },
                onClick = { buttonOnClick.invoke(true) },
                buttonText = primaryButtonText,
                onLineCountSet = { lineCount ->
                    if (lineCount != primaryLineCount.intValue) {
                        primaryLineCount.intValue = lineCount
                    }
                },
                drawableEnd = false,
                gradient = primaryButtonGradient,
                enabled = primaryButtonEnabledState,
                debouncer = debouncer,
            )
        }
    }
}

@Composable
fun ConsentButtonsBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = PaddingValues(all = MaterialTheme.spacing.spacing07),
    positiveButtonText: String,
    positiveButtonEnabledState: Boolean = true,
    positiveButtonGradient: Brush = MaterialTheme.extraColors.greenGradient5060,
    positiveButtonContentDesc: String? = null,
    positiveButtonIconResId: Int? = null,
    negativeButtonText: String,
    negativeButtonEnabledState: Boolean = true,
    negativeButtonGradient: Brush? = null,
    negativeButtonIconResId: Int? = null,
    debouncer: DebouncedClickCallback? = null,
    buttonOnClick: (isPositiveBtnClicked: Boolean) -> Unit,
) {
    val primaryLineCount = remember { mutableIntStateOf(-1) }
    val secondaryLineCount = remember { mutableIntStateOf(-1) }
    // A fixed icon size for both buttons replaces the size derived from the font.
    val iconSize = 24.dp

    BoxWithConstraints {
        val alignParentAlign = buttonPairConstraintSet(primaryLineCount.intValue, secondaryLineCount.intValue)

        ConstraintLayout(
            constraintSet = alignParentAlign,
            modifier = Modifier.padding(contentPadding ?: PaddingValues()).then(modifier),
        ) {
            // The negative action also uses PrimaryButton, placed in the left slot. A null
            // gradient falls back to PrimaryButton's default gradient.
            PrimaryButton(
                onClick = { buttonOnClick.invoke(false) },
                modifier = Modifier.layoutId("secBtnRef"),
                buttonText = negativeButtonText,
                iconResId = negativeButtonIconResId,
                customIconSize = iconSize,
                onLineCountSet = { lineCount ->
                    if (lineCount != secondaryLineCount.intValue) {
                        secondaryLineCount.intValue = lineCount
                    }
                },
                gradient = negativeButtonGradient,
                enabled = negativeButtonEnabledState,
                debouncer = debouncer,
            )

            Spacer(modifier = Modifier.layoutId("spacerRef").width(16.dp))

            PrimaryButton(
                modifier = Modifier
                    .layoutId("priBtnRef")
                    .semantics(mergeDescendants = false) {
                        if (positiveButtonContentDesc != null) {
                            contentDescription = positiveButtonContentDesc
                        }
                    },
                onClick = { buttonOnClick.invoke(true) },
                buttonText = positiveButtonText,
                iconResId = positiveButtonIconResId,
                customIconSize = iconSize,
                onLineCountSet = { lineCount ->
                    if (lineCount != primaryLineCount.intValue) {
                        primaryLineCount.intValue = lineCount
                    }
                },
                drawableEnd = false,
                gradient = positiveButtonGradient,
                enabled = positiveButtonEnabledState,
                debouncer = debouncer,
            )
        }
    }
}

@Composable
fun SearchBarTextButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    textColor: Color = MaterialTheme.colors.onSurface,
    searchBarHint: String? = null,
    searchBarContentDescription: String,
    onClick: () -> Unit,
    color: Color,
) {
    // clickable is the outermost modifier, so any padding or size from the caller lies inside the
    // click area.
    Card(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) {
                // When present, the hint is read instead of searchBarContentDescription.
                contentDescription = searchBarHint ?: searchBarContentDescription
            }
            .then(modifier),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        backgroundColor = color
    ) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.searchBarSpacing))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.searchBarSpacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.searchBarIcon),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                tint = MaterialTheme.extraColors.secondaryOnSurface
            )

            searchBarHint?.let {
                Text(
                    it,
                    modifier = Modifier.semantics {
                        testTag = "searchBarHint"
                    },
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}

@Composable
private fun buttonPairConstraintSet(
    primaryLineCount: Int,
    secondaryLineCount: Int
): ConstraintSet {
    // Keyed on both counts, so the constraint description is rebuilt only when a line count
    // changes.
    val description = remember<ConstraintSetScope.() -> Unit>(primaryLineCount, secondaryLineCount) {
        {
            // The button with fewer lines is stretched to the height of the other one
            val (primaryBtnHeight, secondaryBtnHeight) = if (primaryLineCount != -1 && secondaryLineCount != -1) {
                when {
                    primaryLineCount == secondaryLineCount -> Dimension.wrapContent to Dimension.wrapContent
                    primaryLineCount > secondaryLineCount -> Dimension.wrapContent to Dimension.fillToConstraints
                    primaryLineCount < secondaryLineCount -> Dimension.fillToConstraints to Dimension.wrapContent
                    else -> Dimension.wrapContent to Dimension.wrapContent
                }
            } else {
                // line counts are not known yet
                Dimension.wrapContent to Dimension.wrapContent
            }

            val secBtnRef = createRefFor("secBtnRef")
            val spacerRef = createRefFor("spacerRef")
            val priBtnRef = createRefFor("priBtnRef")
            val centerLine = createGuidelineFromStart(0.5f)
            // The barrier sits at the lower bottom edge of the two buttons. Linking both buttons'
            // bottoms to it lets the fillToConstraints button stretch to the taller one's bottom.
            val bottomBarrier = createBottomBarrier(secBtnRef, priBtnRef)

            constrain(secBtnRef) {
                start.linkTo(parent.start)
                end.linkTo(spacerRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(bottomBarrier)
                width = Dimension.fillToConstraints
                height = secondaryBtnHeight
            }

            // With start and end both linked to the 50% guideline, the 16dp spacer is centred.
            // Each button then gets half the width minus 8dp, e.g. 172dp each in a 360dp-wide bar.
            constrain(spacerRef) {
                start.linkTo(centerLine)
                end.linkTo(centerLine)
            }

            constrain(priBtnRef) {
                start.linkTo(spacerRef.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(bottomBarrier)
                width = Dimension.fillToConstraints
                height = primaryBtnHeight
            }
        }
    }
    return ConstraintSet(description)
}
