/*
 * Supplies the Compose pieces for the MyInfo screens: a tappable category tile, two loading
 * screens, a state-driven info screen and an empty-category screen. None of these composables
 * keeps its own state; callers pass in the data, colours, padding and click callbacks. The
 * category tile runs its click callback through a DebouncedClickCallback, and the empty-category
 * screen hands its debouncer on to InfoScreen. Text, images and sizes are looked up from
 * AppResources and ResourceIds, so one composable can show different copy and artwork per state.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.MyInfoState
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.InfoScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import o.AppResources
import resources.ResourceIds

/**
 * Draws one category as an icon over a tinted square with its label centred below, and makes the
 * whole column react to taps.
 */
@Composable
internal fun MyInfoCategorySection(
    modifier: Modifier = Modifier,
    category: MyInfoCategory,
    maxLines: Int,
    minLines: Int,
    debouncer: DebouncedClickCallback,
    onCategoryClicked: (MyInfoCategory) -> Unit,
    iconBackgroundTintColor: Color,
    textColor: Color = MaterialTheme.colors.onBackground
) {
    // The clickable modifier comes before the caller's modifier, so any padding or size the caller
    // adds lies inside the tappable area.
    Column(
        modifier = Modifier.clickable {
            // The tap goes through the debouncer first, and the callback receives the same
            // category object this tile renders.
            debouncer.onClick {
                onCategoryClicked(category)
            }
        }.then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 52dp box stacks a background that fills it with the 32dp icon on top, leaving (52 -
        // 32) / 2 = 10dp around the icon.
        Box(modifier = Modifier.size(52.dp), contentAlignment = Alignment.Center) {
            // Tinted background drawn behind the category icon
            Image(
                painter = painterResource(id = AppResources.ColorIds.categoryIconBackground),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(iconBackgroundTintColor, BlendMode.SrcIn)
            )
            // The remote imgUrl is used whenever it is non-null; the bundled img is used only when
            // imgUrl is null.
            UniversalImage(
                category.imgUrl ?: category.img,
                Modifier.size(32.dp),
                contentDescription = ""
            )
        }

        // minLines reserves at least that many lines of height even for short labels, while
        // maxLines cuts longer labels and ends them with an ellipsis.
        Text(
            text = category.label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.spacing.spacing03),
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            minLines = minLines,
            style = MaterialTheme.extraTypography.labelBase
        )
    }
}

/**
 * Shows a full-screen loading view with a 240dp illustration, and picks the consent-update message
 * when consentUpdate is true.
 */
@Composable
internal fun MyInfoLongLoadingScreen(consentUpdate: Boolean) {
    IndeterminateLoadingScreen(
        modifier = Modifier.fillMaxSize(),
        loadingText = stringResource(
            if (consentUpdate) {
                AppResources.StringIds.consentUpdateLoadingMessage
            } else {
                AppResources.StringIds.loadingMessage
            }
        ),
        loadingTextColor = MaterialTheme.colors.onSurface,
        drawableResId = R.drawable.myinfo_long_loading_image,
        drawableSize = 240.dp
    )
}


/**
 * Here the caller supplies the loading text, systemBarsPadding keeps the content clear of the
 * system bars, and the illustration size comes from a dimension resource.
 */
@Composable
internal fun MyInfoLoadingScreen(loadingText: String) {
    IndeterminateLoadingScreen(
        modifier = Modifier.systemBarsPadding(),
        drawableResId = R.drawable.myinfo_loading_image,
        drawableSize = dimensionResource(ResourceIds.DimenIds.loadingSize),
        loadingText = loadingText
    )
}


/**
 * Maps the state to a title, an illustration and a description: the two titlebar states each have
 * their own resources, and every other state falls back to the default set.
 */
@Composable
internal fun MyInfoInfoScreen(state: MyInfoState) {
    // The same horizontal margin is reused as the side padding, the gap above the title and the
    // gap below the description.
    val horMargin = dimensionResource(id = ResourceIds.DimenIds.horizontalMargin)

    Box(
        Modifier
            .fillMaxSize()
            .padding(start = horMargin, end = horMargin),
        contentAlignment = Alignment.Center
    ) {

        // The title is resolved once and used both as the image's content description and as the
        // heading text.
        val title = stringResource(
            when (state) {
                MyInfoState.TitlebarContentThirdState -> AppResources.StringIds.infoThirdStateTitle
                MyInfoState.TitlebarContentState -> AppResources.StringIds.infoStateTitle
                else -> AppResources.StringIds.infoDefaultTitle
            }
        )

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The width is fixed at 200dp, and FillWidth scales the height to keep the image's
            // aspect ratio.
            Image(
                painter = painterResource(
                    id = when (state) {
                        MyInfoState.TitlebarContentThirdState -> AppResources.ColorIds.infoThirdStateImage
                        MyInfoState.TitlebarContentState -> AppResources.ColorIds.infoStateImage
                        else -> AppResources.ColorIds.infoDefaultImage
                    }
                ),
                contentDescription = title,
                modifier = Modifier.width(200.dp),
                contentScale = ContentScale.FillWidth
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = horMargin),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            // The third state has an empty description, but the Text below is still composed, so
            // its top and bottom padding still take up space.
            val description = when (state) {
                MyInfoState.TitlebarContentThirdState -> ""
                MyInfoState.TitlebarContentState -> stringResource(AppResources.StringIds.infoStateDescription)
                else -> stringResource(AppResources.StringIds.infoDefaultDescription)
            }

            Text(
                text = description,
                modifier = Modifier.padding(
                    top = dimensionResource(id = ResourceIds.DimenIds.descriptionTopMargin),
                    bottom = horMargin,
                ),
                color = MaterialTheme.extraColors.secondaryOnSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Fills the shared InfoScreen with the empty-category header, description and button texts, and
 * forwards the button tap to the caller.
 */
@Composable
internal fun MyInfoEmptyCategoryScreen(
    contentPadding: PaddingValues,
    debouncer: DebouncedClickCallback,
    onButtonClick: () -> Unit
) {
    InfoScreen(
        headerText = stringResource(id = AppResources.StringIds.emptyCategoryTitle),
        descText = stringResource(id = AppResources.StringIds.emptyCategoryDescription),
        buttonText = stringResource(id = AppResources.StringIds.emptyCategoryButton),
        topInsetPadding = contentPadding.calculateTopPadding(),
        bottomInsetPadding = contentPadding.calculateBottomPadding(),
        imageDrawable = AppResources.ColorIds.emptyCategoryIcon,
        debouncer = debouncer,
        buttonOnClick = { onButtonClick() }
    )
}
