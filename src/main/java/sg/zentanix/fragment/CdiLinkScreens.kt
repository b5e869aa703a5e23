/*
 * Composable screens for the outcomes of a UEN linking flow: no UEN found, already linked, a
 * not-linked list offering to link, and a success confirmation. Each screen only renders content
 * and hands every navigation decision to caller-supplied lambdas. Button taps go through the
 * caller's DebouncedClickCallback instead of calling those lambdas directly. UenListItem draws one
 * UenItem row and is shared by the not-linked and success screens. The success screen also writes
 * to a MutableTransitionState that the caller owns, and the not-linked screen's back icon records
 * an analytics action through the helper at the bottom.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import o.Analytics
import o.AnalyticsTracker
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentDrawerScreen
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.UenItem
import o.AppResources
import resources.ResourceIds

/**
 * Screen for when no UEN is found: the description text itself is the tappable element, and
 * tapping it passes the resolved link string to onLinkClicked, while the single button returns
 * home.
 */
@Composable
internal fun NoUenScreen(
    enContext: Context,
    backToHome: () -> Unit,
    onLinkClicked: (String) -> Unit,
    debouncer: DebouncedClickCallback
) {
    val loadingState = remember { mutableStateOf(false) }

    BasicScreenScaffold(
        debouncer = debouncer,
    ) { contentPadding ->
        IllustrationPageScreen(
            modifier = Modifier.padding(top = contentPadding.calculateTopPadding()),
            imageAsset = AppResources.drawable.cdi_no_uen_illustration,
            contentDescription = stringResource(AppResources.string.cdi_no_uen_title),
            textContent = {
                Text(text = stringResource(R.string.cdi_no_uen_title), style = MaterialTheme.typography.h5)
                val linkUrl = stringResource(AppResources.string.cdi_no_uen_link)
                Text(
                    text = stringResource(AppResources.string.cdi_no_uen_description),
                    modifier = Modifier.clickable { debouncer.onClick { onLinkClicked(linkUrl) } }
                )
            },
            buttonContent = {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { debouncer.onClick { backToHome() } }
                ) {
                    // The label comes from the passed Context rather than from the composition's
                    // resources, so it follows whatever configuration that Context carries.
                    Text(text = enContext.getString(AppResources.string.cdi_back_to_home))
                }
            }
        )
    }
}

/**
 * Confirmation for an account that is already linked; the only action is the debounced return
 * home.
 */
@Composable
internal fun LinkedHaveUenScreen(
    enContext: Context,
    backToHome: () -> Unit,
    debouncer: DebouncedClickCallback
) {
    val loadingState = remember { mutableStateOf(false) }

    BasicScreenScaffold(
        debouncer = debouncer,
    ) { contentPadding ->
        IllustrationPageScreen(
            modifier = Modifier.padding(top = contentPadding.calculateTopPadding()),
            imageAsset = AppResources.drawable.cdi_linked_illustration,
            contentDescription = enContext.getString(AppResources.string.cdi_linked_title),
            textContent = {
                Text(text = enContext.getString(R.string.cdi_linked_title), style = MaterialTheme.typography.h5)
                Text(text = enContext.getString(AppResources.string.cdi_linked_description))
            },
            buttonContent = {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { debouncer.onClick { backToHome() } }
                ) {
                    Text(text = enContext.getString(AppResources.string.cdi_back_to_home))
                }
            }
        )
    }
}

/**
 * Lists the given UENs in a consent-style drawer, with two stacked buttons below it: linking
 * first, then back to settings.
 */
@Composable
internal fun NotLinkedHaveUenScreen(
    enContext: Context,
    uenList: List<UenItem>,
    onBackPressed: () -> Unit,
    backToSettings: () -> Unit,
    linkAccount: () -> Unit,
    analytics: Analytics,
    debouncer: DebouncedClickCallback
) {
    BasicScreenScaffold(
        debouncer = debouncer,
        topAppBarBackIcon = ResourceIds.drawable.ic_back,
        topAppBarBackIconClick = {
            onBackPressed()
            cdiUiActionAnalyticFirebaseLog(analytics, "link_uen_list_back")
        }
    ) {
        ConsentDrawerScreen(
            // Bottom inset is applied to the content instead of the drawer itself
            drawerContentModifier = Modifier.padding(
                start = it.calculateStartPadding(LocalLayoutDirection.current),
                top = it.calculateTopPadding(),
                end = it.calculateEndPadding(LocalLayoutDirection.current),
                bottom = 0.dp
            ),
            buttonContentModifier = Modifier.padding(bottom = it.calculateBottomPadding()),
            logo = AppResources.drawable.cdi_consent_icon,
            serviceName = enContext.getString(AppResources.string.cdi_not_linked_title),
            bottomButtonBarContent = { _ ->
                Column {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { debouncer.onClick { linkAccount() } }
                    ) {
                        Text(text = enContext.getString(AppResources.string.cdi_link_account))
                    }
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { debouncer.onClick { backToSettings() } }
                    ) {
                        Text(text = enContext.getString(AppResources.string.cdi_back_to_settings))
                    }
                }
            },
            drawerContent = { _ ->
                Column { uenList.forEach { uen -> UenListItem(uen) } }
            }
        )
    }
}

@Composable
internal fun EstablishLinkSuccessScreen(
    enContext: Context,
    uenList: List<UenItem>,
    backToHome: () -> Unit,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>
) {
    // Keyed on Unit, so this runs once when the screen enters composition and flips the shared
    // state to start the enter transition. The empty onDispose leaves the state true after the
    // screen leaves; if it is already true and settled, assigning true again starts no transition.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose { }
    }

    // Background, icon, header and button are fixed, and the only varying content is the list of
    // newly linked UENs.
    NotificationDrawerScreen(
        backgroundColor = MaterialTheme.extraColors.successBackground,
        animatedVectorDrawable = R.drawable.ic_success,
        headerText = enContext.getString(AppResources.string.cdi_link_success_title),
        buttonText = enContext.getString(R.string.done),
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(dimensionResource(ResourceIds.dimen.list_content_padding))
            ) {
                // Rows are composed lazily as they scroll into view, inside padding taken from a
                // shared dimension resource.
                items(uenList) { uen -> UenListItem(uen) }
            }
        },
        mutableTransitionState = showAnimation,
        debouncer = debouncer,
        buttonOnClick = { backToHome() }
    )
}

@Composable
internal fun UenListItem(uen: UenItem) {
    Column(
        modifier = Modifier.padding(vertical = dimensionResource(ResourceIds.dimen.item_vertical_padding))
    ) {
        Text(
            text = stringResource(AppResources.string.cdi_uen_number_label, uen.uen_no),
            style = MaterialTheme.extraTypography.labelBase
        )
        Text(
            text = uen.uen_name,
            style = MaterialTheme.typography.h6
        )
    }
}

// Logs a CDI UI action under the "cdi_feature" category
internal fun cdiUiActionAnalyticFirebaseLog(analytics: Analytics, action: String) {
    // The same literal is passed as both the second and third arguments, so only the action string
    // tells events apart, for example "link_uen_list_back" from the not-linked screen's back icon.
    AnalyticsTracker.logEvent(analytics, "cdi_feature", "cdi_feature", action)
}
