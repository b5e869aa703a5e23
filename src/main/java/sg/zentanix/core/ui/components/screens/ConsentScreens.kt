/*
 * Builds the Compose UI for consent screens: a bottom-sheet drawer with a logo header and a button
 * bar pinned to the bottom, a user card, and a lazy list of consent label items.
 * ConsentDrawerScreen picks one of two private scaffold layouts by screen height. Both layouts
 * measure the header and the scaffold, and set the sheet's peek height from those sizes so the
 * sheet starts just below the header. Both add ConsentDrawerBottomButtons to the same
 * ConstraintLayout, and every slot lambda is called with the loading flag so callers can show
 * shimmer placeholders.
 */
package sg.zentanix.core.ui.components.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import sg.zentanix.sp.R
import o.consentButtonBar
import common.findActivity
import sg.zentanix.core.ui.components.OnLifecycleEvent
import sg.zentanix.core.ui.components.SurfaceBottomGradient
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.Elevation
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.radius

/**
 * Common Screen for processing consent requests.
 *
 * @param drawerContentModifier Optional [Modifier] - A modifier instance to apply to the bottom sheet scaffold
 * @param logo The logo shown at the top of the bottom sheet.
 * @param logoPlaceHolder The placeholder image shown when loading the agency logo.
 * @param logoError The logo image that appears when the agency logo fails to load.
 * @param serviceName The agency name shown under agency logo.
 * @param loading Indicate whether this consent screen is in loading state
 * @param bottomSheetTopContent overridable custom content to be displayed at the top of the bottom sheet.
 * @param bottomButtonBarContent overridable buttons to be show at the bottom of the screen.
 * @param drawerContent overridable scrolling content to be displayed in the bottom sheet.
 */
@Composable
fun ConsentDrawerScreen(
    drawerContentModifier: Modifier = Modifier,
    buttonContentModifier: Modifier = Modifier,
    inPreview: Boolean = false,
    handleStatusBar: Boolean = true,
    logo: Any?,
    logoPlaceHolder: Int = R.drawable.logoPlaceholder,
    logoError: Int = R.drawable.logoError,
    serviceName: String,
    loading: Boolean = false,
    bottomSheetTopContent: @Composable (BoxScope.(Boolean) -> Unit)? = null,
    bottomButtonBarContent: @Composable BoxScope.(Boolean) -> Unit,
    drawerContent: @Composable BoxScope.(Boolean) -> Unit = {},
) {
    // Re-apply the edge-to-edge system bar style every time the screen starts
    if (!inPreview && handleStatusBar) {
        // The `as` cast needs the context to lead to a ComponentActivity, which is why previews
        // pass inPreview = true to skip this whole branch.
        val context = LocalContext.current
        val activity = context.findActivity() as ComponentActivity
        // Only ON_START is acted on, so the style is set again each time the screen comes back to
        // the foreground, not just on first composition.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Both scrim colors are 0, which is fully transparent ARGB. SystemBarStyle.auto
                // picks light or dark status bar icons from the system dark-mode setting.
                activity.enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(0, 0))
            }
        }

    }
    // Screens shorter than 640dp use the small screen layout
    val configuration = LocalConfiguration.current
    // The boundary is inclusive: a height of exactly 640dp gets the regular layout.
    if (configuration.screenHeightDp >= 640) {
        BottomSheetScaffoldConsentDrawerScreen(
            drawerContentModifier =drawerContentModifier,buttonContentModifier =buttonContentModifier,logo =logo ,logoPlaceHolder =logoPlaceHolder,logoError =logoError,
            serviceName =serviceName,
            loading =loading,
            bottomSheetTopContent =bottomSheetTopContent,
            bottomButtonBarContent =bottomButtonBarContent,
            drawerContent=drawerContent,)
    }else{
        SmallScreenBottomSheetScaffoldConsentDrawerScreen(
            drawerContentModifier =drawerContentModifier,buttonContentModifier =buttonContentModifier,logo =logo ,logoPlaceHolder =logoPlaceHolder,logoError =logoError,
            serviceName =serviceName,
            loading =loading,
            bottomSheetTopContent =bottomSheetTopContent,
            bottomButtonBarContent =bottomButtonBarContent,
            drawerContent=drawerContent,)
    }
}

