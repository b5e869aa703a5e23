/*
 * Draws a full-screen "profile unavailable" notice as a centred image, title, message and
 * fixed-height spacer inside a padded ConstraintLayout. The four references form one vertical
 * chain with spread style, so the leftover height is shared evenly around them. Each element is
 * also linked to its neighbours in that same order. The caller supplies the Context used for the
 * message text.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import o.DimenResources
import sg.zentanix.core.ui.components.UniversalImage
import o.AppResources

// region Kill switch compose view
@Composable
fun CdiProfileKillSwitch(enContext : Context) {
    // Both spacings are resolved once and reused: space03 is the top padding above the title and
    // the message, and space07 is the outer padding and the spacer height.
    val dimenSpace03 = dimensionResource(id = DimenResources.DimenIds.space03)
    val dimenSpace07 = dimensionResource(id = DimenResources.DimenIds.space07)

    ConstraintLayout(modifier = androidx.compose.ui.Modifier
        .padding(dimenSpace07)
        .fillMaxSize()) {
        // The chain call and every constrainAs block refer to these names, so a new element needs
        // its own ref here and a place in both.
        val(imageRef, titleRef, msgRef, spaceRef) = createRefs()

        //Verticle chain
        createVerticalChain(imageRef, titleRef,msgRef, spaceRef, chainStyle = ChainStyle.Spread)

        //UniversalImage
        UniversalImage(image = AppResources.ColorIds.profileUnavailable ,modifier = androidx.compose.ui.Modifier
            .size(dimensionResource(id = DimenResources.DimenIds.imageSize))
            .constrainAs(imageRef) {
                // Start and end links to the parent centre the image horizontally. Top goes to the
                // parent and bottom to the title, which opens the image, title, message, spacer
                // sequence.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(titleRef.top)
            },
            contentDescription = "Profile Unavailable"
        )

        //Text view title
        Text(text = stringResource(id = AppResources.StringIds.unavailableTitle),
            modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(top = dimenSpace03)
            .constrainAs(titleRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The title sits between the image's bottom and the message's top; fillMaxWidth with
            // TextAlign.Center keeps wrapped lines centred.
            top.linkTo(imageRef.bottom)
            bottom.linkTo(msgRef.top)
        },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )

        //Text view message
        Text(text = enContext.getString(AppResources.StringIds.unavailableMessage)
            ,modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(top = dimenSpace03)
                .constrainAs(msgRef) {
                    // Unlike the title, this text comes from enContext.getString, so it is
                    // resolved from the passed context's resources rather than the composition's.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(spaceRef.top)
                },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        //Space view
        Spacer(modifier = androidx.compose.ui.Modifier
            .height(dimenSpace07)
            .constrainAs(spaceRef) {
                // The spacer closes the chain at the parent's bottom, keeping a space07-high gap
                // below the message.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(msgRef.bottom)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

// endregion
