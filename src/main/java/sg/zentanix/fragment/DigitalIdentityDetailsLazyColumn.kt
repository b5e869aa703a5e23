/*
 * Fills a lazy column for the digital identity details screen when invoked. The order of the item
 * calls sets the on-screen order: two fixed content lambdas wrapped around three section items
 * built from the fragment, then two setting rows. Each setting row gets the fragment's debouncer
 * and its own click action.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import o.AppResources
import o.NavOptionsPresets
import common.NavigationDispatcher
import common.NavigationEvent
import sg.zentanix.core.ui.theme.spacing

internal class DigitalIdentityDetailsLazyColumn(
    private val fragment: NDIDigitalIdentityDetailsFragment
) : Function1<LazyListScope, kotlin.Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            content = singletonLambda1()
        )
        lazyColumn.item(
            content = DigitalIdentitySection1(fragment)
        )
        lazyColumn.item(
            content = DigitalIdentitySection2(fragment)
        )
        lazyColumn.item(
            content = DigitalIdentitySection3(fragment)
        )
        lazyColumn.item(
            content = singletonLambda2()
        )
        // The first row delegates its click to DigitalIdentityClick, which holds the fragment and
        // so can reach the fragment's state when tapped.
        lazyColumn.item {
            SettingItem(
                debouncer = fragment.debouncer,
                labelRes = R.string.detailsActionLabel,
                showTopDivider = true,
                onClick = DigitalIdentityClick(fragment)
            )
        }
        lazyColumn.item {
            // The second row finds the nav controller only when clicked, so it uses the fragment's
            // nav host at that moment rather than one captured when the column was built.
            SettingItem(
                debouncer = fragment.debouncer,
                labelRes = R.string.detailsNavigationLabel,
                showTopDivider = true,
                onClick = {
                    val navController = NavHostFragment.findNavController(fragment)
                    val navOptions = NavOptionsPresets.buildUponRightInLeftOutNavOptions {
                        // Enter and pop-enter use app animations, while exit and
                        // pop-exit fade out from the platform set.
                        anim {
                            // These calls run inside the preset's builder, so they replace
                            // whichever animations the right-in, left-out preset would otherwise
                            // apply for those four transitions.
                            setEnter(AppResources.AnimIds.enterAnim)
                            setExit(android.R.anim.fade_out)
                            setPopEnter(AppResources.AnimIds.popEnterAnim)
                            setPopExit(android.R.anim.fade_out)
                        }
                    }
                    NavigationDispatcher.dispatch(
                        navController,
                        NavigationEvent.NavigateEvent(navOptions)
                    )
                }
            )
            // The spacer sits in the same item as the last row, so it scrolls with that row and
            // leaves space at the end of the list.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing06))
        }
    }
}