/**
 * Small-screen variant. The logo, service name and optional top content sit in the scaffold body,
 * and the sheet holds only drawerContent. The sheet peeks at the scaffold height minus the header
 * height, so it begins directly under the header, with rounded top corners and an elevation that
 * is used only in the light theme.
 */
@Composable
private fun SmallScreenBottomSheetScaffoldConsentDrawerScreen(
    drawerContentModifier: Modifier = Modifier,
    buttonContentModifier: Modifier = Modifier,
    logo: Any?,
    logoPlaceHolder: Int = R.drawable.logoPlaceholder,
    logoError: Int = R.drawable.logoError,
    serviceName: String,
    loading: Boolean = false,
    bottomSheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    bottomSheetTopContent: @Composable (BoxScope.(Boolean) -> Unit)? = null,
    bottomButtonBarContent: @Composable BoxScope.(Boolean) -> Unit,
    drawerContent: @Composable BoxScope.(Boolean) -> Unit = {},
) {
    // Dimension resources are resolved to Dp here and reused for the spacing between the header
    // parts.
    val imageTopBottomSpace = dimensionResource(R.dimen.imageTopBottomSpace)
    val titleNameBottomSpace = dimensionResource(R.dimen.titleNameBottomSpace)
    val bottomSheetTopSpace = dimensionResource(R.dimen.bottomSheetTopSpace)
    val baseAgencyLogoSize = 64.dp
    // A single shimmer highlight is shared by the logo placeholder and the name placeholder, so
    // both use the same highlight color.
    val shimmerPlaceholderHighlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
    val paddingTopFixed = remember { mutableStateOf(-1f) }
    // Latest measured header height in pixels. It starts at 0, so until the header is measured the
    // peek height equals the full scaffold height.
    val paddingTop = remember { mutableStateOf(0f) }

    // Pixel height of the scaffold, written by onGloballyPositioned on every layout pass.
    val scaffoldHeight = remember { mutableStateOf(0f) }
    // derivedStateOf recalculates only when one of the two states changes. For example, a 1600px
    // scaffold with a 500px header gives a 1100px peek, which is converted to Dp with the current
    // density when passed to the scaffold.
    val sheetPeekHeight by remember {
        derivedStateOf {
            scaffoldHeight.value - paddingTop.value
        }
    }

    val drawerModifier = Modifier
        .fillMaxSize()

    ConstraintLayout(
        modifier = drawerModifier
    ) {
        // paddedBackground and buttonBackground are only constrained inside
        // ConsentDrawerBottomButtons. The drawer uses buttonBackground as its bottom anchor.
        val (drawer, paddedBackground, buttonBackground) = createRefs()
        // The density is captured to turn the pixel peek height into the Dp the scaffold expects.
        val density = LocalDensity.current

        BottomSheetScaffold(
            sheetContent = {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The drawer slot fills the sheet and receives the loading flag so it can draw
                    // its own placeholders.
                    drawerContent(loading)
                }
            },
            modifier = Modifier
                .then(drawerContentModifier)
                .constrainAs(drawer) {
                    top.linkTo(parent.top)
                    // The button bar is composed only when not loading, so while loading the
                    // drawer stretches to the parent bottom instead of ending above a bar that is
                    // not there.
                    bottom.linkTo(if (loading) parent.bottom else buttonBackground.top)
                    // fillToConstraints makes the scaffold exactly as tall as the span between its
                    // top and bottom links. Toggling loading therefore changes its height and,
                    // through scaffoldHeight, the peek height.
                    height = Dimension.fillToConstraints
                }
                .onGloballyPositioned {
                    // Feeds sheetPeekHeight. The value is in pixels, not Dp.
                    scaffoldHeight.value = it.size.height.toFloat()
                },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = with(density) { sheetPeekHeight.toDp() },
            sheetShape = RoundedCornerShape(
                topStart = MaterialTheme.radius.large,
                topEnd = MaterialTheme.radius.large,
            ),
            sheetElevation = if (MaterialTheme.colors.isLight) Elevation.regular else Elevation.none,
            sheetGesturesEnabled = !loading
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // The header height is measured after all of its children, including the
                        // optional top content, so it grows when that content grows.
                        val headerHeight = it.size.height.toFloat()
                        // The -1f sentinel means the header has not been measured yet, so only the
                        // first measurement is stored in paddingTopFixed.
                        if (paddingTopFixed.value == -1f) {
                            paddingTopFixed.value = headerHeight
                        }
                        // paddingTop follows every later change in header height, so the peek
                        // height stays in step with the header.
                        paddingTop.value = headerHeight
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(imageTopBottomSpace))
                // Coil loads whatever logo model it is given, showing the placeholder painter
                // while loading and the error painter if the load fails. The shimmer modifier
                // additionally covers the image while the screen is loading.
                AsyncImage(
                    model = logo,
                    contentDescription = null,
                    placeholder = painterResource(id = logoPlaceHolder),
                    error = painterResource(id = logoError),
                    modifier = Modifier
                        .size(baseAgencyLogoSize)
                        .placeholder(
                            visible = loading,
                            color = MaterialTheme.extraColors.shimmerBackground,
                            shape = MaterialTheme.shapes.small,
                            highlight = shimmerPlaceholderHighlight
                        )
                )
                Spacer(modifier = Modifier.height(imageTopBottomSpace))
                Text(
                    text = serviceName,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.placeholder(
                        visible = loading,
                        color = MaterialTheme.extraColors.shimmerBackground,
                        shape = MaterialTheme.shapes.small,
                        highlight = shimmerPlaceholderHighlight
                    )
                )
                Spacer(modifier = Modifier.height(titleNameBottomSpace))
                // When no top content is given, no Box is emitted, so the header is shorter and
                // the sheet peeks higher.
                bottomSheetTopContent?.let { topContent ->
                    Box(modifier = Modifier.fillMaxWidth()) {
                        topContent(loading)
                    }
                }
                Spacer(modifier = Modifier.height(bottomSheetTopSpace))
            }
        }
        // consentButtonBar() is applied before the caller's modifier, so the caller's modifier is
        // added after it rather than replacing it.
        ConsentDrawerBottomButtons(
            loading =loading,
            buttonContentModifier =Modifier.consentButtonBar().then(buttonContentModifier),
            gradientRef =paddedBackground,
            buttonRef =buttonBackground,
            bottomButtonBarContent =bottomButtonBarContent
        )
    }

}

