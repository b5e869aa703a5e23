/*
 * A screen that lists helpdesk issue topics as tappable cards. Tapping a card navigates to the
 * contact-us destination with that topic, then logs an analytics event for it. onCreateView builds
 * a ComposeView whose theme depends on cdiMode, and cdiMode is worked out once from the injected
 * StateFlow. IssueTopicScreen lays out a title and the cards. Each IssueCard passes its click
 * through debouncer before calling issueOnClick.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.themeadapter.material.createMdcTheme
import sg.zentanix.sp.R as CoreR
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import androidx.appcompat.view.ContextThemeWrapper
import common.aBc_
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.UenItem

@AndroidEntryPoint
class IssueTopicFragment : Hilt_IssueTopicFragment() {

    /**
     * Only the value held when cdiMode is first read matters here, because cdiMode is lazy and
     * reads it just once.
     */
    @Inject
    lateinit var uenStateFlow: StateFlow<UenItem?>

    /**
     * Computed on first access and then cached, so a later change in uenStateFlow does not
     * re-theme this fragment instance. A null value means non-CDI mode.
     */
    override val cdiMode: Boolean by lazy { uenStateFlow.value != null }
    /**
     * Lazily reads securePref, which the screen consults during composition to decide whether the
     * MyInfo card is shown.
     */
    private val securedSharedPref by lazy {
        securePref
    }

    /**
     * Navigation destination id for this screen.
     */
    override val fragmentId = R.id.issueTopicFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrap the context with the CDI theme when in CDI mode.
        val context = if (cdiMode)
            ContextThemeWrapper(requireContext(), CoreR.style.cdiTheme)
        else
            requireContext()
        return ComposeView(context).apply {
            // Disposal is tied to viewLifecycleOwner rather than to the fragment, so the
            // composition is torn down when the view is destroyed, even if the fragment instance
            // stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val localContext = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // createMdcTheme reads the MDC theme attributes from localContext. In CDI mode
                // that is the wrapped context, so the cdiTheme style supplies the Compose colors,
                // typography and shapes.
                val (colors, typography, shapes) = createMdcTheme(
                    context = localContext,
                    layoutDirection = layoutDirection
                )
                // The dark-theme flag comes from ThemeProvider for the same local context, while
                // the rest of the theme comes from the adapted MDC values.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(localContext),
                    typography = typography,
                    colors = colors,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        // The back icon navigates up on this fragment's NavController. The
                        // scaffold's padding values are handed to the screen content so the
                        // content can clear the top and bottom bars.
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarBackIconClick = { NavHostFragment.findNavController(this@IssueTopicFragment).navigateUp() },
                        ) { paddingValues ->
                            IssueTopicScreen(paddingValues)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun IssueTopicScreen(scaffoldPadding: PaddingValues) {
        Surface {
            // Only the top scaffold padding is applied here, and bottom is set to spacing00. The
            // bottom scaffold padding is added instead by the Spacer at the end of the scrolling
            // column, so the last card can scroll clear of the bottom bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = scaffoldPadding.calculateTopPadding(),
                        bottom = MaterialTheme.spacing.spacing00,

                        )
                    .verticalScroll(rememberScrollState()),
            ) {
                // The title sits on a Surface with the background color, so it is drawn on that
                // color rather than the outer Surface's default.
                Surface(
                    color = MaterialTheme.colors.background,
                ) {
                    Text(
                        text = configContext.getString(R.string.issue_topic_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MaterialTheme.spacing.spacing07,
                                top = MaterialTheme.spacing.spacing07,
                                end = MaterialTheme.spacing.spacing07,
                                bottom = MaterialTheme.spacing.spacing06
                            ),
                        style = MaterialTheme.typography.h2
                    )
                }
                // Cards are inset horizontally by spacing07, and each card adds its own spacing07
                // top padding to separate it from the item above.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.spacing07)
                ) {
                    // Each card pairs a localized label and an image with one ContactUsIssueTopic
                    // value, which issueOnClick receives when the card is tapped.
                    IssueCard(
                        configContext.getString(R.string.issue_topic_singpass),
                        R.drawable.ic_issue_singpass
                    ) {
                        issueOnClick(ContactUsIssueTopic.HELPDESK_SINGPASS)
                    }
                    // The MyInfo topic is only offered when the stored flag is set.
                    if (securedSharedPref.aBc_().getBoolean("myinfo", false)) {
                        IssueCard(
                            configContext.getString(R.string.issue_topic_myinfo),
                            R.drawable.ic_issue_myinfo
                        ) {
                            issueOnClick(ContactUsIssueTopic.HELPDESK_MYINFO)
                        }
                    }

                    IssueCard(
                        configContext.getString(R.string.issue_topic_corppass),
                        R.drawable.ic_issue_corppass
                    ) {
                        issueOnClick(ContactUsIssueTopic.HELPDESK_CORPPASS)
                    }
                }
                // Reserves space equal to the scaffold's bottom padding inside the scroll area.
                Spacer(Modifier.padding(bottom = scaffoldPadding.calculateBottomPadding()))
            }
        }
    }

    /**
     * Navigation is dispatched first and the analytics event is logged afterwards. If the dispatch
     * throws, no event is logged.
     */
    private fun issueOnClick(issueTopic: ContactUsIssueTopic) {
        // The first argument is passed positionally as 0 and the topic is named. The contact-us
        // destination receives the tapped topic through these args.
        val navArgs = ContactUsFragmentArgs(0, issueTopic = issueTopic)
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.NavigateTo(
                args = navArgs
            )
        )
        // Every topic gets the same "user_feedback" event and "action" key, with a different value
        // per topic. For example, tapping the Corppass card logs action =
        // "helpdesk_issue_corppass".
        when (issueTopic) {
            ContactUsIssueTopic.HELPDESK_SINGPASS -> {

                analytics.logEvent("user_feedback", "action", "helpdesk_issue_singpass")
            }

            ContactUsIssueTopic.HELPDESK_MYINFO -> {
                analytics.logEvent("user_feedback", "action", "helpdesk_issue_myinfo")
            }

            ContactUsIssueTopic.HELPDESK_CORPPASS -> {
                analytics.logEvent("user_feedback", "action", "helpdesk_issue_corppass")
            }
        }
    }

    /**
     * The Card overload that takes onClick is marked experimental in Material, which is why the
     * opt-in is required.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun IssueCard(title: String, imageResId: Int, onClick: () -> Unit) {
        // The click is routed through debouncer.onClick, so whether and when onClick runs is
        // decided by debouncer. Each card is a fixed 120dp tall.
        Card(
            onClick = { debouncer.onClick { onClick() } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.spacing.spacing07)
                .height(120.dp),
            elevation = MaterialTheme.spacing.spacing00,
            shape = RoundedCornerShape(MaterialTheme.radius.large),
            backgroundColor = MaterialTheme.extraColors.surfaceOnSurface,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.spacing07,
                        end = MaterialTheme.spacing.spacing03
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width is left after the fixed 120dp image,
                // so a long title is cut with an ellipsis instead of pushing the image out.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h6
                )
                // The image keeps a fixed 120dp width and fills the card's height, at the end of
                // the row.
                UniversalImage(
                    image = imageResId,
                    contentDescription = "",
                    modifier = Modifier
                        .width(120.dp)
                        .fillMaxHeight()
                )
            }
        }

    }

}
