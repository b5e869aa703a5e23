/*
 * Builds the Compose content for one page of the tutorial pager, reading every string and colour
 * id from AppResources while composing and sending clicks back to the fragment. Pages 0 and 1
 * share one body composable and differ only in their text and in which explainer they choose
 * before navigating. Page 2 uses a separate list body and offers no click action.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import o.AppResources

/**
 * Renders a single tutorial pager page.
 *
 * Picks the illustration and body for the requested page index, using
 * IllustrationTutorialScreen as the shared layout wrapper. Pages are: 0 = security tutorial,
 * 1 = authentication certificate tutorial, 2 = ordered list of steps. Other indices render nothing.
 *
 * Holds the TutorialFragment reference to reach its composables and explainer actions.
 */
internal class TutorialPagerContent(private val fragment: TutorialFragment) {

    /**
     * The pager scope and page index come in as plain parameters, and the with blocks below bring
     * them back as receivers for the calls inside.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        with(pagerScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Making the fragment the receiver lets the unqualified IllustrationTutorialScreen
            // calls resolve against the fragment.
            with(fragment) {
            // The when has no else branch, so an index outside 0 to 2, such as 3 or -1, still
            // emits the empty Column but adds no children to it.
            when (page) {
                0 -> IllustrationTutorialScreen(
                    AppResources.ColorIds.securityTutorialIllustration
                ) {
                    fragment.BasicTutorialBody(
                        title = stringResource(AppResources.StringIds.securityTutorialHeader),
                        titleContentDesc = stringResource(AppResources.StringIds.securityTutorialHeading1),
                        description = stringResource(AppResources.StringIds.securityTutorialParagraph1),
                        descriptionContentDesc = stringResource(AppResources.StringIds.securityTutorialHeading2),
                        subDescription = stringResource(AppResources.StringIds.securityTutorialParagraph2),
                    ) {
                        // The explainer is chosen before navigation is requested, so
                        // goToExplainerFragment can stay shared with page 1.
                        fragment.showSecurityExplainer()
                        fragment.goToExplainerFragment()
                    }
                }

                // Unlike page 0, this page passes no titleContentDesc or descriptionContentDesc,
                // so BasicTutorialBody falls back to its default values for those two.
                1 -> IllustrationTutorialScreen(
                    AppResources.ColorIds.authCertTutorialIllustration
                ) {
                    fragment.BasicTutorialBody(
                        title = stringResource(AppResources.StringIds.authCertTutorialHeader),
                        description = stringResource(AppResources.StringIds.authCertTutorialParagraph1),
                        subDescription = stringResource(AppResources.StringIds.authCertTutorialParagraph2),
                    ) {
                        fragment.showAuthCertExplainer()
                        fragment.goToExplainerFragment()
                    }
                }

                2 -> IllustrationTutorialScreen(
                    AppResources.ColorIds.orderedListTutorialIllustration
                ) {
                    // The steps come from one string array, and its order is the order shown; this
                    // body takes no click lambda.
                    fragment.OrderedListTutorialBody(
                        title = stringResource(AppResources.StringIds.orderedListTutorialHeader),
                        orderedListDesc = stringArrayResource(AppResources.ArrayIds.orderedListTutorialSteps),
                        subDescription = stringResource(AppResources.StringIds.orderedListTutorialFooter)
                    )
                }
            }
            }
        }
        }
    }

}