/**
 * Regular-height variant. Only the logo sits in the scaffold body, while the transparent, flat,
 * square sheet carries the service name, the optional top content and drawerContent. The logo
 * fades and slides up as the sheet is dragged over it, and the sheet snaps back to collapsed
 * whenever loading changes.
 */
@Composable
private fun BottomSheetScaffoldConsentDrawerScreen(
    drawerContentModifier: Modifier = Modifier,
    buttonContentModifier: Modifier = Modifier,
    logo: Any?,
    logoPlaceHolder: Int = R.drawable.logoPlaceholder,
    logoError: Int = R.drawable.logoError,
    serviceName: String,
    loading: Boolean = false,
    bottomSheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    bottomSheetTopContent: @Composable (BoxScope.(Boolean) -> Unit)? = null,
    bottomButtonBarContent: @Composable BoxScope.(Boolean) -> Unit,
    drawerContent: @Composable BoxScope.(Boolean) -> Unit = {},
) {
    val imageTopBottomSpace = dimensionResource(R.dimen.imageTopBottomSpace)
    val titleNameBottomSpace = dimensionResource(R.dimen.titleNameBottomSpace)
    val bottomSheetTopSpace = dimensionResource(R.dimen.bottomSheetTopSpace)
    val baseAgencyLogoSize = 64.dp
    val shimmerPlaceholderHighlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
    // The -1f sentinel marks the header as not yet measured. After that, the first measured height
    // is kept as the fixed reference for the logo's fade and slide.
    val paddingTopFixed = remember { mutableStateOf(-1f) }
    val paddingTop = remember { mutableStateOf(0f) }

    val scaffoldHeight = remember { mutableStateOf(0f) }
    val sheetPeekHeight by remember {
        derivedStateOf {
            scaffoldHeight.value - paddingTop.value
        }
    }

    // requireOffset is the sheet's top edge in pixels from the top of the scaffold, and when
    // collapsed it sits at the header height. With a 300px header, a collapsed sheet gives alpha
    // 1, a sheet dragged up to 150px gives 0.5, and a fully expanded sheet at 0 gives 0. Before
    // the header is measured the logo stays fully opaque.
    val imageAlpha by remember {
        derivedStateOf {
            if (paddingTopFixed.value == -1f) 1f
            else bottomSheetScaffoldState.bottomSheetState.requireOffset() / paddingTopFixed.value
        }
    }

    // Shifts the logo by how far the sheet has moved from the fixed header height. With a 300px
    // header, a collapsed sheet gives 0, and expanding to offset 0 gives -300, so the logo moves
    // up together with the sheet.
    val imageOffset by remember {
        derivedStateOf {
            bottomSheetScaffoldState.bottomSheetState.requireOffset() - paddingTopFixed.value
        }
    }

    // Keyed on loading, so it runs on first composition and again each time loading flips.
    // collapse() is a suspending animation, and it is cancelled if loading changes again before it
    // finishes.
    LaunchedEffect(loading) {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }

    val drawerModifier = Modifier
        .fillMaxSize()

    ConstraintLayout(
        modifier = drawerModifier
    ) {
        val (drawer, paddedBackground, buttonBackground) = createRefs()
        val density = LocalDensity.current

        // The sheet content is laid out in a column that does not center its children, so the
        // title is centered explicitly with align.
        BottomSheetScaffold(
            sheetContent = {
                Spacer(modifier = Modifier.height(imageTopBottomSpace))
                Text(
                    text = serviceName,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .placeholder(
                            visible = loading,
                            color = MaterialTheme.extraColors.shimmerBackground,
                            shape = MaterialTheme.shapes.small,
                            highlight = shimmerPlaceholderHighlight
                        )
                )
                Spacer(modifier = Modifier.height(titleNameBottomSpace))
                bottomSheetTopContent?.let { topContent ->
                    Box(modifier = Modifier.fillMaxWidth()) {
                        topContent(loading)
                    }
                }
                Spacer(modifier = Modifier.height(bottomSheetTopSpace))
                Box(modifier = Modifier.fillMaxSize()) {
                    // The drawer slot takes whatever space is left in the sheet below the header
                    // texts and receives the loading flag.
                    drawerContent(loading)
                }
            },
            modifier = Modifier
                .then(drawerContentModifier)
                .constrainAs(drawer) {
                    top.linkTo(parent.top)
                    // As in the small layout, the drawer ends above the button bar only when that
                    // bar exists, which is only when not loading.
                    bottom.linkTo(if (loading) parent.bottom else buttonBackground.top)
                    height = Dimension.fillToConstraints
                }
                .onGloballyPositioned {
                    // Scaffold pixel height, which feeds sheetPeekHeight together with the
                    // measured header height.
                    scaffoldHeight.value = it.size.height.toFloat()
                },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = with(density) { sheetPeekHeight.toDp() },
            sheetShape = RectangleShape,
            sheetElevation = 0.dp,
            sheetBackgroundColor = MaterialTheme.colors.surface.copy(alpha = 0f),
            sheetGesturesEnabled = !loading
        ) {
            // onGloballyPositioned comes before graphicsLayer in the chain, so the translation and
            // fade do not affect the measured header height. Reading imageOffset and imageAlpha
            // inside the layer block means sheet drags update only the layer, without recomposing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        val headerHeight = it.size.height.toFloat()
                        if (paddingTopFixed.value == -1f) {
                            paddingTopFixed.value = headerHeight
                        }
                        paddingTop.value = headerHeight
                    }
                    .graphicsLayer {
                        translationY = imageOffset
                        // The ratio is clamped because sheet offsets below the fixed header height
                        // give values above 1.
                        alpha = imageAlpha.coerceIn(0f, 1f)
                    },
                contentAlignment = Alignment.TopCenter
            ) {
                // The vertical padding is applied outside the 64dp size, so the header height is
                // the logo plus imageTopBottomSpace above and below it.
                AsyncImage(
                    model = logo,
                    contentDescription = null,
                    placeholder = painterResource(id = logoPlaceHolder),
                    error = painterResource(id = logoError),
                    modifier = Modifier
                        .padding(vertical = imageTopBottomSpace)
                        .size(baseAgencyLogoSize)
                )
            }
        }
        // Same button bar as the small layout, with consentButtonBar() applied before the caller's
        // modifier.
        ConsentDrawerBottomButtons(
            loading =loading,
            buttonContentModifier =Modifier.consentButtonBar().then(buttonContentModifier),
            gradientRef =paddedBackground,
            buttonRef =buttonBackground,
            bottomButtonBarContent =bottomButtonBarContent
        )
    }

}
/**
 * An extension of ConstraintLayoutScope so it can constrain its children with the refs the caller
 * created. While loading it emits nothing, so both refs are left unconstrained. Otherwise the bar
 * is pinned to the parent bottom and the gradient sits directly above it.
 */
