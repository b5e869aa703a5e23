/*
 * Holds a theme's extra color roles as Compose snapshot state, so composables that read a role
 * recompose when that role is given a different value. Each role is its own mutable-state
 * property, seeded once from the primary constructor or from the secondary one, which maps a
 * use-named palette onto these roles. Only code in this module can reassign a role, through the
 * internal setters. Other code gets a changed set of colors by calling copy, which builds a
 * separate instance with its own state. toString renders every role and isLight as one string.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontFamily

/**
 * The primary constructor takes every role directly. Its parameters are plain values that only
 * seed the state properties below, so they are not properties themselves. isLight is taken as
 * given here, while the secondary constructor computes it from a color.
 */
class ExtraColors internal constructor(
    brand: Color,
    secondaryOnBackground: Color,
    secondaryOnSurface: Color,
    divider: Color,
    success: Color,
    gradient5060: Brush,
    gradient6050: Brush,
    greyGradient5060: Brush,
    greenGradient5060: Brush,
    secondaryButton: Color,
    errorBackground: Color,
    successBackground: Color,
    overlay: Color,
    onOverlay: Color,
    errorTextFieldBackground: Color,
    surfaceOnSurface: Color,
    shimmerBackground: Color,
    shimmerHighlight: Color,
    colorPill: Color,

    colorOnTopAppBar : Color,
    colorCorpHeader : Color,
    colorOnHeader : Color,
    navBarColor : Color,
    colorWhiteSearchBar : Color,
    colorGreySearchBar : Color,
    colorCorpDisplayPic : Color,
    colorToastMessage : Color,

    colorHyperlink : Color,
    colorBorder : Color,
    colorOutline : Color,

    isLight: Boolean,


) {

    /**
     * The palettes of ExtraThemeColors name their roles by use (text, chips, dividers, overlays);
     * each is read here into the role of ExtraColors that serves the same use. Whether the palette
     * is a light one follows from its background tint. isDarkThemeValue and customFont have no
     * role here.
     */
    internal constructor(
        brand: Color, textSubtitle: Color, textPlaceholder: Color, textDisabled: Color,
        textSuccess: Color, gradient50To60: Brush, gradient60To50: Brush, textGredient50To60: Brush,
        textSuccessGredient50To60: Brush, textWarning: Color, textError: Color,
        textSuccessBackground: Color, mobileOverlay: Color, dividerChip: Color, scamAlert: Color,
        modalChipTitle: Color, surfaceText: Color, tileIconTint: Color, whiteBorderStrokeText: Color,
        faqCardCondensedText: Color, dividerLight: Color, backgroundTint: Color,
        dialogTranslucentOverlay: Color, chipInputFieldCTABackground: Color,
        chipInputFieldCTABorderText: Color, chipLongPressedText: Color, iconMenuScreen: Color,
        whiteBorderStrokeTextBackgrund: Color, dividerModal: Color, shadow: Color,
        isDarkThemeValue: Boolean, customFont: FontFamily?,
    ) : this(
        brand = brand,
        secondaryOnBackground = textSubtitle,
        secondaryOnSurface = textPlaceholder,
        divider = dividerModal,
        success = textSuccess,
        gradient5060 = gradient50To60,
        gradient6050 = gradient60To50,
        greyGradient5060 = textGredient50To60,
        greenGradient5060 = textSuccessGredient50To60,
        secondaryButton = chipInputFieldCTABackground,
        errorBackground = textError,
        successBackground = textSuccessBackground,
        overlay = mobileOverlay,
        onOverlay = dividerChip,
        errorTextFieldBackground = scamAlert,
        surfaceOnSurface = backgroundTint,
        shimmerBackground = textDisabled,
        shimmerHighlight = tileIconTint,
        colorPill = chipLongPressedText,
        colorOnTopAppBar = faqCardCondensedText,
        colorCorpHeader = dividerLight,
        colorOnHeader = faqCardCondensedText,
        navBarColor = backgroundTint,
        colorWhiteSearchBar = chipInputFieldCTABackground,
        colorGreySearchBar = chipInputFieldCTABorderText,
        colorCorpDisplayPic = dividerLight,
        colorToastMessage = modalChipTitle,
        colorHyperlink = chipLongPressedText,
        colorBorder = surfaceText,
        colorOutline = shadow,
        isLight = backgroundTint.luminance() > 0.5f,
    )


    /**
     * Each role sits in its own snapshot state with structural equality. Assigning a value that is
     * == to the current one records no change and recomposes nothing. A different value
     * invalidates only the composables that read this role.
     */
    var brand by mutableStateOf(brand, structuralEqualityPolicy())
        internal set
    var secondaryOnBackground by mutableStateOf(secondaryOnBackground, structuralEqualityPolicy())
        internal set
    var secondaryOnSurface by mutableStateOf(secondaryOnSurface, structuralEqualityPolicy())
        internal set
    /**
     * The secondary constructor fills divider from dividerModal, not dividerLight; dividerLight
     * seeds colorCorpHeader and colorCorpDisplayPic instead.
     */
    var divider by mutableStateOf(divider, structuralEqualityPolicy())
        internal set
    var success by mutableStateOf(success, structuralEqualityPolicy())
        internal set
    /**
     * In the secondary constructor isLight is backgroundTint.luminance() > 0.5f. A white tint
     * (luminance 1.0) gives true and black (0.0) gives false. A tint at exactly 0.5 gives false
     * because the comparison is strict.
     */
    var isLight by mutableStateOf(isLight, structuralEqualityPolicy())
        internal set
    //Gradiants
    var gradient5060 by mutableStateOf(gradient5060, structuralEqualityPolicy())
        internal set
    var gradient6050 by mutableStateOf(gradient6050, structuralEqualityPolicy())
        internal set
    var greyGradient5060 by mutableStateOf(greyGradient5060, structuralEqualityPolicy())
        internal set
    var greenGradient5060 by mutableStateOf(greenGradient5060, structuralEqualityPolicy())
        internal set
    /**
     * The secondary constructor fills this from chipInputFieldCTABackground, and
     * colorWhiteSearchBar from the same value. The two start equal but are separate states, so
     * reassigning one leaves the other unchanged.
     */
    var secondaryButton by mutableStateOf(secondaryButton, structuralEqualityPolicy())
        internal set

    var errorBackground by mutableStateOf(errorBackground, structuralEqualityPolicy())
        internal set

    var successBackground by mutableStateOf(successBackground, structuralEqualityPolicy())
        internal set

    var overlay by mutableStateOf(overlay, structuralEqualityPolicy())
        internal set
    var onOverlay by mutableStateOf(onOverlay, structuralEqualityPolicy())
        internal set

    var errorTextFieldBackground by mutableStateOf(errorTextFieldBackground, structuralEqualityPolicy())
        internal set

    /**
     * surfaceOnSurface and navBarColor both start from backgroundTint in the secondary
     * constructor, which is the same tint that decides isLight.
     */
    var surfaceOnSurface by mutableStateOf(surfaceOnSurface, structuralEqualityPolicy())
        internal set

    /**
     * The two shimmer roles come from textDisabled and tileIconTint in the secondary constructor.
     * A composable reading both recomposes when either one changes.
     */
    var shimmerBackground by mutableStateOf(shimmerBackground, structuralEqualityPolicy())
        internal set

    var shimmerHighlight by mutableStateOf(shimmerHighlight, structuralEqualityPolicy())
        internal set

    var colorPill by mutableStateOf(colorPill, structuralEqualityPolicy())
        internal set

    /**
     * colorOnTopAppBar and colorOnHeader both start from faqCardCondensedText, and setting one
     * later does not change the other.
     */
    var colorOnTopAppBar by mutableStateOf(colorOnTopAppBar, structuralEqualityPolicy())
        internal set

    var colorCorpHeader by mutableStateOf(colorCorpHeader, structuralEqualityPolicy())
        internal set

    var colorOnHeader by mutableStateOf(colorOnHeader, structuralEqualityPolicy())
        internal set

    var navBarColor by mutableStateOf(navBarColor, structuralEqualityPolicy())
        internal set

    var colorWhiteSearchBar by mutableStateOf(colorWhiteSearchBar, structuralEqualityPolicy())
        internal set

    var colorGreySearchBar by mutableStateOf(colorGreySearchBar, structuralEqualityPolicy())
        internal set

    var colorCorpDisplayPic by mutableStateOf(colorCorpDisplayPic, structuralEqualityPolicy())
        internal set

    var colorToastMessage by mutableStateOf(colorToastMessage, structuralEqualityPolicy())
        internal set


    /**
     * The secondary constructor seeds this from chipLongPressedText, the same value it gives
     * colorPill.
     */
    var colorHyperlink by mutableStateOf(colorHyperlink, structuralEqualityPolicy())
        internal set

    var colorBorder by mutableStateOf(colorBorder, structuralEqualityPolicy())
        internal set

    /**
     * A new role must be added in five places: a parameter in both constructors, a property here,
     * a copy parameter with its pass-through, and a toString entry.
     */
    var colorOutline by mutableStateOf(colorOutline, structuralEqualityPolicy())
        internal set





    /**
     * Returns a new instance and leaves this one unchanged. Each argument defaults to the current
     * value of the matching role, read at call time, so copy(brand = Color.Red) differs from this
     * palette only in brand. The result gets its own state objects, so later internal sets on
     * either instance do not reach the other. The defaults read every role's state, so calling
     * copy during composition subscribes the caller to all of them.
     */
    fun copy(
        brand: Color = this.brand,
        secondaryOnBackground: Color = this.secondaryOnBackground,
        secondaryOnSurface: Color = this.secondaryOnSurface,
        divider: Color = this.divider,
        success: Color = this.success,
        gradient5060: Brush = this.gradient5060,
        gradient6050: Brush = this.gradient6050,
        greyGradient5060: Brush = this.greyGradient5060,
        greenGradient5060: Brush = this.greenGradient5060,
        secondaryButton: Color = this.secondaryButton,
        errorBackground: Color = this.errorBackground,
        successBackground: Color = this.successBackground,
        overlay: Color = this.overlay,
        onOverlay: Color = this.onOverlay,
        errorTextFieldBackground: Color = this.errorTextFieldBackground,
        surfaceOnSurface: Color = this.surfaceOnSurface,
        shimmerBackground: Color = this.shimmerBackground,
        shimmerHighlight: Color = this.shimmerHighlight,
        colorPill: Color = this.colorPill,
        colorOnTopAppBar: Color = this.colorOnTopAppBar,
        colorCorpHeader: Color = this.colorCorpHeader,
        colorOnHeader: Color = this.colorOnHeader,
        navBarColor: Color = this.navBarColor,
        colorWhiteSearchBar: Color = this.colorWhiteSearchBar,
        colorGreySearchBar: Color = this.colorGreySearchBar,
        colorCorpDisplayPic: Color = this.colorCorpDisplayPic,
        colorToastMessage: Color = this.colorToastMessage,
        colorHyperlink: Color = this.colorHyperlink,
        colorBorder: Color = this.colorBorder,
        colorOutline: Color = this.colorOutline,
        isLight: Boolean = this.isLight,
    ): ExtraColors =
        ExtraColors(
            brand = brand,
            secondaryOnBackground = secondaryOnBackground,
            secondaryOnSurface = secondaryOnSurface,
            divider = divider,
            success = success,
            isLight = isLight,
            gradient5060 = gradient5060,
            gradient6050 = gradient6050,
            greyGradient5060 = greyGradient5060,
            greenGradient5060 = greenGradient5060,
            secondaryButton = secondaryButton,
            errorBackground = errorBackground,
            successBackground = successBackground,
            overlay = overlay,
            onOverlay = onOverlay,
            errorTextFieldBackground = errorTextFieldBackground,
            surfaceOnSurface = surfaceOnSurface,
            shimmerBackground = shimmerBackground,
            shimmerHighlight = shimmerHighlight,
            colorPill = colorPill,
            colorOnTopAppBar = colorOnTopAppBar,
            colorCorpHeader = colorCorpHeader,
            colorOnHeader = colorOnHeader,
            navBarColor = navBarColor,
            colorWhiteSearchBar = colorWhiteSearchBar,
            colorGreySearchBar = colorGreySearchBar,
            colorCorpDisplayPic = colorCorpDisplayPic,
            colorToastMessage = colorToastMessage,
            colorHyperlink = colorHyperlink,
            colorBorder = colorBorder,
            colorOutline = colorOutline
        )

    /**
     * Builds the string from the current value of each role, so it reflects any reassignment made
     * through the internal setters. Because it reads every state, calling it during composition
     * subscribes the caller to all roles.
     */
    override fun toString(): String {
        // The string starts with the prefix Colors( and lists comma-separated name=value pairs in
        // declaration order, ending with isLight and a closing parenthesis.
        return "Colors(" +
                "brand=$brand," +
                "secondaryOnBackground=$secondaryOnBackground," +
                "secondaryOnSurface=$secondaryOnSurface," +
                "divider=$divider," +
                "success=$success" +
                ",gradient5060=$gradient5060" +
                ",gradient6050=$gradient6050" +
                ",greyGradient5060=$greyGradient5060" +
                ",greenGradient5060=$greenGradient5060" +
                ",secondaryButton=${secondaryButton}" +
                ",errorBackground=${errorBackground}" +
                ",successBackground=${successBackground}" +
                ",overlay=${overlay}"+
                ",onOverlay=${onOverlay}"+
                ",errorTextFieldBackground=${errorTextFieldBackground}"+
                ",surfaceOnSurface=${surfaceOnSurface}" +
                ",shimmerBackground=${shimmerBackground}" +
                ",shimmerHighlight=${shimmerHighlight}" +
                ",colorPill=${colorPill}" +
                ",colorOnTopAppBar=${colorOnTopAppBar}"+
                ",colorCorpHeader=${colorCorpHeader}"+
                ",colorOnHeader=${colorOnHeader}"+
                ",navBarColor=${navBarColor}"+
                ",colorWhiteSearchBar=${colorWhiteSearchBar}"+
                ",colorGreySearchBar=${colorGreySearchBar}"+
                ",colorCorpDisplayPic=${colorCorpDisplayPic}"+
                ",colorToastMessage=${colorToastMessage}" +
                ",colorHyperlink=${colorHyperlink}" +
                ",colorBorder=${colorBorder}" +
                ",colorOutline=${colorOutline}" +
                ",isLight=${isLight}" +
                ")"
    }
}
