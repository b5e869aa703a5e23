package sg.zentanix.sgnotify.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Icon
import androidx.constraintlayout.compose.ConstraintLayout
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing

/**
 * An action icon above its label, as the swipe actions show them: the icon sits just above the
 * middle ([GuidelineConstraintsLambda]), the label fills the lower half with a 1 dp inset
 * ([InsetConstraintsLambda]); the icon is scaled by [scale] (the swipe's progress).
 */
@Composable
fun IconButtonContent(modifier: Modifier, iconId: Int, contentDescription: String, scale: Float) {
    ConstraintLayout(modifier = modifier) {
        val iconRef = createRef()
        val textRef = createRef()
        val centerGuideline = createGuidelineFromTop(0.5f)
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .scale(scale)
                .constrainAs(iconRef, remember(centerGuideline) { GuidelineConstraintsLambda(centerGuideline) }),
            tint = MaterialTheme.colors.onPrimary,
        )
        Text(
            text = contentDescription,
            modifier = Modifier.constrainAs(textRef, remember(centerGuideline) { InsetConstraintsLambda(centerGuideline) }),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.extraTypography.labelSmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The inbox's empty state: an illustration, an optional title and a description, centred in
 * [modifier]'s area.
 */
@Composable
fun inboxGenericZenView(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int,
    @StringRes imageDescription: Int,
    @StringRes title: Int? = null,
    @StringRes description: Int,
) {
    Column(
        modifier = modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(image), contentDescription = stringResource(imageDescription))
        if (title != null) {
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = MaterialTheme.spacing.spacing05),
            )
        }
        Text(
            text = stringResource(description),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
        )
    }
}