@Composable
private fun ConstraintLayoutScope.ConsentDrawerBottomButtons(
    loading:Boolean,
    buttonContentModifier: Modifier = Modifier.consentButtonBar(),
    gradientRef:ConstrainedLayoutReference,
    buttonRef:ConstrainedLayoutReference,
    bottomButtonBarContent: @Composable (BoxScope.(Boolean) -> Unit)
){
    if (!loading) {
        SurfaceBottomGradient(
            Modifier.constrainAs(gradientRef) {
                bottom.linkTo(buttonRef.top)
            }
        )

        // The background comes before buttonContentModifier in the chain, so the surface color
        // also fills any padding that the later modifiers add.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.surface
                )
                .then(buttonContentModifier)
                .constrainAs(buttonRef) {
                    bottom.linkTo(parent.bottom)
                },
        ) {
            // This is only reached when not loading, so the slot always receives false here.
            bottomButtonBarContent(loading)
        }
    }

}

/**
 * Common component for displaying a user at the top of the consent screen.
 * @param name Username
 * @param subtext Subtext
 * @param image User's image
 * @param cdiMode Whether in CDI mode - there is a slot for the API to pass down the CDI mode, and if the CDI mode is turned on, the corresponding skeleton only works in the following scenarios.
 * @param loading Indicate whether this consent screen is in loading state
 */
