/*
 * Shows a read-only details screen for one transaction record, taken from the navigation arguments
 * and drawn with Jetpack Compose inside a ComposeView. onCreateView wraps the content in a theme
 * built from the hosting MDC theme. TransactionHistoryDetailScreen then lays out a LazyColumn with
 * HeaderSection first and one ExpandedContent block for each entry of the record's details list.
 * Every composable reads args directly instead of taking the record as a parameter, so the header
 * and the rows always describe the same record. Both back navigation and the
 * authentication-failure callback leave the screen through the fragment's NavController.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.LocalAuthManager
import common.ThemeProvider
import sg.zentanix.core.model.MyInfoTransactionHistoryDetails
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ExpandableStateList
import sg.zentanix.core.ui.components.rememberExpandableStateList
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.core.ui.theme.getExtraTypography
import sg.zentanix.core.ui.theme.getSpacing
import o.AppResources
import resources.ResourceIds

/**
 * Transaction History Details Fragment
 * Displays header info and list of transaction history entries
 */
@AndroidEntryPoint
class MyInfoTransactionHistoryDetailsFragment : Hilt_MyInfoTransactionHistoryDetailsFragment() {

    /**
     * Resolved lazily from the fragment's arguments by the navArgs delegate, which throws if the
     * fragment has no arguments bundle when first read.
     */
    val args: MyInfoTransactionHistoryDetailsFragmentArgs by navArgs()

    override val fragmentId: Int
        get() = AppResources.NavIds.myInfoTransactionHistoryDetailsFragment

    override val currentFeature: LocalAuthManager.Feature
        get() = LocalAuthManager.Feature.MYINFO_TRANSACTION_HISTORY

    /**
     * Moves up the graph with navigateUp, while the top app bar's back icon calls popBackStack, so
     * the two back paths do not use the same NavController call.
     */
    fun handleBackPressed() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than the
        // fragment itself, so a fragment kept on the back stack does not hold a composition for a
        // view that is gone.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        )
        setContent {
            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current
            // createMdcTheme reads colors, typography and shapes from the Context's MDC theme
            // attributes. They are destructured and passed to the app theme adapter together with
            // the dark-theme flag.
            createMdcTheme(context = context, layoutDirection = layoutDirection).let { (colors, typography, shapes) ->
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    // Creates one state per detail entry, each starting false, so the list lines
                    // up index for index with details; three details give three false flags.
                    TransactionHistoryDetailScreen(rememberExpandableStateList(args.transactionRecord.details.map { mutableStateOf(false) }))
                }
            }
        }
    }

    @Composable
    fun TransactionHistoryDetailScreen(list: ExpandableStateList) {
        // Dimension resources set the padding inside each detail row, separate from the spacing
        // scale that HeaderSection uses.
        val paddingVertical = dimensionResource(id = ResourceIds.DimenIds.transactionDetailPaddingVertical)
        val paddingHorizontal = dimensionResource(id = ResourceIds.DimenIds.transactionDetailPaddingHorizontal)

        val backgroundColor = MaterialTheme.colors.background
        val surfaceColor = MaterialTheme.colors.surface

        // The debouncer is inherited from the base class, and the back icon pops this destination
        // off the back stack.
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarBackIconClick = { NavHostFragment.findNavController(this).popBackStack() },
        ) { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .padding(padding),
            ) {
                // The header is the first lazy item, so it scrolls away together with the rows
                // rather than staying pinned.
                item { HeaderSection() }
                // Item count equals the details size, and each index maps straight to
                // details[index]; with two details, rows 0 and 1 follow the header.
                items(args.transactionRecord.details.size) { index ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surfaceColor)
                            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
                    ) {
                        ExpandedContent(index)
                    }
                }
            }
        }
    }

    /**
     * Header section showing the display time (when present), the label and the sub-label
     * of the transaction record.
     */
    @Composable
    fun HeaderSection() {
        val primaryTextColor = MaterialTheme.colors.onBackground
        val subLabelColor = getExtraColors(MaterialTheme).secondaryOnBackground
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = getSpacing(MaterialTheme).spacing07,
                    top = getSpacing(MaterialTheme).spacing07,
                    end = getSpacing(MaterialTheme).spacing07,
                    bottom = getSpacing(MaterialTheme).spacing08,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Display time, shown only when present
            args.transactionRecord.displayTime?.let { sysTime ->
                Text(
                    text = sysTime,
                    style = MaterialTheme.typography.body1,
                    color = subLabelColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // No maxLines is set, so the label wraps and only ellipsizes if its height is
            // constrained.
            Text(
                text = args.transactionRecord.label,
                style = MaterialTheme.typography.h2,
                color = primaryTextColor,
                overflow = TextOverflow.Ellipsis,
            )

            // The sub-label also wraps freely, using the extra typography's labelLarge and the
            // secondary on-background color.
            Text(
                text = args.transactionRecord.sublabel,
                style = getExtraTypography(MaterialTheme).labelLarge,
                color = subLabelColor,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /**
     * Attributes of the transaction detail at the given index
     */
    @Composable
    fun ExpandedContent(index: Int) {
        // Each details element is cast to MyInfoTransactionHistoryDetails, and an element of any
        // other type makes the cast throw while composing.
        val entries =
            (args.transactionRecord.details[index] as MyInfoTransactionHistoryDetails).attributes
        // Each attribute string takes one line and is cut with an ellipsis, and an empty
        // attributes list leaves the row with padding only.
        entries.forEach { entry ->
            Text(
                text = entry,
                style = getExtraTypography(MaterialTheme).labelBase,
                color = getExtraColors(MaterialTheme).secondaryOnSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /**
     * Nothing on this screen changes when authentication succeeds or is absent, so both callbacks
     * do nothing.
     */
    override fun authenticatedState() {}

    override fun notAuthenticatedState() {}

    override fun authenticationFailedState() {
        // Pops the back stack up to and including the authenticationFailedPopUpTo destination,
        // because the inclusive flag is true.
        NavHostFragment.findNavController(this).popBackStack(AppResources.NavIds.authenticationFailedPopUpTo, true)
    }
}
