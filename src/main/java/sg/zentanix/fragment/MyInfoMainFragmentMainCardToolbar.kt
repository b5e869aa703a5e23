/*
 * Builds the collapsing-toolbar header for a MyInfo card as a full-width column. The column holds
 * the optional card title, a fixed description string and a bottom spacer. Its modifier chain
 * marks the column as toolbar content, applies parallax and ties its collapse to the scaffold
 * state passed in when the lambda is invoked.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import sg.zentanix.sp.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import common.collapseWith
import common.toolbarContent
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

/**
 * Returns a lambda with a CollapsingToolbarScope receiver. Modifier.parallax comes from that
 * scope, so this header can only be drawn inside a collapsing toolbar that supplies the scope and
 * its state.
 */
fun MyInfoMainFragmentMainCardToolbar(mainCard: MyInfoCard): @Composable CollapsingToolbarScope.(CollapsingToolbarScaffoldState) -> Unit = { 
    collapsingToolbarState ->

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.spacing07)
            .toolbarContent()
            .parallax(1F)
            .collapseWith(collapsingToolbarState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null cardTitle skips the heading entirely. The description then sits at the top of the
        // column with only its own smaller top padding.
        mainCard.cardTitle?.let { 
            Text(
                text = it,
                modifier = Modifier.padding(
                    top = MaterialTheme.spacing.spacing07
                ),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )
        }
        // The description comes from string resources, so it is the same for every card, whatever
        // the card holds.
        stringResource(R.string.myInfoDescription).let { 
            Text(
                text = it,
                modifier = Modifier.padding(
                    top = MaterialTheme.spacing.spacing03
                ),
                color = MaterialTheme.extraColors.secondaryOnBackground,
                style = MaterialTheme.typography.body1
            )
        }
        // Leaves a fixed-height, full-width gap at the bottom of the header, below the text.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.spacing.spacing08)
        )
    }
}