@Composable
fun AuthConsentUser(
    name: String,
    subtext: String? = null,
    image: Bitmap? = null,
    cdiMode: Boolean = false,
    loading: Boolean = true
){
    // One shimmer highlight is shared by the subtext placeholder.
    val placeholderHighlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
    // takeIf treats null and empty the same and falls back to the default_user_name string. A
    // whitespace-only subtext is not empty, so it is kept.
    val subText = subtext.takeIf { !it.isNullOrEmpty() }?: stringResource(id = R.string.default_user_name)

    Column(
        verticalArrangement =Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {

        // While loading, the subtext is forced into a fixed 70x10dp bar so the shimmer has a
        // stable shape. Dp.Unspecified lets the text size itself once loaded.
        Text(
            text = subText,
            style = MaterialTheme.typography.body2,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.verticalSpace))
                .height(if (loading) 10.dp else Dp.Unspecified)
                .width(if (loading) 70.dp else Dp.Unspecified)
                .placeholder(
                    visible = loading,
                    color = MaterialTheme.extraColors.shimmerBackground,
                    shape = MaterialTheme.shapes.small,
                    highlight = placeholderHighlight
                ),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center
        )

        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            elevation = 0.dp
        ) {
            // The padding arguments are start, top, end and bottom, giving bottomSheetTopSpace
            // horizontally and verticalSpace vertically.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(R.dimen.bottomSheetTopSpace),
                        dimensionResource(R.dimen.verticalSpace),
                        dimensionResource(R.dimen.bottomSheetTopSpace),
                        dimensionResource(R.dimen.verticalSpace),
                    )
            ) {
                // Crossfade animates between the loading row and the loaded row whenever loading
                // changes.
                Crossfade(
                    targetState = loading,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) { isLoading ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The image and its spacer are added together, so a missing image or a
                        // loading state leaves no gap before the name.
                        if (!isLoading && image != null) {
                            Image(
                                bitmap = image.asImageBitmap(),
                                contentDescription = name,
                                modifier = Modifier.size(40.dp)
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.verticalSpace)))
                        }
                        // The name is blanked only when loading in cdiMode. Outside cdiMode, the
                        // name stays visible even while loading.
                        Text(
                            text = if (isLoading && cdiMode) "" else name,
                            style = MaterialTheme.typography.h6,
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview parameters have defaults, so the preview renders loaded with no subtext, which shows
 * the default_user_name fallback.
 */
@Preview(showBackground = false)
@Composable
fun AuthConsentUserPreview(
    loading: Boolean = false,
    subtext: String? = null,
){
    // A 200x200 ARGB bitmap is painted in code to fill the image slot. The card scales it down to
    // 40dp.
    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        val paint = Paint().apply {
            color = android.graphics.Color.BLACK
            style = Paint.Style.FILL
        }
        canvas.drawPaint(paint)
        paint.color = android.graphics.Color.WHITE
        paint.isAntiAlias = true
        paint.textSize = 14f
        paint.textAlign = Paint.Align.CENTER
        // With Paint.Align.CENTER the x coordinate is the horizontal center of the text. The y
        // coordinate is the text baseline, so the text sits slightly above the middle.
        canvas.drawText("Hello Android!", 200 / 2f, 200 / 2f, paint)
    }
    AuthConsentUser(
        "some user name",
        subtext,
        image = bitmap,
        loading = loading,
        cdiMode = false
    )
}


