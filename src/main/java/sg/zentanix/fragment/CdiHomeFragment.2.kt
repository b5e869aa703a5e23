package sg.zentanix.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import o.AppResources
import resources.ResourceIds

import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.CPMainCardCategory

/**
 * Draws one tappable category: an icon on a tinted 52dp backdrop, with a centred label below it.
 */
@Composable
fun CdiProfileCategoryUI(
    modifier: Modifier,
    category: CPMainCardCategory,
    maxLines: Int,
    onCategoryClicked: (CPMainCardCategory) -> Unit,
    iconBackgroundTintColor: Color,
    textColor: Color = MaterialTheme.colors.onBackground,
) {

    val labelPadding = dimensionResource(id = ResourceIds.Dimen.categoryLabelPaddingTop)
    // Icon tint follows the current theme; no tint when the category defines none
    val color = if (MaterialTheme.colors.isLight) {
        category.imgTheme?.colorLight?.let { Color(it) }
    } else {
        category.imgTheme?.colorDark?.let { Color(it) }
    }

    // The click handler comes before the caller's modifier, so any padding or size the caller
    // passes stays inside the tappable area.
    Column(modifier = Modifier.clickable {
        onCategoryClicked(category)
    }.then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .width(52.dp)
                .height(52.dp),
            contentAlignment = Alignment.Center
        ) {
            // SrcIn keeps the drawable's shape but paints it entirely in iconBackgroundTintColor.
            Image(
                painter = painterResource(id = AppResources.Drawable.categoryIconBackground),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(iconBackgroundTintColor, BlendMode.SrcIn)
            )
            // A null imgUrl falls back to a bundled image; the 32dp icon sits centred, leaving
            // 10dp of backdrop on each side.
            UniversalImage(
                data = category.imgUrl ?: ResourceIds.Image.categoryImageFallback,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentDescription = "",
                colorFilter = color?.let {
                    ColorFilter.tint(
                        it, BlendMode.SrcIn
                    )
                }
            )
        }
        // A null label shows as empty text; longer labels are cut to maxLines with an ellipsis.
        Text(
            text = category.label ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = labelPadding),
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = MaterialTheme.extraTypography.labelBase

        )
    }
}