/**
 * Common component for displaying authorization and consent components
 * @param items A list of labels and values
 * @param loading Indicate whether this consent screen is in loading state
 * @param hyperlinkClick Hyperlink click event
 */
@Composable
fun AuthenticationConsentContent(
    items: List<ConsentLabelItem>?,
    loading: Boolean = false,
    hyperlinkClick: ((String) -> Unit)? = null
) {
    // Horizontal padding of bottomSheetTopSpace is applied after the wrapper's fillMaxWidth, which
    // insets the whole list.
    ConsentContentLazyColumnWrapper (
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.bottomSheetTopSpace),
            end = dimensionResource(R.dimen.bottomSheetTopSpace)
        )
    ) {
        // While loading, a single skeleton item is shown no matter how many items were given.
        if (loading) {
            item {
                LoadingConsentLabelItem()
            }
        } else if (!items.isNullOrEmpty()) {
            // The index is ignored, and each entry becomes one ConsentLabelItem.
            itemsIndexed(items) { _, item ->
                ConsentLabelItem(item, hyperlinkClick)
            }
        }
    }

}

/**
 * The title is always shown. The value, domain and hyperlink are each shown only when they are
 * non-null and not blank, in that fixed order, and the hyperlink click hands back the hyperlink
 * text itself.
 */
@Composable
private fun ConsentLabelItem(
    item: ConsentLabelItem,
    hyperlinkClick: ((String) -> Unit)?
) {
    // Title
    Text(
        text = item.labelTitle,
        style = MaterialTheme.extraTypography.labelBase,
        color = if (MaterialTheme.colors.isLight) Color.Grey70 else Color.Grey40
    )

    // Label Value
    item.labelValue?.let {
        // Blank or whitespace-only values are skipped, just like null values.
        if (it.isNotBlank()) {
            Text(
                text = it,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h6,
            )
        }
    }

    // Domain
    item.domain?.let {
        if (it.isNotBlank()) {
            val domainColor = if (MaterialTheme.colors.isLight) Color.Red10 else Color.Grey20
            val domainTextStyle = MaterialTheme.extraTypography.h6SemiBold

            // The icon is sized to one line of the domain text style, so it lines up with the
            // first line of text.
            val fontHeight = getFontHeight(domainTextStyle)


            // A spacer of imageTopBottomSpace at the top pushes the domain box down, while the
            // image is pinned to the top end of the parent. This makes the image stick up above
            // the box's top edge by the spacer's height.
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.labelDomainTopSpace)), ) {
                val (domainBox, imageSpace, domainImage) = createRefs()

                Box(
                    modifier = Modifier
                        .background(domainColor, MaterialTheme.shapes.medium)
                        .constrainAs(domainBox) {
                            // The box hangs from the bottom of the spacer, not from the parent
                            // top, which is what opens the gap the image fills.
                            top.linkTo(imageSpace.bottom)
                        }
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.labelDomainTopSpace))
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.domainIcon),
                            contentDescription = null,
                            tint = Color.Grey100,
                            modifier = Modifier.size(fontHeight)
                        )

                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.titleNameBottomSpace)))
                        // The domain is cut off with an ellipsis after three lines and keeps 60dp
                        // clear at its end.
                        Text(
                            text = it,
                            modifier = Modifier.padding(end = 60.dp),
                            color = Color.Grey100,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = domainTextStyle,
                        )
                    }
                }


                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.imageTopBottomSpace))
                        .constrainAs(imageSpace) {
                            top.linkTo(parent.top)
                        }
                )
                Image(
                    painter = painterResource(id = R.drawable.domainImage),
                    contentDescription = null,
                    modifier = Modifier
                        .size(69.dp, 52.dp)
                        .constrainAs(domainImage) {
                            // The image is pinned to the top-end corner of the parent at a fixed
                            // 69x52dp size, and it is drawn after the box, so it appears on top of
                            // it.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                )

            }
        }
    }

    // HYPERLINK
    item.hyperlink?.let {
        if (it.isNotBlank()) {
            val domainTextStyle = MaterialTheme.extraTypography.labelLarge
            Text(
                text = it,
                modifier = Modifier.clickable {
                    // With a null callback the text still reacts to taps but nothing is invoked.
                    hyperlinkClick?.invoke(it)
                },
                color = MaterialTheme.colors.error,
                textDecoration = TextDecoration.Underline,
                style = domainTextStyle
            )
        }
    }
}

// Line height of the style in dp, or 20dp when it is not given in sp
@Composable
private fun getFontHeight(style: TextStyle): Dp {
    // isSp is false when the line height is unspecified or given in em, which leads to the 20dp
    // fallback.
    val density = LocalDensity.current
    val lineHeight = style.lineHeight
    // The conversion applies the font scale, so a 24sp line height gives 24dp at scale 1.0 and
    // more at larger font settings.
    return if (lineHeight.isSp) with(density) { lineHeight.toDp() } else 20.dp
}

/**
 * Skeleton for one label item: a 70x10dp title bar and a 240x16dp value bar separated by
 * verticalSpace, both always shimmering.
 */
@Composable
private fun LoadingConsentLabelItem() {
    val highlight = PlaceholderHighlight.shimmer(MaterialTheme.extraColors.shimmerHighlight)
    // Title
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(70.dp)
            .placeholder(
                visible = true,
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.extraColors.shimmerBackground,
                highlight = highlight
            )
    )

    // Label Value
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.verticalSpace))
    )
    Box(
        modifier = Modifier
            .height(16.dp)
            .width(240.dp)
            .placeholder(
                visible = true,
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.extraColors.shimmerBackground,
                highlight = highlight
            )
    )
}

/**
 * The wrapper applies fillMaxWidth first and the caller's modifier after it. It wraps the caller's
 * items between two extra list items.
 */
@Composable
fun ConsentContentLazyColumnWrapper(
    modifier: Modifier =Modifier,
    content: LazyListScope.() -> Unit
){
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        // Empty space at the top of the list
        item {
            // Being a separate item, this shifts every caller item index up by one, which matters
            // for any scroll-to-index logic.
            Spacer(modifier = Modifier.height(0.dp))
        }

        content()

        // Empty space at the bottom of the list
        item {
            // The trailing item makes the last caller item one index short of the list's last
            // index.
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
